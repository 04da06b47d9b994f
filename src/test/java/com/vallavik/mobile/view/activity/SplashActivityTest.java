/*
 * Tests where a launch routes: to sign-up for a new user, to sign-in once a key card is stored,
 * and to migration when a secret key file is present, unless the neverMigrate preference is set.
 * Each destination is told apart by its action bar title.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SharedPreferences prefs;

    @Before
    public void boot() throws Exception {
        Device.boot();
        // Obtained through the app's RoboGuice injector, so reads and writes here see the app's
        // stored values.
        prefs = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(SharedPreferences.class);
    }

    /** The title FormHelper puts into the action bar's custom view. */
    private static String title(RoboSherlockActivity activity) {
        // Reads the text of the title view inside the action bar's custom view, not the action
        // bar's own title.
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbarTitleText))
                .getText().toString();
    }

    @Test
    public void newUserOpensSignUpAndKeepsItsApplicationId() throws Exception {
        Device.launch();
        assertEquals("Sign up", title(Device.next(SignUpActivity.class)));
        final String applicationId = prefs.getString("applicationId", "");
        assertFalse(applicationId.isEmpty());

        Device.launch();
        Device.next(SignUpActivity.class);
        // A second launch keeps the stored id instead of making a new one.
        assertEquals(applicationId, prefs.getString("applicationId", ""));
    }

    @Test
    public void storedKeyCardOpensSignIn() throws Exception {
        Dealer.signUp();
        // The app is closed (CategoryActivity's own call for sign-in included) and launched again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Device.launch();
        assertEquals("Sign in", title(Device.next(SignInActivity.class)));
    }

    @Test
    public void secretKeyFileOpensMigrationUntilNeverMigrate() throws Exception {
        final File keys = new File(Environment.getExternalStorageDirectory(), "keys");
        keys.mkdirs();
        // A secret key file under the keys directory is enough to route the launch to migration.
        new FileWriter(new File(keys, "sec1.key")).append("1 1\r\ndealer9 109\r\n").close();
        Device.launch();
        assertEquals("Key migration", title(Device.next(MigrationActivity.class)));

        // With neverMigrate set, the same file is ignored and the launch goes to sign-up.
        prefs.edit().putBoolean("neverMigrate", true).commit();
        Device.launch();
        Device.next(SignUpActivity.class);
    }
}
