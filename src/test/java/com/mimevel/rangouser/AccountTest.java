/*
 * Drives the account screens end to end under Robolectric against the API from ApiUtils. Accounts
 * are created through the same API calls the app makes; then screens are built, fields typed and
 * views clicked. Each test waits through waitFor on a toast, a finishing activity or a changed
 * view before it asserts. Every test uses its own mobile number, so accounts stored on the server
 * never collide between tests. Login state is checked through Config, and OTP sends and the FCM
 * token line are found in the CONSOLE text. The helpers chain in order: otpStep yields a
 * LoginActivity at the OTP step, verify needs it, and createPassword needs the intent that verify
 * returns.
 */
package com.mimevel.rangouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mimevel.rangouser.activity.CreatePasswordActivity;
import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.LoginActivity;
import com.mimevel.rangouser.activity.ProfileActivity;
import com.mimevel.rangouser.activity.termsCondition.LegalActivity;
import com.mimevel.rangouser.activity.termsCondition.PrivacyPolicyActivity;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.models.GetProfileModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Log in, register / forgot password, home, sign out, profile, terms. */
public class AccountTest extends AppTestBase {

    // ---------------------------------------------------------------- log in

    @Test
    public void logInWithTheRightPasswordOpensHome() throws Exception {
        // The account is made through the API first, so only the on-screen login is under test.
        // Success means HomeActivity is started and Config stores the number with the login flag
        // set.
        register("9100000001", "1111");
        LoginActivity login = logInOnScreen("9100000001", "1111");
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9100000001", Config.getMobNo());
        assertTrue(Config.getLoginStatus());
    }

