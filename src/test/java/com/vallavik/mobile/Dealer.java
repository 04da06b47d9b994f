package com.vallavik.mobile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

    /** Taps the list row that shows the text. */
    public static void tap(Activity activity, String text) {
        View row = row(waitForView(activity, text));
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    private static View row(View view) {
        return view.getParent() instanceof ListView ? view : row((View) view.getParent());
    }

    /** Waits for a shown view tagged with or showing the text. */
    public static View waitForView(Activity activity, String text) {
        View[] found = new View[1];
        Device.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View find(View view, String text) {
        if (text.equals(view.getTag()) || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
