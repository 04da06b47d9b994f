/*
 * Tests the sign-in screen reached when the app relaunches after dealer1 has signed up. Setup
 * clears the activities started during sign-up and the stored dealer choice. The launch then lands
 * on SignInActivity, and sign-in must take the dealer from the spinner. signIn() types a phrase
 * and presses the button.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Spinner;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity activity;

    /** dealer1 signs up, then the app is launched again and opens SignIn. */
    @Before
    public void signUpAndRelaunch() throws Exception {
        Device.boot();
        Dealer.signUp();
        // The app is closed (CategoryActivity's own call for sign-in included) and launched again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The dealer sign-in uses is the one chosen in the spinner, not the one sign-up left
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(SharedPreferences.class)
                .edit().remove("userId").remove("ap").commit();
        Device.launch();
        activity = Device.next(SignInActivity.class);
    }

    private void signIn(String phrase) {
        activity.codePhraseInput.setText(phrase);
        activity.findViewById(R.id.buttonSignIn).performClick();
    }

    @Test
    public void rightPhraseOpensCategoriesWithBothKeys() {
        assertEquals("dealer1", ((Spinner) activity.findViewById(R.id.spinnerSignIn)).getSelectedItem());
        // Both preferences were removed in setup, so these values were written back from the
        // spinner's choice before any sign-in.
        assertEquals("dealer1", activity.preferences.getString("userId", ""));
        assertEquals("17032", activity.preferences.getString("ap", ""));
        // As after a restart: no key is open until sign-in opens them
        activity.keyStoreManager.setSecretKey(null);
        activity.keyStoreManager.setPublicKey(null);

        signIn(Dealer.PHRASE);
        Device.next(CategoryActivity.class);
        // Both keys being non-null shows that sign-in itself reopened them.
        assertNotNull(activity.keyStoreManager.getSecretKey());
        assertNotNull(activity.keyStoreManager.getPublicKey());
    }

    @Test
    public void emptyOrWrongPhraseStaysOnSignIn() {
        signIn("");
        // An empty phrase is rejected at once: the toast is already shown and the input stays
        // enabled.
        assertEquals("Enter the code phrase", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.codePhraseInput.isEnabled());

        signIn("wrong");
        // A wrong phrase is checked in the background: the input is disabled until the check
        // returns, and only then does the toast appear.
        assertFalse(activity.codePhraseInput.isEnabled());
        Device.waitFor(() -> activity.codePhraseInput.isEnabled());
        assertEquals("Wrong code phrase", ShadowToast.getTextOfLatestToast());
        // Neither failure started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        activity.onBackPressed();
        // Back sends the user to the home screen instead of finishing the activity.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
