/*
 * Checks the camera action in CategoryActivity. Tapping it starts the zxing SCAN intent limited to
 * CODE_128, and the test plays the scanner app by handing a result back through the Robolectric
 * activity shadow. A cancelled scan leaves the category list in place. A scanned card number opens
 * its operator's PaymentFragment with the number filled in, grouped in fours and disabled. boot
 * registers a resolver entry for the SCAN intent so the package manager reports a scanner as
 * installed.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;
import com.vallavik.mobile.view.category.CategoryListFragment;
import com.vallavik.mobile.view.category.PaymentFragment;
import com.vallavik.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
        // The scanner is another app: the device has Barcode Scanner installed
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        Intent scan = new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT);
        // Without this ResolveInfo the package manager finds no activity for the SCAN intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(scan, scanner);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Fragment shown(CategoryActivity activity) {
        // R.id.details is the container whose current fragment is the screen on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.details);
    }

    /** Taps the camera button and answers the scan intent as the scanner app would. */
    private static void scan(CategoryActivity activity, int resultCode, String code) {
        // The camera button may not exist until the action bar is built, so the helper polls for
        // it first.
        Device.waitFor(() -> activity.findViewById(R.id.menuCameraButton) != null);
        activity.findViewById(R.id.menuCameraButton).performClick();
        // Takes the activity started for result by the tap, and the assert checks that the scan is
        // limited to CODE_128.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("CODE_128", started.intent.getStringExtra("SCAN_FORMATS"));
        Intent result = new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "CODE_128");
        // The result is delivered against the same intent that was started; with RESULT_CANCELED
        // the code is null.
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
    }

    @Test
    public void scannedCardOpensItsOperatorsFormWithTheNumberLocked() throws Exception {
        CategoryActivity activity = Dealer.signUp();
        // Waits for the list to be resumed so the cancelled scan is checked against a settled
        // screen.
        Device.waitFor(() -> shown(activity) instanceof CategoryListFragment && shown(activity).isResumed());
        scan(activity, Activity.RESULT_CANCELED, null);
        assertTrue(shown(activity) instanceof CategoryListFragment);

        scan(activity, Activity.RESULT_OK, "1232567890123456");
        Device.waitFor(() -> shown(activity) instanceof PaymentFragment && shown(activity).isResumed());
        PaymentFragment form = (PaymentFragment) shown(activity);
        assertEquals("Vallavik gift card", form.getTitle());
        EditText number = (EditText) form.getView().findViewWithTag("1");
        // The 16 scanned digits are shown in groups of four: 1232567890123456 becomes "1232 5678
        // 9012 3456".
        assertEquals("1232 5678 9012 3456", number.getText().toString());
        assertFalse(number.isEnabled());
        // Focus is expected on the fourth child of the number field's parent, not on the disabled
        // number.
        assertTrue(((ViewGroup) number.getParent()).getChildAt(3).isFocused());
    }
}
