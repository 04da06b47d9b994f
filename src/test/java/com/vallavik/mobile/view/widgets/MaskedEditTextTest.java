/*
 * Tests a phone-number mask widget under Robolectric: each test builds a field over the mask "+7
 * (***) ***-**-**" with "*" as the slot character, feeds it key presses, an insert or masked text,
 * and checks both the shown text and getUnmaskedText().
 */
package com.vallavik.mobile.view.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskedEditTextTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MaskedEditText phoneField(String format) {
        MaskedEditText field = new MaskedEditText(activity, "+7 (***) ***-**-**", "*", format);
        activity.setContentView(field);
        field.requestFocus();
        return field;
    }

    private static void press(MaskedEditText field, int keyCode) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void typingFillsTheSlotsAndDeleteRestoresTheMask() {
        MaskedEditText field = phoneField("");
        for (char digit : "9161234567".toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so adding digit - '0' maps '9' to KEYCODE_9.
            press(field, KeyEvent.KEYCODE_0 + digit - '0');
        }
        assertEquals("+7 (916) 123-45-67", field.getText().toString());
        assertEquals("9161234567", field.getUnmaskedText());

        press(field, KeyEvent.KEYCODE_DEL);
        // The deleted digit's slot shows a space, so the text keeps the mask's 18 characters.
        assertEquals("+7 (916) 123-45-6 ", field.getText().toString());
        assertEquals("916123456", field.getUnmaskedText());

        // Backspace just after the bracket keeps every entered digit in its slot.
        field.setSelection(8);
        press(field, KeyEvent.KEYCODE_DEL);
        assertEquals(18, field.getText().length());
        assertEquals("916123456", field.getUnmaskedText());
    }

    @Test
    public void pastedTextKeepsTheMaskLength() {
        MaskedEditText field = phoneField("");
        press(field, KeyEvent.KEYCODE_9);
        field.getText().insert(field.getSelectionStart(), "16");
        // Only the first three slots hold digits; the seven others stay spaces.
        assertEquals("+7 (916)    -  -  ", field.getText().toString());
    }

    @Test
    public void informationFieldTakesMaskedTextAndFormatsIt() {
        MaskedEditText field = phoneField("[1][2][3]/[4] rub");
        field.setEnabled(false);
        // The ten characters fill the ten slots in order, the non-digit "$" included.
        field.setMaskedText("$031112233");
        assertEquals("+7 ($03) 111-22-33", field.getText().toString());
        // The format picks slots by number: [1] "$", [2] "0", [3] "3", [4] "1", with "/" and "
        // rub" kept as written.
        assertEquals("$03/1 rub", field.getUnmaskedText());
    }
}
