package com.vallavik.mobile.view.activity;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.EditText;
import com.vallavik.mobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchGateTest {
    @Test
    public void emptyPassword() {
        DebugActivity gate = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ((EditText) gate.findViewById(R.id.debugPasswordEditText)).setText("");
        gate.findViewById(R.id.debugSignInButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCRATCH fragment after empty: " + gate.getSupportFragmentManager().findFragmentById(R.id.details).getClass().getSimpleName()
            + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
