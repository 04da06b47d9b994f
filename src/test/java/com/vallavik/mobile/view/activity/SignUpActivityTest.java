package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.vallavik.device.Device;
import com.vallavik.mobile.R;
import com.vallavik.server.PaymentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void knownDealerSignsUp() throws Exception {
        PaymentServer server = Device.boot();
        Device.launch();
        SignUpActivity activity = Device.next(SignUpActivity.class);
        ((EditText) activity.findViewById(R.id.editTextUserId)).setText("dealer1");
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText("secret1");
        ((EditText) activity.findViewById(R.id.editTextCodePhrase)).setText("phrase");
        activity.findViewById(R.id.buttonSignUp).performClick();
        CategoryActivity category = Device.next(CategoryActivity.class);
        assertNotNull(category);
        assertEquals("17032", activity.storageController.getKeyCardList().get(0).getAp());
    }
}
