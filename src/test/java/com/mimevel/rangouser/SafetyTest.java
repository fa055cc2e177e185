/*
 * Drives the safety-circle screens end to end under Robolectric, using the same APIInterface the
 * app uses. Users are registered straight through API calls, and some friend relations are seeded
 * the same way. Each test then logs one user in on "their" phone, opens SaftyActivity from
 * HomeActivity's tile, taps rows and buttons, and waits on toasts, adapter counts or map markers.
 * Outcomes are checked either on screen or by reading the friend list back through the API.
 * Switching user means switching phone: logInOnOwnPhone rewrites ANDROID_ID before Config.init, so
 * each user gets a different device id.
 */
package com.mimevel.rangouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.InviteFriendActivity;
import com.mimevel.rangouser.activity.JoinCircleActivity;
import com.mimevel.rangouser.activity.safty.SaftyActivity;
import com.mimevel.rangouser.adapter.safty.SaftyAdapter;
import com.mimevel.rangouser.adapter.safty.SaftyInviteFriendAdapter;
import com.mimevel.rangouser.adapter.safty.SaftyInviteFriendListAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.safty.FirstListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

/** The safety circle, inviting to it and joining one, with two users, each on their own phone. */
public class SafetyTest extends AppTestBase {

    /**
     * Used by helpers and tests for setup and checks that bypass the UI; its calls run
     * synchronously through execute().
     */
    private final APIInterface api = ApiUtils.getAPIService();

    /** Registers a user as the login screen does (registration, OTP, password); returns its user_id. */
    private String register(String mobile) throws IOException {
        // The three calls must run in this order, as on the login screen; the OTP passed is
        // whatever the base class's lastOtp reports for that number.
        api.getSignUpUser("Registration", Config.getDevicId(), "", mobile).execute();
        api.getOtpVerify("OtpVerification", lastOtp(mobile), mobile).execute();
        api.createPassword("createPassword", "secret", mobile).execute();
        // Looks the number up through the invite search and takes the first user detail returned
        // as the new user's id.
        return api.inviteFriendApi(mobile).execute().body().getUserDetail().get(0).getUserId();
    }

    /** Logs the user in on their own phone, whose ANDROID_ID the invite code is made from. */
    private static void logInOnOwnPhone(String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        // Must be written before Config.init so that init reads this per-user device id, e.g.
        // "phone9411100001" for A.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone" + mobile);
        Config.init(app);
        logIn(mobile);
        // Clearing the id means a screen opened next has to reload it; tests wait for
        // Config.getUserID() to be refilled before relying on it.
        Config.setUserID("");
    }

    /** Logs the user in (the other account's user id is not kept) and taps the Safety tile. */
    private SaftyActivity openSafety(String mobile) {
        logInOnOwnPhone(mobile);
        // setup() takes HomeActivity through create, start and resume, so the tile's click
        // listener is in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.saftyLy).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SaftyActivity.class.getName(), next.getComponent().getClassName());
        // SaftyActivity is built with the exact intent Home started, so its extras reach it just
        // as on a device.
        return Robolectric.buildActivity(SaftyActivity.class, next).setup().get();
    }

