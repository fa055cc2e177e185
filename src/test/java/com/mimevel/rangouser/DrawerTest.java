/*
 * Runs the drawer's screens end to end under Robolectric against the one server the base class
 * starts per JVM. A test registers and logs in a user through the same API the app calls, seeds
 * bookings, chat messages, job applications or enquiries with synchronous execute() calls, then
 * opens a screen from HomeActivity's drawer. fromDrawer turns a drawer position into the started
 * activity, and waitFor lets Retrofit's callbacks reach the main looper before rows, row, text and
 * count read the RecyclerView. Each test uses its own mobile number. serverFails swaps the client
 * for the rest of a test, and the base class's @After restores it.
 */
package com.mimevel.rangouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.mimevel.rangouser.activity.ChatActivity;
import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.MyAppointmentActivity;
import com.mimevel.rangouser.activity.MyBookingActivity;
import com.mimevel.rangouser.activity.MyJobsActivity;
import com.mimevel.rangouser.activity.NotificationActivity;
import com.mimevel.rangouser.activity.support.SupportActivity;
import com.mimevel.rangouser.adapter.chat.CheatAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.fragment.home.AboutFragment;
import com.mimevel.rangouser.fragment.home.AppointmentFragment;
import com.mimevel.rangouser.fragment.home.InvoiceFragment;
import com.mimevel.rangouser.fragment.home.OffersFragment;
import com.mimevel.rangouser.fragment.home.PostJbsFragment;
import com.mimevel.rangouser.fragment.home.SupportFragment;
import com.mimevel.rangouser.models.UserBookingModel;
import com.mimevel.rangouser.models.chat.GetMsgListModel;
import com.mimevel.rangouser.models.notification.NotificationModel;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** The drawer's jobs, run from HomeActivity against the backend stand-in. */
public class DrawerTest extends AppTestBase {

    /**
     * Built when the class loads, before any serverFails call, so by the base class's rule it
     * keeps the real server; the checks at the end of the failure tests rely on this to read what
     * was really stored.
     */
    static final APIInterface API = ApiUtils.getAPIService();

    /** Registers the user as the login screens do, and logs in. */
    static void user(String mobile) throws IOException {
        // The device position is set to the same coordinates that book() and the seeding calls
        // send.
        setLocation(12.97, 77.59);
        // Registration must answer Success, and the server prints the OTP on its console, which
        // lastOtp reads back for the verification call next.
        assertEquals("Success", API.getSignUpUser("Registration", "device", "", mobile).execute().body().getStatus());
        // The verification and password answers are not checked; only Registration's status is
        // asserted.
        API.getOtpVerify("OtpVerification", lastOtp(mobile), mobile).execute();
        API.createPassword("createPassword", "secret", mobile).execute();
        // Only Config is filled; no login request goes to the server.
        logIn(mobile);
    }

    /** Books vendor 1's plumbing offer for today, as BookNowActivity sends it. */
    static void book(String mobile) throws IOException {
        // The date is the current time in Joda's ISO form, so the booking falls on today; a status
        // other than Success stops the test here.
        assertEquals("Success", API.bookingApi("Booking", mobile, "1", "11", "200", "12.97", "77.59",
                new DateTime().toString(), "10:00 AM", "11:00 AM", "12 Main Road").execute().body().getStatus());
    }

