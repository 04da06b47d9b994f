/*
 * Keeps a MaskedEditText's text aligned with its mask after each edit. beforeTextChanged and
 * onTextChanged record where the change happened and pick cursor targets. afterTextChanged then
 * rewrites the whole text: after a delete it puts back a space or a mask character, after an
 * insert it drops the characters pushed past the mask, and then it sets the cursor. The updating
 * flag makes the callbacks caused by that rewrite do nothing. reset clears the flags, including
 * the field's deleting flag, for the next edit.
 */
package com.vallavik.mobile.view.widgets;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ListIterator;

class MaskedTextWatcher implements TextWatcher {

    /**
     * Set when a change starts on a fixed mask character; afterTextChanged then uses
     * selectionTarget instead of newCursor.
     */
    private boolean selectionPending;
    /**
     * Set when an edit starts at or after the old end, or before the first slot; insertSeparator
     * then restores the mask character instead of a space.
     */
    private boolean inserting;
    private int newCursor;
    private int selectionTarget;
    /**
     * Assigned only in the constructor, so it stays the length of the blank mask.
     */
    private int previousLength;
    private boolean updating;
    private boolean initializing;
    final MaskedEditText maskedEditText;
    private EditText editText;

    MaskedTextWatcher(MaskedEditText maskedEditText, EditText editText) {

        this.maskedEditText = maskedEditText;
        previousLength = 0;

        updating = false;
        // Every change is processed from the start: the widget sets the mask text before it
        // attaches this watcher, so the first change is a typed one and must not be skipped.
        initializing = false;
        inserting = false;

        this.editText = editText;
        Editable editable = editText.getText();
        if (editable != null) {
            previousLength = editable.length();
        }
    }

    private boolean isUnmasked(int selectionTarget) {
        return maskedEditText.maskPositions.indexOf(selectionTarget) == -1;
    }

    /**
     * When deleting, this returns the nearest slot before the target; otherwise it returns the
     * index just before the next slot after the target, or else the target itself. With slots 0,
     * 1, 3 and 4, deleting at 3 gives 1 and typing at 2 gives 2.
     */
    private int adjustForMask(int selectionTarget) {
        if (maskedEditText.deleting) {
            ListIterator<Integer> iterator = maskedEditText.maskPositions.listIterator(maskedEditText.maskPositions.size());
            while (iterator.hasPrevious()) {
                Integer maskPosition = iterator.previous();
                if (maskPosition < selectionTarget) {
                    return maskPosition;
                }
            }
        } else {
            for (Integer maskPosition : maskedEditText.maskPositions) {
                if (maskPosition > selectionTarget) {
                    return (maskPosition - 1);
                }
            }
        }
        return selectionTarget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!initializing && !updating) {
            if (count > 0 && isUnmasked(start)) {
                selectionPending = true;
            }

            if (start >= previousLength || start < maskedEditText.maskPositions.get(0)) {
                inserting = true;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!initializing && !updating) {
            if (count > 0 && isUnmasked(start)) {
                selectionPending = true;
                newCursor = adjustForMask(start);

                selectionTarget = start - 1;
                if (maskedEditText.deleting) {
                    selectionTarget = newCursor;
                }
            } else {
                // The last inserted character, when several are inserted at once.
                newCursor = start + Math.max(count, 1) - 1;
                // A deleted mask character is put back where it stood.
                selectionTarget = start;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (initializing) {
            editText.setSelection(maskedEditText.maskPositions.get(0));
            initializing = false;
        } else if (!updating) {
            if (selectionPending) {
                updateText(s, selectionTarget);
            } else {
                updateText(s, newCursor);
            }
        }
    }

    private void updateText(Editable s, int target) {
        updating = true;
        // updating is set first because the replace inside either helper fires this watcher again.
        Selection.setSelection(s, maskedEditText.deleting ? insertSeparator(s, target) : removeCharacter(s, target));
        reset();
    }

    /**
     * Example with mask "##.##" and deleting set: deleting the '3' of "12.34" leaves "12.4" with
     * newCursor and target 3. The result is "12. 4", and the cursor goes to
     * previousMaskPosition(3), which is 2.
     */
    private int insertSeparator(Editable s, int target) {
        int result = previousMaskPosition(newCursor);
        StringBuffer editable = new StringBuffer(s.subSequence(0, target));
        CharSequence suffix = s.subSequence(target, s.length());

        if (inserting) {
            editable.append(suffix);
            String maskCharacter = String.valueOf(maskedEditText.mask.toCharArray()[newCursor]);
            editable.insert(newCursor, maskCharacter);
        } else {
            editable.append(" ").append(suffix);
        }

        s.replace(0, s.length(), editable, 0, editable.length());
        return result;
    }

    private int previousMaskPosition(int position) {
        for (int i = maskedEditText.maskPositions.size() - 1; i >= 0; i--) {
            int pos = maskedEditText.maskPositions.get(i);
            if (pos < position && pos != -1) {
                return pos + 1;
            }
        }
        return maskedEditText.maskPositions.get(0);
    }

    /**
     * Returns the first slot after position, or one past the last slot; with slots 0, 1, 3 and 4,
     * position 1 gives 3 and position 4 gives 5.
     */
    private int nextMaskPosition(int position) {
        for (Integer maskPosition : maskedEditText.maskPositions) {
            if (maskPosition > position && maskPosition != -1) {
                return maskPosition;
            }
        }
        return maskedEditText.maskPositions.get(maskedEditText.maskPositions.size() - 1) + 1;
    }

    /**
     * Example with mask "##.##": typing '2' at 1 in "1 .  " gives "12 .  ". The first two
     * characters are kept and one is dropped, leaving "12.  " with the cursor at 3.
     */
    private int removeCharacter(Editable editable, int selectionStart) {
        StringBuffer newString = new StringBuffer(editable.subSequence(0, selectionStart + 1));
        // As many characters as the text outgrew the mask by are dropped after the insert.
        newString.append(editable.subSequence(selectionStart + 1
                + Math.max(1, editable.length() - previousLength), editable.length()));

        int result = nextMaskPosition(newCursor);

        editable.replace(0, editable.length(), newString, 0, newString.length());
        return result;
    }

    private void reset() {
        maskedEditText.deleting = updating = selectionPending = inserting = false;
    }


}