    /** Opens the screen a SaftyActivity button starts, with the intent it starts. */
    private static <T extends Activity> T openFrom(SaftyActivity safety, int button, Class<T> screen) {
        safety.findViewById(button).performClick();
        Intent next = shadowOf(safety).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Fails at the assertEquals if the button started no screen or a different one.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Waits until the adapter exists and holds exactly count items; with count 0 this waits for a
     * list to empty. It then measures at 1080 px wide with unbounded height, so every row is laid
     * out and gets a view holder.
     */
    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Throws NullPointerException for a position that list() has not laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowWith(RecyclerView rv, String mobile) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            // In these tests nameTv shows the mobile number, so rows are matched by exact number.
            if (mobile.equals(((TextView) v.findViewById(R.id.nameTv)).getText().toString())) return v;
        }
        throw new AssertionError("no row for " + mobile);
    }

    private static int markers(ViewGroup map) {
        int n = 0;
        // Counts child views of the map fragment's view whose tag is a Marker; other children are
        // ignored.
        for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i).getTag() instanceof Marker) n++;
        return n;
    }

    private static View firstMarker(ViewGroup map) {
        for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i).getTag() instanceof Marker) return map.getChildAt(i);
        // Null when no marker exists; callers wait for markers(map) first.
        return null;
    }

    private static void assertActions(View row, boolean accept, boolean decline) {
        // Hidden actions must be INVISIBLE, not GONE, for these assertions to pass.
        assertEquals(accept ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.inviteTv).getVisibility());
        assertEquals(decline ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.declinTv).getVisibility());
    }

    private static void waitForToast(String text) {
        // Compares only the most recent toast, so it keeps polling until that toast's text
        // matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void circleInviteAcceptAndFriendHistory() throws IOException {
        String a = "9411100001", b = "9411100002";
        String aId = register(a);
        register(b);
        // A's position, whose latitude shows up later on B's history marker.
        setLocation(12.9716, 77.5946);
        SaftyActivity safety = openSafety(a);
        // The screen reloads A's user id from the server after logInOnOwnPhone cleared it.
        waitFor(() -> aId.equals(Config.getUserID()));

        // Search finds both numbers; only the other user can be invited.
        ((EditText) safety.findViewById(R.id.searchEt)).setText("941110000");
        // The prefix matches both registered numbers, so exactly two results are expected.
        safety.findViewById(R.id.searchTv).performClick();
        RecyclerView found = list(safety, R.id.searchRecycler, 2);
        // Inviting yourself is not offered, so A's own row hides its invite action.
        assertEquals(View.INVISIBLE, rowWith(found, a).findViewById(R.id.inviteTv).getVisibility());
        rowWith(found, b).findViewById(R.id.inviteTv).performClick();
        waitForToast("Request sent");
        RecyclerView sent = list(safety, R.id.requestRecycler, 1);
        assertEquals(b, ((TextView) row(sent, 0).findViewById(R.id.nameTv)).getText().toString());

        // B, on his own phone, sees A's request and accepts it: A is in B's circle.
        setLocation(12.98, 77.60);
        SaftyActivity other = openSafety(b);
        RecyclerView requests = list(other, R.id.requestRecycler, 1);
        View request = rowWith(requests, a);
        assertActions(request, true, true);
        request.findViewById(R.id.inviteTv).performClick();
        waitForToast("Request accepted");
        RecyclerView circle = list(other, R.id.friendRecycler, 1);
        // Accepting removes A from B's pending requests, so that list drains to zero.
        list(other, R.id.requestRecycler, 0);

        // Tapping A shows A's shared position as a history marker with its date and time.
        row(circle, 0).performClick();
        ViewGroup map = (ViewGroup) other.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Requires exactly one marker and that its title be null.
        waitFor(() -> markers(map) == 1 && ((Marker) firstMarker(map).getTag()).getTitle() == null);
        assertEquals(12.9716, ((Marker) firstMarker(map).getTag()).getPosition().latitude, 1e-9);
        firstMarker(map).performClick();
        ArrayList<View> windows = new ArrayList<>();
        // The info window is found through its content description, not its id.
        map.findViewsWithText(windows, "Info window", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, windows.size());
        String when = ((TextView) windows.get(0).findViewById(R.id.dateTime)).getText().toString();
        // Four-digit year, then two-digit month, day, hour, minute and second.
        assertTrue(when, when.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // And B is in A's circle.
        SaftyActivity back = openSafety(a);
        list(back, R.id.friendRecycler, 1);
    }

    @Test
    public void inviteShowsAndSharesMyCode() throws IOException {
        String a = "9422200001";
        register(a);
        setLocation(12.9716, 77.5946);
        SaftyActivity safety = openSafety(a);
        // The invite intent is built only once the screen has A's user id again.
        waitFor(() -> !Config.getUserID().isEmpty());
        InviteFriendActivity invite = openFrom(safety, R.id.inviteBtn, InviteFriendActivity.class);
        // The latitude set above travels as the string extra "lat".
        assertEquals("12.9716", invite.getIntent().getStringExtra("lat"));
        TextView code = invite.findViewById(R.id.inviteCode);
        // The code appears asynchronously, after the screen has fetched it.
        waitFor(() -> code.getText().length() > 0);
        invite.findViewById(R.id.sendCode).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with a space followed by the exact code shown on screen.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + code.getText()));
    }

    @Test
    public void joinWithTheCodeAnotherUserShowsFromAPhoneWithNoLocation() throws IOException {
        String a = "9433300001", b = "9433300002";
        String aId = register(a);
        String bId = register(b);
        // Only A is logged in; no Safety screen is opened for A here.
        logInOnOwnPhone(a);
        // Supplies the position extras that SaftyActivity would normally pass.
        Intent start = new Intent().putExtra("lat", "12.9716").putExtra("lng", "77.5946");
        TextView shown = Robolectric.buildActivity(InviteFriendActivity.class, start).setup().get().findViewById(R.id.inviteCode);
        // inviteCode logs A's position with the code, so the code is stored once the log has it.
        waitFor(() -> !api.trackingHistory("TrackingHistory", aId).execute().body().getUserData().isEmpty());

        // No setLocation call has been made for B, and the assertion below checks that no "lat"
        // extra reaches the join screen.
        JoinCircleActivity join = openFrom(openSafety(b), R.id.joinCircleBtn, JoinCircleActivity.class);
        assertFalse(join.getIntent().hasExtra("lat"));
        ((EditText) join.findViewById(R.id.inviteCode)).setText(shown.getText());
        join.findViewById(R.id.joinCircle).performClick();
        waitForToast("You have joined the circle");
        FirstListModel circle = api.getFriendList(aId).execute().body();
        // A's circle now has B as its first member.
        assertEquals(bId, circle.getFriendList().get(0).getUserId());

        // B sent no position, so A, tapping B in his circle, sees no marker at 0,0.
        SaftyActivity mine = openSafety(a);
        row(list(mine, R.id.friendRecycler, 1), 0).performClick();
        // B has no stored history, so tapping B only shows this toast and places no marker.
        waitForToast("No history found");
        assertEquals(0, markers((ViewGroup) mine.getSupportFragmentManager().findFragmentById(R.id.map).getView()));
    }

    @Test
    public void inviteAndJoinWhenTheServerFails() {
        logIn("9433300010");
        // Invite is opened while the server is failing; settle() runs the pending work so the next
        // screen starts clean.
        serverFails(500);
        Robolectric.buildActivity(InviteFriendActivity.class).setup();
        MapJobsTest.settle();
        JoinCircleActivity join = Robolectric.buildActivity(JoinCircleActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.inviteCode)).setText("phone9433300001");
        String tryAgain = join.getString(R.string.try_again);
        for (int failure : new int[] {500, 0}) {   // an error status, then no connection
            serverFails(failure);
            // Clears earlier toasts so a toast left from the previous round cannot satisfy this
            // round's wait.
            ShadowToast.reset();
            join.findViewById(R.id.joinCircle).performClick();
            waitForToast(tryAgain);
        }
    }

    @Test
    public void aTapBelowARemovedRowActsOnThatRowsUser() throws IOException {
        String x = "9455500001", p = "9455500002", q = "9455500003", r = "9455500004", s = "9455500005";
        String xId = register(x), pId = register(p), qId = register(q), rId = register(r), sId = register(s);
        // X asks P and Q and each accepts, giving X a circle of two; R and S then ask X, leaving
        // two pending requests.
        for (String friend : new String[] {pId, qId}) {
            api.connectFriendApi(xId, friend, "", "", "").execute();
            api.friendRequestResponce(friend, xId, "1").execute();
        }
        api.connectFriendApi(rId, xId, "", "", "").execute();
        api.connectFriendApi(sId, xId, "", "", "").execute();
        SaftyActivity safety = openSafety(x);

        RecyclerView circle = list(safety, R.id.friendRecycler, 2);
        // The row view is captured before the row above it is removed from the adapter only, so
        // tapping it checks the click uses the row's current position.
        View lower = row(circle, 1);
        SaftyAdapter friends = (SaftyAdapter) circle.getAdapter();
        friends.remove(friends.getItem(0));
        lower.performClick();
        // The tapped row is now Q's, and Q has no history.
        waitForToast("No history found");

        ((EditText) safety.findViewById(R.id.searchEt)).setText("945550000");
        safety.findViewById(R.id.searchTv).performClick();
        // The prefix matches all five registered numbers.
        RecyclerView found = list(safety, R.id.searchRecycler, 5);
        lower = row(found, 4);
        SaftyInviteFriendAdapter results = (SaftyInviteFriendAdapter) found.getAdapter();
        results.remove(results.getItem(0));
        lower.findViewById(R.id.inviteTv).performClick();
        waitForToast("Request already sent");

        // The requests from R and S.
        RecyclerView requests = list(safety, R.id.requestRecycler, 2);
        lower = row(requests, 1);
        assertEquals(s, ((TextView) lower.findViewById(R.id.nameTv)).getText().toString());
        SaftyInviteFriendListAdapter asked = (SaftyInviteFriendListAdapter) requests.getAdapter();
        asked.remove(asked.getItem(0));
        // After R's item is removed locally, this stale view accepts S's request.
        lower.findViewById(R.id.inviteTv).performClick();
        waitForToast("Request accepted");
        // Three friends: P, Q and S; R was removed only from the adapter, so its request still
        // stands on the server.
        assertEquals(3, api.getFriendList(xId).execute().body().getFriendList().size());
    }

    @Test
    public void emptyCodeShowsItsToast() {
        logIn("9433300009");
        JoinCircleActivity join = Robolectric.buildActivity(JoinCircleActivity.class).setup().get();
        join.findViewById(R.id.joinCircle).performClick();
        // The empty-code check needs no server, so its toast is already there with no wait.
        assertEquals("invite code not left empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestRowsShowTheActionsOfTheirStatus() throws IOException {
        String x = "9444400001", p = "9444400002", q = "9444400003", r = "9444400004";
        String xId = register(x), pId = register(p), qId = register(q), rId = register(r);
        api.connectFriendApi(pId, xId, "", "", "").execute();
        api.connectFriendApi(xId, qId, "", "", "").execute();
        api.connectFriendApi(rId, xId, "", "", "").execute();
        SaftyActivity safety = openSafety(x);
        RecyclerView requests = list(safety, R.id.requestRecycler, 3);
        assertActions(rowWith(requests, p), true, true);     // "2": received
        assertActions(rowWith(requests, q), false, true);    // "1": sent
        // Kept so the test can tell when declining has swapped in a new adapter.
        RecyclerView.Adapter<?> before = requests.getAdapter();
        rowWith(requests, r).findViewById(R.id.declinTv).performClick();
        waitForToast("Request declined");
        waitFor(() -> requests.getAdapter() != before);
        // The declined request stays listed, so the count is still three.
        list(safety, R.id.requestRecycler, 3);
        assertActions(rowWith(requests, r), true, false);    // "0": received and declined
    }
}
