/*
 * Drives the masked field with real key events on a focused view. Typing fills the '*' slots of
 * the mask and delete blanks a slot. setMaskedText spreads characters over the slots, pasted text
 * keeps the masked length, and typing at a closing separator keeps the entered text. A touch near
 * the right edge reports RIGHT. getUnmaskedText is also checked after setFormat rewrites the
 * entered characters into a template.
 */
package com.cyratro.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskedEditTextTest {

    /**
     * One activity hosts every field of a test; setContentView in each setup replaces whatever was
     * shown.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The phone field as FormHelper builds it for field "100". */
    private MaskedEditText phoneField() {
        // With '*' as the slot character this mask has ten slots among 18 characters, so position
        // 18 is the end of the text.
        MaskedEditText field = new MaskedEditText(activity, "+7 (***) ***-**-**", "*", true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        activity.setContentView(field);
        field.requestFocus();
        return field;
    }

    private static void press(MaskedEditText field, int keyCode) {
        // Each key is sent as a down event and then an up event, the way a keyboard delivers it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void typingFillsTheSlotsAndDeleteRestoresTheMask() {
        MaskedEditText field = phoneField();
        for (char digit : "9161234567".toCharArray()) {
            // The digit keycodes are consecutive, so KEYCODE_0 plus the digit's offset from '0'
            // gives that digit's key; for example '9' gives KEYCODE_9.
            press(field, KeyEvent.KEYCODE_0 + digit - '0');
        }
        assertEquals("+7 (916) 123-45-67", field.getText().toString());
        assertEquals("9161234567", field.getUnmaskedText());

        // A full field sends the cursor back to the first slot; the user taps the end to delete.
        field.setSelection(18);
        // Deleting at the end blanks the last slot with a space instead of shortening the text, so
        // it stays 18 characters and the unmasked value loses only its last digit.
        press(field, KeyEvent.KEYCODE_DEL);
        assertEquals("+7 (916) 123-45-6 ", field.getText().toString());
        assertEquals("916123456", field.getUnmaskedText());

        // Each [n] takes the n-th unmasked character: from 916123456 that gives 9, 1, 6, then '/',
        // then 1.
        field.setFormat("[1][2][3]/[4]");
        assertEquals("916/1", field.getUnmaskedText());
    }

    @Test
    public void setMaskedTextTakesOneCharacterPerSlot() {
        MaskedEditText field = phoneField();
        // The test expects three characters, fewer than the ten slots, to leave the unmasked text
        // empty.
        field.setMaskedText("903");
        assertEquals("", field.getUnmaskedText());
        field.setMaskedText("9031112233");
        assertEquals("+7 (903) 111-22-33", field.getText().toString());

        // Although '$' is not a digit, the test expects it to take the first slot, as the
        // following format output "$03 rub" shows.
        field.setMaskedText("$031112233");
        field.setFormat("[1][2][3] rub");
        assertEquals("$03 rub", field.getUnmaskedText());
    }

    @Test
    public void pastedTextKeepsTheMaskLength() {
        MaskedEditText field = phoneField();
        press(field, KeyEvent.KEYCODE_9);
        // Inserting "16" straight into the Editable after the typed 9 acts as a paste; the
        // expected text keeps all 18 characters, with spaces in the unfilled slots.
        field.getText().insert(field.getSelectionStart(), "16");
        assertEquals("+7 (916) ___-__-__".replace('_', ' '), field.getText().toString());
    }

    @Test
    public void typingAtAClosingSeparatorKeepsTheEnteredText() {
        MaskedEditText field = new MaskedEditText(activity, "(**)", "*");
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        activity.setContentView(field);
        field.requestFocus();
        press(field, KeyEvent.KEYCODE_1);
        press(field, KeyEvent.KEYCODE_2);
        // Position 3 in "(12)" is just before ')', so typing 3 there must not push out or replace
        // the entered digits.
        field.setSelection(3);
        press(field, KeyEvent.KEYCODE_3);
        assertEquals("(12)", field.getText().toString());
    }

    @Test
    public void rightDrawableReportsRight() {
        MaskedEditText field = phoneField();
        final List<DrawablePosition> clicks = new ArrayList<DrawablePosition>();
        field.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onDrawableClick(DrawablePosition position) {
                clicks.add(position);
            }
        });
        // Touch points are the field's own; the field sits 100 pixels into its parent.
        field.layout(100, 0, 580, 60);
        // Touch x is in the field's own coordinates, and the field is 480 wide. The test expects
        // 470, near the right edge, to record RIGHT, and 100 to record nothing.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, 30, 0));
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 30, 0));
        assertEquals("[RIGHT]", clicks.toString());
    }
}
