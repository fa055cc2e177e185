/*
 * Drives HomeActivity's service, job and property tiles end to end. home() registers and logs in a
 * user with a location, pick() chooses a search suggestion, and markers() and infoWindow() read
 * the map fragment's child views. Detail screens are built by hand from the intents the previous
 * screen started. Answers arrive on OkHttp threads and post callbacks to the main looper, so
 * settle() follows each action that sends a request. Polling is measured by counting request paths
 * in the base class's CONSOLE text.
 */
package com.mimevel.rangouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.JobApplyActivity;
import com.mimevel.rangouser.activity.PropertyAppointmentActivity;
import com.mimevel.rangouser.activity.servicBooking.BookNowActivity;
import com.mimevel.rangouser.activity.servicBooking.ServicBookingActivity;
import com.mimevel.rangouser.api.APIClient;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.database.AppDatabase;
import com.mimevel.rangouser.database.JobDao;
import com.mimevel.rangouser.database.Jobs;
import com.mimevel.rangouser.models.JobRealTimeSearchModel;
import com.mimevel.rangouser.models.OnGoingModel;
import com.mimevel.rangouser.models.RealTimeSearch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The map jobs, from HomeActivity's tiles, against the backend stand-in. */
public class MapJobsTest extends AppTestBase {
    /**
     * The one address the KnownPlace shadow returns; the booking tests expect the booking screen
     * and the stored booking to show it.
     */
    static final String PLACE = "12 Residency Road, Bengaluru";
    /**
     * Called synchronously with execute() to register users and to read back what the screens
     * sent.
     */
    final APIInterface api = ApiUtils.getAPIService();

    /** The device's geocoder, which Robolectric leaves without answers: it names the user's place. */
    @Implements(Geocoder.class)
    public static class KnownPlace {
        /**
         * Answers every reverse lookup with the same single address, whatever the coordinates or
         * maximum asked for. It applies only in tests that name this class in their Config
         * shadows.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, PLACE);
            a.setLocality("Bengaluru");
            a.setAdminArea("Karnataka");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void windowsShow() {
        // As on a phone, the activity's window is visible, so the suggestion list can drop down.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void windowsDefault() {
        // A system property outlives the test, so it is cleared to keep it from reaching later
        // tests in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /**
     * Runs sign-up, OTP check with the code lastOtp gives for that number, and password creation,
     * then logs in. Each test passes its own number. The location is set before the activity is
     * built, so the screen starts with a fix.
     */
    HomeActivity home(String mobile, double lat, double lng) throws Exception {
        api.getSignUpUser("Registration", "device", "", mobile).execute();
        api.getOtpVerify("OtpVerification", lastOtp(mobile), mobile).execute();
        api.createPassword("createPassword", "secret1", mobile).execute();
        logIn(mobile);
        setLocation(lat, lng);
        // Window focus is granted because an AutoCompleteTextView only drops its suggestion list
        // down while it has focus and its window has focus.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().windowFocusChanged(true).get();
        settle();
        return home;
    }

    /** Idles until no request of the app is pending and every answer has been handled. */
    static void settle() {
        // The dispatcher of the shared client's OkHttpClient counts the app's asynchronous calls.
        final Dispatcher d = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        // Waits until nothing is running or queued, and only then idles the main looper to run the
        // callbacks those answers posted. Idling first could run before the answers arrive.
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment homeFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /**
     * getMapAsync hands the map to a callback. The one-element array captures it, and the idle
     * lets a posted callback run before the value is read; otherwise null could be returned.
     */
    static GoogleMap map(HomeActivity home) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) homeFragment(home).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static ViewGroup mapView(HomeActivity home) {
        return (ViewGroup) homeFragment(home).getChildFragmentManager().findFragmentById(R.id.map).getView();
    }

