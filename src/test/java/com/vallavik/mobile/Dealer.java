package com.vallavik.mobile;

import android.widget.EditText;

import com.vallavik.device.Device;
import com.vallavik.mobile.view.activity.CategoryActivity;
import com.vallavik.mobile.view.activity.SignUpActivity;

/**
 * Test support: takes a dealer of the payment server stand-in through the app's sign-up.
 */
public class Dealer {

    public static final String PHRASE = "phrase";

    /** Launches the app, fills the sign-up form and submits it. */
    public static SignUpActivity submitSignUp(String userId, String password) throws Exception {
        Device.launch();
        SignUpActivity activity = Device.next(SignUpActivity.class);
        ((EditText) activity.findViewById(R.id.editTextUserId)).setText(userId);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.editTextCodePhrase)).setText(PHRASE);
        activity.findViewById(R.id.buttonSignUp).performClick();
        return activity;
    }

    /** Signs dealer1 (AP 17032, balance 1000.00) up and returns the category screen. */
    public static CategoryActivity signUp() throws Exception {
        submitSignUp("dealer1", "secret1");
        return Device.next(CategoryActivity.class);
    }
}
