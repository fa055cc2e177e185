/*
 * Checks where the login launcher sends the user: with no stored login it stays on its own form,
 * and after logIn it finishes and starts HomeActivity.
 */
package com.mimevel.rangouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher shows the login screen, or the home screen for a logged-in user. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutLoginTheLoginScreenShows() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no login the screen stays open and shows its login layout.
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLy).getVisibility());
    }

    @Test
    public void loggedInGoesHomeWithEightDrawerRows() {
        logIn("9000000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A logged-in user makes the login screen finish at once and start Home.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home is built from the intent the login screen started, and its navigation drawer list
        // must hold exactly eight rows.
        assertEquals(8, ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
    }
}