    /**
     * Each case row is {mobile, password, expected toast}. The last row uses a number that was
     * never registered, and it must produce the same text as a wrong PIN.
     */
    @Test
    public void wrongPasswordOrEmptyFieldShowsAMessageAndStays() throws Exception {
        register("9100000002", "2222");
        String[][] cases = {
                {"", "2222", "Enter mobile number"},
                {"9100000002", "", "Enter password"},
                {"9100000002", "9999", "Wrong mobile number or password"},
                {"9100000099", "2222", "Wrong mobile number or password"}};
        for (String[] c : cases) {
            LoginActivity login = logInOnScreen(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A refused login must leave the screen open, start nothing and keep the login flag
            // unset. getNextStartedActivity consumes the intent, so each case checks a freshly
            // built activity.
            assertFalse(login.isFinishing());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(Config.getLoginStatus());
        }
        // Sign up without a number sends nothing either.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-up is tapped with an empty number field, so the OTP layout must stay hidden and no
        // request should move the screen on.
        login.findViewById(R.id.signUpTv).performClick();
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.otpLy).getVisibility());
    }

    // ---------------------------------------------------------------- register / forgot password

    @Test
    public void registerWithTheOtpThenLogInWithThePin() throws Exception {
        // otpStep stops once the OTP layout is visible, and only then can verify type the code.
        // The returned intent must carry the number under Constant.MOBILE_NO for the password
        // page.
        LoginActivity login = otpStep("9100000003", R.id.signUpTv);
        Intent create = verify(login, lastOtp("9100000003"));
        assertEquals(CreatePasswordActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("9100000003", create.getStringExtra(Constant.MOBILE_NO));

        createPassword(create, "4321");
        assertEquals("9100000003", Config.getMobNo());
        // Logging out before the on-screen login makes the final assertTrue prove that the login
        // itself set the flag, not the earlier createPassword step.
        Config.logOut().commit();
        logInOnScreen("9100000003", "4321");
        assertTrue(Config.getLoginStatus());
    }

    @Test
    public void wrongOtpIsRefusedResendSendsANewOneAndAnEmptyPinIsAskedFor() throws Exception {
        String mobile = "9100000004";
        LoginActivity login = otpStep(mobile, R.id.signUpTv);
        String first = lastOtp(mobile);
        // The wrong code is picked to differ from the real one: if the sent OTP is "0000", "1111"
        // is tried, otherwise "0000". A refusal returns null from verify and leaves the OTP layout
        // showing.
        assertNull(verify(login, first.equals("0000") ? "1111" : "0000"));
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.otpLy).getVisibility());

        // The number of OTP lines is counted before the resend. With 1 sent, the resend must make
        // it 2.
        int sent = otpCount(mobile);
        // Clearing the toast stops the earlier "Wrong OTP" from ending the wait at once.
        ShadowToast.reset();
        login.findViewById(R.id.resendTv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP resent to " + mobile, ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, otpCount(mobile));

        // After a resend, lastOtp returns the newest code, and verifying with it must open the
        // password page.
        Intent create = verify(login, lastOtp(mobile));
        CreatePasswordActivity page = Robolectric.buildActivity(CreatePasswordActivity.class, create).setup().get();
        // Continue is tapped with the PIN field left empty. It must show a prompt, start nothing
        // and leave the user logged out.
        page.findViewById(R.id.txt_continue).performClick();
        assertEquals("create password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(Config.getLoginStatus());
    }

    /**
     * The existing PIN 1234 is replaced with 8765 through the forgot-password OTP path. The old
     * PIN must then be refused and the new one accepted.
     */
    @Test
    public void forgotPasswordTakesTheOtpPathAndChangesThePassword() throws Exception {
        register("9100000005", "1234");
        LoginActivity login = otpStep("9100000005", R.id.forgotTv);
        createPassword(verify(login, lastOtp("9100000005")), "8765");
        Config.logOut().commit();
        logInOnScreen("9100000005", "1234");
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        logInOnScreen("9100000005", "8765");
        assertTrue(Config.getLoginStatus());
        // An unknown number gets no OTP.
        Config.logOut().commit();
        // A fresh activity is used for the unknown number, so the earlier login's state cannot
        // affect the outcome.
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) other.findViewById(R.id.mobileEt)).setText("9100000098");
        other.findViewById(R.id.forgotTv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, other.findViewById(R.id.otpLy).getVisibility());
    }

    /**
     * Each pass of the loop builds a new password page for a number that was never registered.
     */
    @Test
    public void aPasswordTheServerRefusesOrNeverTakesIsSaidAndTheSpinnerStops() {
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreatePasswordActivity.class)
                .putExtra(Constant.MOBILE_NO, "9100000097");
        String tryAgain = RuntimeEnvironment.getApplication().getString(R.string.try_again);
        // Entry i pairs with said[i]. A value of -1 skips serverFails, so the real server answers
        // and refuses the unknown number; 500 and 0 are passed to serverFails.
        int[] failures = {-1, 500, 0};   // the server's own refusal, an error status, no connection
        String[] said = {"Mobile number not registered", tryAgain, tryAgain};
        for (int i = 0; i < failures.length; i++) {
            if (failures[i] >= 0) {
                serverFails(failures[i]);
            }
            CreatePasswordActivity page = Robolectric.buildActivity(CreatePasswordActivity.class, create).setup().get();
            ((EditText) page.findViewById(R.id.pin)).setText("4321");
            // Resetting here makes waitFor wait for this pass's toast, not the one left by the
            // previous pass.
            ShadowToast.reset();
            page.findViewById(R.id.txt_continue).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(said[i], ShadowToast.getTextOfLatestToast());
            // After any failure the progress bar must be hidden again, and the page must stay open
            // so the user can retry.
            assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
            assertFalse(page.isFinishing());
        }
    }

    // ---------------------------------------------------------------- home, sign out

    @Test
    public void homeShowsConfigRefreshesItAndSendsTheToken() throws Exception {
        // Config holds stale values while the server holds newer ones. The drawer header must
        // first show the stored pair and then Config must be refreshed from the server.
        String mobile = "9100000006";
        register(mobile, "1111");
        editOnServer(mobile, "Ravi", "MG Road");
        logIn(mobile);
        Config.setName("Old name");
        Config.setAddress("Old address");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The header joins the name and the address with a newline, so the stored pair reads "Old
        // name\nOld address".
        assertEquals("Old name\nOld address", ((TextView) home.findViewById(R.id.addressDrvi)).getText().toString());
        assertEquals("Version 1.0", ((TextView) home.findViewById(R.id.versionTv)).getText().toString());
        ListView drawer = home.findViewById(R.id.left_drawer);
        // The drawer has 8 rows, and position 7, the last one, is Sign Out. The sign-out test
        // below relies on that index.
        assertEquals(8, drawer.getAdapter().getCount());
        View row = drawer.getAdapter().getView(7, null, drawer);
        assertEquals("Sign Out", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());

        waitFor(() -> "Ravi".equals(Config.getName()));
        assertEquals("MG Road", Config.getAddress());
        // The token line is built from the same FirebaseInstanceId token, so the wait only passes
        // if home logged it for this number.
        String line = "FCM token for " + mobile + ": " + FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> console().contains(line));
    }

    /**
     * Waiting for the refreshed name first makes the preferences non-empty, so the empty check
     * after sign out proves they were cleared.
     */
    @Test
    public void signOutEmptiesThePreferencesAndShowsTheLogin() throws Exception {
        String mobile = "9100000007";
        register(mobile, "1111");
        editOnServer(mobile, "Mira", "Park Street");
        logIn(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "Mira".equals(Config.getName()));

        ListView drawer = home.findViewById(R.id.left_drawer);
        // A click on row 7 is simulated by passing its view, its position and an id of 7.
        drawer.performItemClick(drawer.getAdapter().getView(7, null, drawer), 7, 7);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(Config.PREFERENCES, Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The new login screen must not finish or redirect, because the cleared preferences no
        // longer say the user is logged in.
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLy).getVisibility());
    }

    // ---------------------------------------------------------------- profile

    @Test
    public void profileShowsTheServersAndAnEditReachesServerAndConfig() throws Exception {
        // The server holds the profile before the screen opens, so the fields can only be filled
        // by the screen's own fetch.
        String mobile = "9100000008";
        register(mobile, "1111");
        editOnServer(mobile, "Asha", "Church Street");
        logIn(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.profileLy).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        EditText name = profile.findViewById(R.id.nameEt);
        waitFor(() -> "Asha".equals(name.getText().toString()));
        assertEquals("Church Street", ((EditText) profile.findViewById(R.id.addressEt)).getText().toString());
        assertEquals(mobile, ((TextView) profile.findViewById(R.id.mobileTv)).getText().toString());

        // The photo is optional: first an edit without one, then one with a picked photo.
        name.setText("Asha K");
        ((EditText) profile.findViewById(R.id.addressEt)).setText("Brigade Road");
        ((EditText) profile.findViewById(R.id.emailEt)).setText("asha@example.com");
        ((EditText) profile.findViewById(R.id.phoneEt)).setText("0801234567");
        // Saving without a photo leaves the server's photo as an empty string. The joined result
        // therefore ends in "|"; a null would end in "null" and fail the check.
        clickUpdate(profile);
        GetProfileModel saved = ApiUtils.getAPIService().getProfile(mobile, "GetUserData").execute().body();
        assertEquals("Asha K|Brigade Road|asha@example.com|0801234567|",
                saved.getName() + "|" + saved.getAddress() + "|" + saved.getEmail() + "|" + saved.getPhoneNumber() + "|" + saved.getPhoto());
        assertEquals("Asha K", Config.getName());
        assertEquals("Brigade Road", Config.getAddress());

        profile.findViewById(R.id.changePhotoTv).performClick();
        // The picker is answered through the shadow: the bytes are registered for the URI, and
        // then RESULT_OK with that URI is delivered to the screen.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://photos.example/photo/1");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        clickUpdate(profile);
        saved = ApiUtils.getAPIService().getProfile(mobile, "GetUserData").execute().body();
        // The stored file name must end in ".png", Config must hold the same value, and the name
        // from the first edit must survive the second save.
        assertTrue(saved.getPhoto(), saved.getPhoto().endsWith(".png"));
        assertEquals(saved.getPhoto(), Config.getPhoto());
        assertEquals("Asha K", saved.getName());
    }

    // ---------------------------------------------------------------- terms and privacy

    @Test
    public void loginLinksOpenTermsAndPrivacyScrollable() {
        // Each link must open its page, and each page must hold long text inside a ScrollView.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.termsLinkTv).performClick();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(LegalActivity.class.getName(), terms.getComponent().getClassName());
        assertScrollableText(Robolectric.buildActivity(LegalActivity.class, terms).setup().get(), R.id.legalTv);

        login.findViewById(R.id.privacyLinkTv).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertScrollableText(Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get(), R.id.privacyTv);
    }

    // ---------------------------------------------------------------- helpers

    /** Registers through the API as the app does: registration, OTP, createPassword. */
    static void register(String mobile, String pin) throws Exception {
        // The Registration and OtpVerification replies must say "Success". The createPassword
        // reply is not checked.
        APIInterface api = ApiUtils.getAPIService();
        // The two empty arguments are sent as given; only the mobile number is filled.
        assertEquals("Success", api.getSignUpUser("Registration", "", "", mobile).execute().body().getStatus());
        assertEquals("Success", api.getOtpVerify("OtpVerification", lastOtp(mobile), mobile).execute().body().getStatus());
        api.createPassword("createPassword", pin, mobile).execute();
    }

    /** Sets name and address on the server, as the profile screen sends them. */
    static void editOnServer(String mobile, String name, String address) throws Exception {
        // Every part is sent as text/plain, and a null is passed in place of an attachment.
        MediaType text = MediaType.parse("text/plain");
        ApiUtils.getAPIService().uploadAttachment(null, RequestBody.create(text, "EditProfile"),
                RequestBody.create(text, name), RequestBody.create(text, address), RequestBody.create(text, ""),
                RequestBody.create(text, mobile), RequestBody.create(text, "")).execute();
    }

    /** Opens the login screen, types both fields, taps Login and waits for the answer. */
    static LoginActivity logInOnScreen(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileEt)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        // The toast is cleared so a toast left by an earlier step cannot end the wait before this
        // reply arrives.
        ShadowToast.reset();
        login.findViewById(R.id.loginBtn).performClick();
        // The wait ends on either outcome: the activity finishing on success, or a toast on
        // refusal.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Types the number, taps sign up or forgot password, and waits for the OTP step. */
    static LoginActivity otpStep(String mobile, int linkId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileEt)).setText(mobile);
        login.findViewById(linkId).performClick();
        waitFor(() -> login.findViewById(R.id.otpLy).getVisibility() == View.VISIBLE);
        // The login and OTP layouts swap, so once the OTP step shows the login layout must be
        // hidden.
        assertEquals(View.GONE, login.findViewById(R.id.loginLy).getVisibility());
        return login;
    }

    /** Types the OTP and taps Verify: the started CreatePasswordActivity intent, or null after a message. */
    static Intent verify(LoginActivity login, String otp) {
        ((EditText) login.findViewById(R.id.otpPin)).setText(otp);
        ShadowToast.reset();
        login.findViewById(R.id.verifyBtn).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it, or null when only a toast arrived.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Enters the PIN on CreatePasswordActivity and waits for the home screen to open. */
    static void createPassword(Intent create, String pin) {
        CreatePasswordActivity page = Robolectric.buildActivity(CreatePasswordActivity.class, create).setup().get();
        ((EditText) page.findViewById(R.id.pin)).setText(pin);
        page.findViewById(R.id.txt_continue).performClick();
        // The page finishes on success, so its started intent can only be read after that.
        waitFor(page::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Config.getLoginStatus());
    }

    /**
     * Taps Update and requires the "Profile updated" toast, failing the test on any other message.
     */
    static void clickUpdate(ProfileActivity profile) {
        ShadowToast.reset();
        profile.findViewById(R.id.updateBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Requires more than 1000 characters of text whose direct parent is a ScrollView. Taller
     * content than the ScrollView shows the text really overflows; a parent of another type throws
     * ClassCastException.
     */
    static void assertScrollableText(Activity page, int textId) {
        TextView text = page.findViewById(textId);
        assertTrue(text.getText().length() > 1000);
        ScrollView scroll = (ScrollView) text.getParent();
        assertTrue(scroll.getChildAt(0).getHeight() > scroll.getHeight());
    }

    /**
     * Reads CONSOLE while holding its monitor, so the snapshot does not overlap code that appends
     * under the same lock.
     */
    static String console() {
        synchronized (CONSOLE) {
            return CONSOLE.toString();
        }
    }

    /**
     * Counts occurrences of the marker. A limit of -1 keeps empty trailing pieces, so k markers
     * always give k+1 pieces: two OTP lines give 3 pieces and a count of 2. The marker holds only
     * digits, letters, a colon and spaces, so split's regex matches it literally.
     */
    static int otpCount(String mobile) {
        return console().split("OTP for " + mobile + ": ", -1).length - 1;
    }
}