    /**
     * Markers are found as child views of the map fragment's view whose tag is a Marker, in child
     * order.
     */
    static List<Marker> markers(HomeActivity home) {
        List<Marker> out = new ArrayList<>();
        ViewGroup map = mapView(home);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                out.add((Marker) map.getChildAt(i).getTag());
            }
        }
        return out;
    }

    /** Taps the marker and returns its info window. */
    static View infoWindow(HomeActivity home, Marker marker) {
        ViewGroup map = mapView(home);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() == marker) {
                map.getChildAt(i).performClick();
            }
        }
        ArrayList<View> found = new ArrayList<>();
        map.findViewsWithText(found, "Info window", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Types into the search box and taps the first suggestion; returns the suggestions shown. */
    static int pick(HomeActivity home, String typed) {
        final AppCompatAutoCompleteTextView search = home.findViewById(R.id.search);
        search.requestFocus();
        search.setText(typed);
        waitFor(search::isPopupShowing);
        int shown = search.getAdapter().getCount();
        search.setListSelection(0);
        search.performCompletion();
        settle();
        return shown;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Rows of HomeFragment's Servic table, or of its Jobs table. */
    static int rows(boolean jobs) {
        // Opens a separate Room handle on the database named "production" to count stored rows.
        // Main-thread queries are allowed because the test calls it on the main thread. The
        // finally block closes the handle even when a query throws.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "production")
                .allowMainThreadQueries().build();
        try {
            return jobs ? db.jobDao().getCount() : db.servicDao().getCount();
        } finally {
            db.close();
        }
    }

    /**
     * The tap must open a TimePickerDialog, which is taken as the latest dialog; the cast fails
     * otherwise. Its positive button hands hour and minute to the screen's listener.
     */
    static void setTime(TextView field, int hour, int minute) {
        field.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(shadows = KnownPlace.class)
    public void serviceFoundAndBooked() throws Exception {
        HomeActivity home = home("9200000001", 12.97, 77.59);
        home.findViewById(R.id.servicLy).performClick();
        settle();
        // Six Servic rows are stored after the services tile loads.
        assertEquals(6, rows(false));
        assertEquals(1, pick(home, "plu"));
        assertEquals(1, markers(home).size());   // the Pune plumber is too far away
        View window = infoWindow(home, markers(home).get(0));
        assertEquals("Ravi Kumar", text(window, R.id.nameTv));

        // Robolectric records a started activity without launching it, so the intent is read from
        // the shadow and the profile is built from it.
        window.performClick();
        Intent profileIntent = shadowOf(home).getNextStartedActivity();
        ServicBookingActivity profile = Robolectric.buildActivity(ServicBookingActivity.class, profileIntent).setup().get();
        assertEquals("Ravi Kumar", text(profile, R.id.nameTv));
        assertTrue(text(profile, R.id.aboutMeTv).startsWith("Ravi Plumbing Works"));
        assertTrue(text(profile, R.id.chargeTv).contains("200"));
        assertEquals("12 MG Road, Bengaluru", text(profile, R.id.paymentTv));
        profile.findViewById(R.id.callNow).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        // The call button only opens the dialer with the vendor's number, so its action and URI
        // are all that is checked.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());

        profile.findViewById(R.id.bookNowTv).performClick();
        BookNowActivity book = Robolectric.buildActivity(BookNowActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals(PLACE, text(book, R.id.Address));
        // 9:30 and 14:00 come back from the server below as "09:30 AM" and "02:00 PM". The booking
        // therefore carries 12-hour text with AM/PM.
        setTime(book.findViewById(R.id.fromeTv), 9, 30);
        setTime(book.findViewById(R.id.toTv), 14, 0);
        book.findViewById(R.id.bookNow).performClick();
        settle();
        // The success popup is the latest dialog; the success text sits in its own layout.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("Successfully Booked", text(done.getWindow().getDecorView(), R.id.success));

        List<OnGoingModel.OngoingBooking> held = api.getOnGoingBooking("OngoingUserBooking", "9200000001").execute().body().getOngoingBooking();
        assertEquals(1, held.size());
        // LocalDate.toString gives yyyy-MM-dd, so the stored date is today's date in that form.
        assertEquals(LocalDate.now().toString(), held.get(0).getDate());
        assertEquals("09:30 AM", held.get(0).getTimeFrom());
        assertEquals("02:00 PM", held.get(0).getTimeTo());
        assertEquals(PLACE, held.get(0).getCurrentAddress());
    }

    @Test
    public void jobFoundAndApplied() throws Exception {
        HomeActivity home = home("9200000002", 12.97, 77.59);
        AppCompatAutoCompleteTextView search = home.findViewById(R.id.search);
        home.findViewById(R.id.jobsLy).performClick();
        settle();
        // The first tap only fills the Jobs table; suggestions come with the next tap.
        assertNull(search.getAdapter());
        assertEquals(4, rows(true));
        home.findViewById(R.id.jobsLy).performClick();
        assertEquals(1, pick(home, "dri"));
        assertEquals(2, markers(home).size());   // both driver postings
        Marker marker = markers(home).get(0);
        // A job marker's tag is the posting it draws, so the expected texts on later screens come
        // from the tag rather than fixed strings.
        JobRealTimeSearchModel.VendorInfo job = (JobRealTimeSearchModel.VendorInfo) marker.getTag();
        View window = infoWindow(home, marker);
        assertEquals(job.getVendorName(), text(window, R.id.nameTv));

        window.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Both coordinates travel as string extras and equal the location set in home().
        assertEquals("12.97", intent.getStringExtra("lat"));
        assertEquals("77.59", intent.getStringExtra("lng"));
        JobApplyActivity apply = Robolectric.buildActivity(JobApplyActivity.class, intent).setup().get();
        assertEquals(job.getVendorName(), text(apply, R.id.nameTv));
        // On this screen chargeTv shows the job's category name.
        assertEquals("Driver", text(apply, R.id.chargeTv));
        assertEquals(job.getQualification(), text(apply, R.id.qualificationTv));
        assertEquals(job.getJobSlry(), text(apply, R.id.job_slryTv));
        apply.findViewById(R.id.applyNow).performClick();
        settle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Applyed Successfully", text(done.getWindow().getDecorView(), R.id.success));
        // The server's first applied job for this user is the posting the marker carried.
        assertEquals(job.getId(), api.myJobsApi("MyJob", "9200000002").execute().body().getMyAppliedJob().get(0).getJobId());
    }

    @Test
    public void propertyFoundAndVisitAsked() throws Exception {
        HomeActivity home = home("9200000003", 12.97, 77.59);
        // The first tap loads the property data; the second readies the search, as with jobs.
        home.findViewById(R.id.propartyLy).performClick();
        settle();
        home.findViewById(R.id.propartyLy).performClick();
        assertEquals(1, pick(home, "apart"));
        assertEquals(1, markers(home).size());   // the Pune flat is too far away
        View window = infoWindow(home, markers(home).get(0));
        assertEquals("Vasanth Nagar, Bengaluru", text(window, R.id.locationTv));

        window.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("12.97", intent.getStringExtra("lat"));
        assertEquals("77.59", intent.getStringExtra("lng"));
        PropertyAppointmentActivity visit = Robolectric.buildActivity(PropertyAppointmentActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", text(visit, R.id.nameTv));
        assertEquals("Apartment", text(visit, R.id.typeTv));
        assertEquals("4500000", text(visit, R.id.priceTv));
        assertEquals("2", text(visit, R.id.bedroomsTv));
        visit.findViewById(R.id.requestVisit).performClick();
        settle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Request Sent", text(done.getWindow().getDecorView(), R.id.success));
        // The first appointment stored for this user must carry property id "51", compared as a
        // string.
        assertEquals("51", api.getAppointMent("MyAppoinment", "9200000003").execute().body().getMyAppoinment().get(0).getPropertyId());
    }

    @Test
    public void jobsTableReplacesARowOfTheSameKeyAndPicksByStatus() {
        // An in-memory database keeps these rows out of the "production" file that rows() counts.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        try {
            JobDao jobs = db.jobDao();
            jobs.insertall(new Jobs("21", "2", "Driver", "1", ""), new Jobs("22", "2", "Cook", "0", ""),
                    new Jobs("23", "2", "Security Guard", "1", ""));
            // Two of the three rows have status 1. The second argument caps the result, so a cap
            // of 1 returns one row.
            assertEquals(2, jobs.loadByStatus(1, 10).size());
            assertEquals(1, jobs.loadByStatus(1, 1).size());
            // Giving a new row the stored row's ids makes insertall replace that row. The count
            // stays 3, and the status-0 row now reads "Chef".
            Jobs chef = new Jobs("22", "2", "Chef", "0", "");
            chef.setIds(jobs.loadByStatus(0, 10).get(0).getIds());
            jobs.insertall(chef);
            assertEquals(3, jobs.getCount());
            assertEquals("Chef", jobs.loadByStatus(0, 10).get(0).getCatName());
        } finally {
            db.close();
        }
    }

    @Test
    public void mapControls() throws Exception {
        HomeActivity home = home("9200000004", 12.97, 77.59);
        GoogleMap map = map(home);
        // The camera is moved away first so the location button's effect shows. It must return to
        // the user's fix at zoom 16 and start the ripple.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        home.findViewById(R.id.locationIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(12.97, 77.59), map.getCameraPosition().target);
        assertEquals(16f, map.getCameraPosition().zoom, 0f);
        // mapRipple is read by reflection, and its isAnimationRunning method is called the same
        // way.
        Object ripple = ReflectionHelpers.getField(homeFragment(home), "mapRipple");
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(ripple, "isAnimationRunning"));

        ViewGroup fab = home.findViewById(R.id.fab_l);
        String[] names = {"Satellite", "Hybrid", "Normal"};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL};
        // Each round opens the menu item labelled "Map" and checks the option is shown. It then
        // picks the option and checks the map type changed and the option hid again, cycling
        // through satellite, hybrid and normal.
        for (int i = 0; i < names.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            fab.findViewsWithText(found, "Map", View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // The list is reused, so the "Map" match is cleared before the option search.
            found.clear();
            fab.findViewsWithText(found, names[i], View.FIND_VIEWS_WITH_TEXT);
            assertTrue(found.get(0).isShown());
            found.get(0).performClick();
            assertEquals(types[i], map.getMapType());
            assertFalse(found.get(0).isShown());
        }

        home.findViewById(R.id.servicLy).performClick();
        settle();
        TextView search = home.findViewById(R.id.search);
        ImageView icon = home.findViewById(R.id.searchIv);
        search.setText("Plum");
        // Non-empty text swaps the icon to a close drawable. Tapping it clears the text and
        // restores the search drawable; getCreatedFromResId names the resource each drawable came
        // from.
        assertEquals(R.drawable.ic_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(R.drawable.ic_search, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bookingWithAFieldMissingShowsItsToastAndSendsNothing() throws Exception {
        // The extras the booking screen reads are given directly, so no home flow is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookNowActivity.class)
                .putExtra("vendorId", "1").putExtra("serviceId", "11").putExtra("prise", "200")
                .putExtra("user_lat", "12.97").putExtra("user_long", "77.59").putExtra("user_curr_address", PLACE);
        logIn("9200000005");
        BookNowActivity book = Robolectric.buildActivity(BookNowActivity.class, intent).setup().get();
        View bookNow = book.findViewById(R.id.bookNow);
        // Each tap with a field missing only shows that field's toast. The checks run in order:
        // from time, to time, then address, where text of only spaces counts as empty.
        bookNow.performClick();
        assertEquals("frome date not left empty.", ShadowToast.getTextOfLatestToast());
        setTime(book.findViewById(R.id.fromeTv), 9, 0);
        bookNow.performClick();
        assertEquals("to date not left empty.", ShadowToast.getTextOfLatestToast());
        setTime(book.findViewById(R.id.toTv), 10, 0);
        ((TextView) book.findViewById(R.id.Address)).setText("  ");
        bookNow.performClick();
        assertEquals("address not left empty.", ShadowToast.getTextOfLatestToast());
        // settle() waits out any request a tap might have sent, so an empty booking list shows
        // that none of the three taps booked.
        settle();
        assertTrue(api.getOnGoingBooking("OngoingUserBooking", "9200000005").execute().body().getOngoingBooking().isEmpty());
    }

    @Test
    public void aRefusedOrFailedBookingOrApplicationIsNotShownAsDone() {
        logIn("9200000010");
        // The app's own try_again text is the toast expected for every failure.
        String tryAgain = RuntimeEnvironment.getApplication().getString(R.string.try_again);
        // The server refuses a vendor and a job it doesn't know; then an error status; then no connection.
        for (int failure : new int[] {-1, 500, 0}) {
            // -1 injects no failure, leaving the refusal of the unknown ids "99" to the server;
            // 500 and 0 go to serverFails.
            if (failure >= 0) {
                serverFails(failure);
            }
            Intent booking = new Intent(RuntimeEnvironment.getApplication(), BookNowActivity.class)
                    .putExtra("vendorId", "99").putExtra("serviceId", "11").putExtra("prise", "200")
                    .putExtra("user_lat", "12.97").putExtra("user_long", "77.59");
            BookNowActivity book = Robolectric.buildActivity(BookNowActivity.class, booking).setup().get();
            setTime(book.findViewById(R.id.fromeTv), 9, 0);
            setTime(book.findViewById(R.id.toTv), 10, 0);
            ((TextView) book.findViewById(R.id.Address)).setText(PLACE);
            Intent job = new Intent(RuntimeEnvironment.getApplication(), JobApplyActivity.class)
                    .putExtra("id", "99").putExtra("lat", "12.97").putExtra("lng", "77.59");
            JobApplyActivity apply = Robolectric.buildActivity(JobApplyActivity.class, job).setup().get();
            View[] buttons = {book.findViewById(R.id.bookNow), apply.findViewById(R.id.applyNow)};
            for (View button : buttons) {
                // Dialog and toast records are reset before each tap so the checks see only that
                // tap. waitFor lets the answer arrive and post its toast.
                ShadowDialog.reset();
                ShadowToast.reset();
                button.performClick();
                waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
                // With no dialog at all, the success popup was not shown.
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void tilesLoadNothingWhenTheServerFails() {
        logIn("9200000011");
        serverFails(500);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int tile : new int[] {R.id.servicLy, R.id.jobsLy, R.id.propartyLy}) {
            home.findViewById(tile).performClick();
            settle();
        }
        // With every tile's request failing, the search box never gets a suggestion adapter.
        assertNull(((AppCompatAutoCompleteTextView) home.findViewById(R.id.search)).getAdapter());
    }

    @Test
    public void pickingAnotherServiceEndsTheFirstOnesPolling() throws Exception {
        HomeActivity home = home("9200000012", 12.97, 77.59);
        home.findViewById(R.id.servicLy).performClick();
        settle();
        // Picking the same service twice and then another must leave exactly one poll alive.
        pick(home, "plu");
        pick(home, "plu");
        pick(home, "electric");
        // Each 10-second idle lets the surviving poll send one request, so three rounds add
        // exactly three.
        int polls = polls();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            settle();
        }
        assertEquals(polls + 3, polls());
        // The first marker now carries the electrician found by the last pick.
        assertEquals("Suresh Rao", ((RealTimeSearch.VendorInfo) markers(home).get(0).getTag()).getVendorName());
    }

    @Test
    public void choosingJobsOrPropertiesStopsTheServicePolling() throws Exception {
        HomeActivity home = home("9200000006", 12.97, 77.59);
        int[] tiles = {R.id.jobsLy, R.id.propartyLy};
        String[] typed = {"dri", "apart"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(R.id.servicLy).performClick();
            settle();
            pick(home, "plu");
            assertTrue(markers(home).get(0).getTag() instanceof RealTimeSearch.VendorInfo);
            // Two taps: the first loads the other tile's data, the second readies its search.
            home.findViewById(tiles[i]).performClick();
            settle();
            home.findViewById(tiles[i]).performClick();
            pick(home, typed[i]);
            Object shown = markers(home).get(0).getTag();
            int polls = polls();
            // The pending re-poll goes out once more, draws nothing, and schedules no other.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            settle();
            assertEquals(polls + 1, polls());
            assertEquals(shown, markers(home).get(0).getTag());
            // Another 30 seconds spans three more poll periods; an unchanged count shows the
            // service polling has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            settle();
            assertEquals(polls + 1, polls());
        }
    }

    @Test
    public void noVendorNearTheUserLeavesNoMarker() throws Exception {
        HomeActivity home = home("9200000007", 18.52, 73.85);   // Pune: a plumber, no electrician
        home.findViewById(R.id.servicLy).performClick();
        settle();
        pick(home, "plu");
        assertEquals(1, markers(home).size());
        // With no electrician in range, the plumber's marker is cleared rather than left on the
        // map.
        pick(home, "electric");
        assertTrue(markers(home).isEmpty());
    }

    @Test
    public void locationButtonBeforeAFixLeavesTheMapAsItIs() {
        logIn("9200000008");   // location not granted
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoogleMap map = map(home);
        LatLng before = map.getCameraPosition().target;
        home.findViewById(R.id.locationIV).performClick();
        // LatLng equality is exact, so any camera move, even to a default, fails this check.
        assertEquals(before, map.getCameraPosition().target);
    }

    @Test
    public void locationAllowedAfterTheHomeScreenOpensIsWhatSearchesSend() {
        logIn("9200000009");   // location not yet allowed
        // No location is set before the build, so the home screen starts without a fix.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().windowFocusChanged(true);
        settle();
        setLocation(12.97, 77.59);   // allowed in the permission dialog, which pauses the screen
        // Pausing and resuming repeats what returning from the permission dialog does. The screen
        // then takes up the granted location, as the reflected myLocationEnabled field shows.
        controller.pause().resume();
        HomeActivity home = controller.get();
        assertTrue(ReflectionHelpers.<Boolean>getField(map(home), "myLocationEnabled"));
        home.findViewById(R.id.servicLy).performClick();
        settle();
        // The search must send the new location: one plumber is found and drawn.
        assertEquals(1, pick(home, "plu"));
        assertEquals(1, markers(home).size());
    }

    /**
     * Counts the vendor-search path in CONSOLE, copied while holding its lock. With limit -1,
     * split keeps trailing empty pieces, so n occurrences give n+1 pieces. For example, "aXbX"
     * split on X gives three pieces, which counts two polls.
     */
    static int polls() {
        String text;
        synchronized (CONSOLE) {
            text = CONSOLE.toString();
        }
        return text.split("RealtimeLocationVendorSerach.php", -1).length - 1;
    }
}