    /** Opens the drawer row at position from the home screen and starts the activity it asks for. */
    static <T extends Activity> T fromDrawer(Class<T> type, int position) {
        // setup() runs create, start and resume, so the drawer list and its adapter exist before
        // the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.left_drawer);
        // performItemClick needs a row view, so the adapter builds a fresh one with no view to
        // reuse; the position doubles as the item id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        // Takes the intent that the click started, so a wrong mapping of rows to screens fails on
        // the class name below.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The intent is handed on, so any extras it carries reach the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Looked up again on each call, because a screen can put a new list in the same frame, as the
     * chat list does when it opens a conversation.
     */
    static RecyclerView rows(View parent) {
        return parent.findViewById(R.id.recycler);
    }

    static int count(RecyclerView recycler) {
        // -1 while no adapter is set, so a wait for 0 rows does not pass before the screen has
        // loaded anything.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    /** The row at position as laid out in the window, or null when it is off screen. */
    static View row(RecyclerView recycler, int position) {
        // Runs pending layout passes first, or a freshly added row would have no holder yet.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // A holder whose top is at or below the list's height is bound but not visible; with a
        // list 800 high, a row at top 800 gives null.
        return holder == null || holder.itemView.getTop() >= recycler.getHeight() ? null : holder.itemView;
    }

    static String text(RecyclerView recycler, int position, int id) {
        // A row that is off screen makes this throw, which fails the test; the scroll check after
        // sending a chat message relies on that.
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    @Test
    public void chatListsBookingsDialsAndKeepsHistory() throws IOException {
        user("9300000001");
        book("9300000001");
        String id = API.getOnGoingBooking("OngoingUserBooking", "9300000001").execute().body().getOngoingBooking().get(0).getBookingId();
        // Eighteen notes plus the two messages below make a history of 20 messages.
        for (int i = 1; i <= 18; i++) {
            API.sendMessage("UserChat", id, "Note " + i, "Sender", "9300000001").execute();
        }
        API.sendMessage("UserChat", id, "Is 10 am fine?", "Sender", "9300000001").execute();
        // One message from the user as Sender and one from the booking's vendor number as
        // Receiver, so both bubble kinds appear.
        API.sendMessage("UserChat", id, "Yes, see you", "Receiver", "9000000001").execute();

        ChatActivity chat = fromDrawer(ChatActivity.class, 1);
        View frame = chat.findViewById(R.id.chatFrameHolder);
        // Waits for the single ongoing booking, then checks that the no-data text stays hidden.
        waitFor(() -> count(rows(frame)) == 1);
        assertEquals(View.GONE, chat.findViewById(R.id.nodataFoundTv).getVisibility());
        assertEquals("Ravi Plumbing Works", text(rows(frame), 0, R.id.CompanyName));

        // The call button dials the vendor's number with ACTION_DIAL, which opens the dialer
        // without placing the call.
        row(rows(frame), 0).findViewById(R.id.callTv).performClick();
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getData().toString());

        // Tapping the row opens the conversation in the same frame; the wait needs both the input
        // field and all 20 messages.
        row(rows(frame), 0).performClick();
        waitFor(() -> chat.findViewById(R.id.editMsg) != null && count(rows(frame)) == 20);
        RecyclerView history = rows(frame);
        CheatAdapter messages = (CheatAdapter) history.getAdapter();
        // The screen lists oldest first, while the server's chat list comes newest first, as the
        // check at the end reads get(0) as the newest.
        assertEquals("Note 1", messages.getItem(0).getChat());
        assertEquals("Is 10 am fine?", text(history, 18, R.id.sendTv));
        // A Sender message is checked in the recevedLy layout and a Receiver message in senderLy;
        // the ids are used as they stand.
        assertEquals(View.VISIBLE, row(history, 18).findViewById(R.id.recevedLy).getVisibility());
        assertEquals("Yes, see you", text(history, 19, R.id.recevedTv));
        assertEquals(View.VISIBLE, row(history, 19).findViewById(R.id.senderLy).getVisibility());

        EditText edit = chat.findViewById(R.id.editMsg);
        // Whitespace only must send nothing; the count of 21 after the next send shows that just
        // one row was added.
        edit.setText("   ");
        chat.findViewById(R.id.senMsgLy).performClick();
        edit.setText("On my way");
        chat.findViewById(R.id.senMsgLy).performClick();
        // The field is cleared and the row added at once, before the server has answered, so no
        // wait is needed here.
        assertEquals("", edit.getText().toString());
        assertEquals(21, count(history));
        // the sent message shows below a long history, scrolled into view (row() is null off screen)
        assertEquals("On my way", text(history, 20, R.id.sendTv));
        // The server stores the message asynchronously, so the test waits for the 21st entry
        // before reading it.
        waitFor(() -> API.getChat("GetChatData", id).execute().body().getChatData().size() == 21);
        GetMsgListModel.ChatDatum newest = API.getChat("GetChatData", id).execute().body().getChatData().get(0);
        assertEquals("On my way", newest.getChat());
        assertEquals("Sender", newest.getMode());
    }

    @Test
    public void aMessageThatIsNotSentIsTakenBackAndSaid() throws IOException {
        user("9300000010");
        book("9300000010");
        String id = API.getOnGoingBooking("OngoingUserBooking", "9300000010").execute().body().getOngoingBooking().get(0).getBookingId();
        API.sendMessage("UserChat", id, "Is 10 am fine?", "Sender", "9300000010").execute();
        ChatActivity chat = fromDrawer(ChatActivity.class, 1);
        View frame = chat.findViewById(R.id.chatFrameHolder);
        waitFor(() -> count(rows(frame)) == 1);
        row(rows(frame), 0).performClick();
        waitFor(() -> chat.findViewById(R.id.editMsg) != null && count(rows(frame)) == 1);
        // Each round covers one failure kind: status 500 with a plain-text body, then an
        // IOException as with no connection.
        for (int failure : new int[] {500, 0}) {   // an error status, then no connection
            serverFails(failure);
            // Cleared so the wait below sees only this round's toast.
            ShadowToast.reset();
            ((EditText) chat.findViewById(R.id.editMsg)).setText("On my way");
            chat.findViewById(R.id.senMsgLy).performClick();
            // The message shows at once, before the failing answer comes back.
            assertEquals(2, count(rows(frame)));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(chat.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
            // After the try-again toast the optimistic row is taken back out, leaving the one
            // earlier message.
            assertEquals(1, count(rows(frame)));
        }
        // The server still holds only the message sent before the failures.
        assertEquals(1, API.getChat("GetChatData", id).execute().body().getChatData().size());
    }

    @Test
    public void chatWithoutBookingsShowsNoData() throws IOException {
        user("9300000002");
        ChatActivity chat = fromDrawer(ChatActivity.class, 1);
        // An adapter with zero rows, not a missing one, is needed here, and the no-data text must
        // then show.
        waitFor(() -> count(rows(chat.findViewById(R.id.chatFrameHolder))) == 0);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.nodataFoundTv).getVisibility());
    }

    @Test
    public void cancellingABookingMovesItToHistory() throws IOException {
        user("9300000003");
        book("9300000003");
        MyBookingActivity bookings = fromDrawer(MyBookingActivity.class, 2);
        View frame = bookings.findViewById(R.id.bookingFrameHolder);
        waitFor(() -> count(rows(frame)) == 1);
        // A new booking starts as Pending in the current-bookings list.
        assertEquals("Pending", text(rows(frame), 0, R.id.statusTv));

        row(rows(frame), 0).findViewById(R.id.cancelTv).performClick();
        // Cancelling removes the row from the current list, and the history API then reports it as
        // Cancelled.
        waitFor(() -> count(rows(frame)) == 0);
        List<UserBookingModel.UserBooking> history =
                API.getBookingHistory("UserBooking", "9300000003").execute().body().getUserBooking();
        assertEquals(1, history.size());
        assertEquals("Cancelled", history.get(0).getStatus());

        TabLayout tabs = bookings.findViewById(R.id.tabLayout);
        // Tab 1 holds the history; the frame's list is looked up afresh because the tab change
        // replaces it.
        tabs.getTabAt(1).select();
        waitFor(() -> count(rows(bookings.findViewById(R.id.bookingFrameHolder))) == 1);
        assertEquals("Cancelled", text(rows(bookings.findViewById(R.id.bookingFrameHolder)), 0, R.id.statusTv));
    }

    @Test
    public void jobRequestsRefreshAndWithdraw() throws Exception {
        user("9300000004");
        API.applyJobApi("JobApplication", "9300000004", "41", "12.97", "77.59", "12 Main Road").execute();
        MyJobsActivity jobs = fromDrawer(MyJobsActivity.class, 3);
        View root = jobs.findViewById(android.R.id.content);
        waitFor(() -> count(rows(root)) == 1);
        assertEquals("Driver", text(rows(root), 0, R.id.jobTitleTv));

        // The second application is made behind the screen's back, so only a pull to refresh can
        // show it.
        API.applyJobApi("JobApplication", "9300000004", "43", "12.97", "77.59", "12 Main Road").execute();
        swipeDown(jobs.findViewById(R.id.swiperefresh));
        waitFor(() -> count(rows(root)) == 2);

        // Withdrawing the first row must leave only the other application, both on screen and on
        // the server.
        row(rows(root), 0).findViewById(R.id.withdrawTv).performClick();
        waitFor(() -> count(rows(root)) == 1);
        assertEquals("Cook", text(rows(root), 0, R.id.jobTitleTv));
        assertEquals(1, API.myJobsApi("MyJob", "9300000004").execute().body().getMyAppliedJob().size());
    }

    /**
     * A finger pulled down the list, far enough to refresh. Robolectric runs the spinner's view
     * animation but not View.onAnimationEnd, where the layout calls its refresh listener on a
     * phone, so that call is made here once the animation is over.
     */
    static void swipeDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 20, then moves from 60 to 1000 in 24 steps of 40 pixels, far
        // past the distance that starts a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The release alone must put the layout into refreshing state.
        assertTrue(layout.isRefreshing());
        // One second of looper time lets the spinner's animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected on View, so it is reached by reflection and called on each
        // ImageView child, where the spinner is drawn.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    @Test
    public void enquiriesListAndDelete() throws IOException {
        user("9300000005");
        // Two enquiries for different properties give two rows, and deleting the first must leave
        // the second.
        API.propertyAppointment("PropertyAppointment", "9300000005", "51", "12.97", "77.59", "12 Main Road").execute();
        API.propertyAppointment("PropertyAppointment", "9300000005", "52", "12.97", "77.59", "12 Main Road").execute();
        MyAppointmentActivity enquiries = fromDrawer(MyAppointmentActivity.class, 4);
        View root = enquiries.findViewById(android.R.id.content);
        waitFor(() -> count(rows(root)) == 2);
        assertEquals("Sunny 2BHK near Cubbon Park", text(rows(root), 0, R.id.propertyTitleTv));

        row(rows(root), 0).findViewById(R.id.deleteTv).performClick();
        waitFor(() -> count(rows(root)) == 1);
        assertEquals("Family house with garden", text(rows(root), 0, R.id.propertyTitleTv));
        assertEquals(1, API.getAppointMent("MyAppoinment", "9300000005").execute().body().getMyAppoinment().size());
    }

    @Test
    public void becomeAPartnerOpensTheStoreOrNothing() throws IOException {
        user("9300000006");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Row 5 asks for a store page through ACTION_VIEW rather than one of the app's screens.
        drawer.performItemClick(drawer.getAdapter().getView(5, null, drawer), 5, 5);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mimevel.rangovendor", store.getDataString());

        // With activity checks on, starting an intent no activity resolves throws; the screen must
        // absorb that, start nothing and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer.performItemClick(drawer.getAdapter().getView(5, null, drawer), 5, 5);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void supportRequestNeedsSubjectAndMessage() throws IOException {
        user("9300000007");
        SupportActivity support = fromDrawer(SupportActivity.class, 6);
        EditText subject = support.findViewById(R.id.input_name);
        EditText message = support.findViewById(R.id.enterVrifTv);
        message.setText("The plumber did not come");
        support.findViewById(R.id.sendBtn).performClick();
        // An empty subject is refused first, with a toast, before any request is sent.
        assertEquals("support not left empty", ShadowToast.getTextOfLatestToast());
        subject.setText("Missed visit 9300000007");
        message.setText("");
        support.findViewById(R.id.sendBtn).performClick();
        assertEquals("message not left empty", ShadowToast.getTextOfLatestToast());
        assertFalse(support.isFinishing());

        message.setText("The plumber did not come");
        support.findViewById(R.id.sendBtn).performClick();
        // A valid request finishes the screen once the server answers.
        waitFor(support::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        NotificationModel.AllNotification newest =
                API.getNotification("GetNotification").execute().body().getAllNotification().get(0);
        // The request reaches the server as its newest notification, which carries the subject
        // text.
        assertTrue(newest.getMessage().contains("Missed visit 9300000007"));
    }

    @Test
    public void listsAndSupportSayWhenTheServerFails() {
        // No user is registered, since every call in this test fails anyway.
        logIn("9300000011");
        for (int failure : new int[] {500, 0}) {   // an error status, then no connection
            serverFails(failure);
            saysTryAgain(fromDrawer(ChatActivity.class, 1));
            MyBookingActivity bookings = saysTryAgain(fromDrawer(MyBookingActivity.class, 2));
            ((TabLayout) bookings.findViewById(R.id.tabLayout)).getTabAt(1).select();
            saysTryAgain(bookings);
            saysTryAgain(fromDrawer(MyJobsActivity.class, 3));
            saysTryAgain(fromDrawer(MyAppointmentActivity.class, 4));
            SupportActivity support = fromDrawer(SupportActivity.class, 6);
            ((EditText) support.findViewById(R.id.input_name)).setText("Missed visit");
            ((EditText) support.findViewById(R.id.enterVrifTv)).setText("The plumber did not come");
            support.findViewById(R.id.sendBtn).performClick();
            // A failed support request keeps the screen open so the text can be sent again.
            assertFalse(saysTryAgain(support).isFinishing());
        }
    }

    /** Waits for the screen's "try again" toast, and checks that its progress bar is gone. */
    static <T extends Activity> T saysTryAgain(T screen) {
        // Waits until the latest toast is the try-again text.
        waitFor(() -> screen.getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the next wait cannot match this toast again.
        ShadowToast.reset();
        // Idle again so that anything posted after the toast runs before the progress bar is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        return screen;
    }

    @Test
    public void bellListsTheServersNotifications() throws IOException {
        user("9300000008");
        book("9300000008");
        List<NotificationModel.AllNotification> server =
                API.getNotification("GetNotification").execute().body().getAllNotification();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home fragment's bell must start NotificationActivity; that intent is taken and
        // dropped, and the toolbar's bell is used for the screen under test.
        home.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.notificationRl).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.toolbar).findViewById(R.id.notificationRl).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        View root = notifications.findViewById(android.R.id.content);
        // The screen must show as many rows as the server listed just before, in the same order.
        waitFor(() -> count(rows(root)) == server.size());
        assertEquals(server.get(0).getTitle(), text(rows(root), 0, R.id.title));
        // The booking made above produced a notification that names the booked vendor's company.
        assertTrue(text(rows(root), 0, R.id.message).contains("Ravi Plumbing Works"));
        assertEquals(server.get(0).getDateTime(), text(rows(root), 0, R.id.dateTv));
    }

    @Test
    public void plainFragmentsInflateTheirLayouts() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment[] fragments = {new AboutFragment(), new AppointmentFragment(), new InvoiceFragment(),
                new OffersFragment(), new PostJbsFragment(), new SupportFragment()};
        int[] texts = {R.string.drawer_about, R.string.drawer_appointment, R.string.drawer_invoice,
                R.string.drawer_offers, R.string.drawer_post_jobs, R.string.drawer_support};
        for (int i = 0; i < fragments.length; i++) {
            // commitNow attaches the fragment at once, so its view exists for the check below.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments[i]).commitNow();
            // Each layout's first child must be a TextView holding the matching drawer string.
            View shown = ((ViewGroup) fragments[i].getView()).getChildAt(0);
            assertEquals(host.getString(texts[i]), ((TextView) shown).getText().toString());
        }
    }
}
