/*
 * Keeps a MaskedEditText's text at the mask length after each user edit. beforeTextChanged decides
 * whether the edit touches a separator or falls outside the mask. onTextChanged records the caret
 * position and a corrected copy of the text. afterTextChanged then applies the fix through
 * applyMask. The editing flag makes the watcher ignore the changes applyMask makes itself,
 * skipFirst ignores the initial template, and the field's deleting flag tells insertion from
 * deletion.
 */
package com.cyratro.widgets;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.ListIterator;

class MaskedTextWatcher implements TextWatcher {
    /**
     * True while applyMask edits the text; the nested watcher callbacks then do nothing.
     */
    private boolean editing;
    private CharSequence savedText;
    /**
     * Index just after the changed range, taken as start + count in onTextChanged.
     */
    private int cursorPosition;
    private boolean skipFirst;
    private int maskLength;
    /**
     * Character removed by restoreSeparator; when typing, it is later written into the next slot.
     */
    private String separatorChar;
    final MaskedEditText editText;
    /**
     * Set before the change when the edit hits a separator or the ends of the mask; applyMask then
     * works from savedText.
     */
    private boolean separatorPending;

    MaskedTextWatcher(MaskedEditText editText) {
        this.editText = editText;
        maskLength = editText.mask.length();
        editing = false;
        skipFirst = true;
    }

    private boolean hasSeparatorAt(int position) {
        System.out.println("MaskedTextWatcherNext.hasSeparator cursorPosition = "
                + position);
        return editText.separatorPositions.contains(position);
    }

    /**
     * When deleting, returns the index after the nearest slot at or before curPosition; when
     * typing, returns the first slot at or after it. Both fall back to the first slot. With slots
     * [1, 2, 5, 6], typing at 3 gives 5 and deleting at 4 gives 3.
     */
    private int getAvailablePosition(int curPosition) {
        System.out.println("MaskedTextWatcherNext.getAvailablePosition curPosition = "
                + curPosition);
        if (editText.deleting) {
            ListIterator<Integer> iterator = editText.validCursorPositions.listIterator(editText.validCursorPositions.size());
            while (iterator.hasPrevious()) {
                int index = iterator.previous();
                if (curPosition >= index) {
                    return index + 1;
                }
            }
            return editText.validCursorPositions.get(0);
        }
        for (Integer integer : editText.validCursorPositions) {
            if (curPosition <= integer) {
                return integer;
            }
        }
        return editText.validCursorPositions.get(0);
    }

    private void moveCursor(Spannable editable, int position) {
        int availablePosition = getAvailablePosition(position);
        System.out.println("availablePosition = " + availablePosition);
        Selection.setSelection(editable, availablePosition);
    }

    /**
     * When deleting, inserts one past the given index the template character found at that same
     * position, which restores the removed separator. When typing, removes the character at the
     * index and keeps it in separatorChar.
     */
    private CharSequence restoreSeparator(CharSequence charSequence, int cursorPosition) {
        StringBuffer stringBuffer = new StringBuffer(charSequence);
        if (editText.deleting) {
            separatorChar = String.valueOf(editText.formattedText.charAt(cursorPosition + 1));
            stringBuffer.insert(cursorPosition + 1, separatorChar);
        } else if (stringBuffer.length() != 0 && cursorPosition != -1) {
            stringBuffer.delete(cursorPosition, cursorPosition + 1);
            separatorChar = String.valueOf(charSequence.charAt(cursorPosition));
        }
        System.out.println("MaskedTextWatcherNext.restoreSeparator charAt = '"
                + separatorChar
                + "'");
        return stringBuffer;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        System.out.println(" ===================== ");
        String s = String.format(
            "beforeTextChanged charSequence : %s, start : %d, count : %d, after : %d",
            charSequence, start, count, after);
        System.out.println(s);
        if (!skipFirst && !editing) {
            checkSeparator(start, count);
            // An edit that reaches the mask length or ends before the first slot is handled like a
            // separator hit.
            if (start + count >= maskLength || start + count < editText.validCursorPositions.get(0)) {
                separatorPending = true;
            }
        }
    }

    /**
     * When deleting, looks for a separator at start - count or at start; when typing, looks just
     * after the changed range.
     */
    private void checkSeparator(int start, int count) {
        if (editText.deleting) {
            if (hasSeparatorAt(start - count) || hasSeparatorAt(start)) {
                System.out.println("try delete separator");
                separatorPending = true;
            }
        } else if (hasSeparatorAt(start + count)) {
            System.out.println("has separator");
            separatorPending = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String s = String.format(
                "onTextChanged charSequence : %s, start : %d, count : %d, before : %d",
                charSequence, start, count, before);
        System.out.println(s);
        long startTime = System.currentTimeMillis();
        if (!skipFirst && !editing) {
            // Example: typing one character at 3 gives 4.
            cursorPosition = start + count;
            if (separatorPending) {
                savedText = restoreSeparator(charSequence, cursorPosition - 1);
                System.out.println("swapCharSequence = " + savedText);
            }
            System.out.println("onTextChanged time = " + (System.currentTimeMillis() - startTime));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = String.format(
                "afterTextChanged editable : %s",
                editable);
        System.out.println(s);
        // The template set by initMask passes through unchanged.
        if (skipFirst) {
            skipFirst = false;
        } else {
            if (editing) {
                return;
            }
            applyMask(editable);
        }
    }

    private void applyMask(Editable editable) {
        editing = true;
        // A length of at least the mask length minus one means a single edit. Anything shorter,
        // such as after a long backspace, resets to the template below.
        if (editable.length() != 0 && maskLength - editable.length() <= 1) {
            if (separatorPending) {
                // A character typed past the end is removed and the caret returns to the first
                // slot. With a mask length of 7, typing at 7 gives 8, and 7 to 8 is deleted.
                if (cursorPosition > maskLength) {
                    System.out.println("position > maskLength");
                    editable.delete(cursorPosition - 1, cursorPosition);
                    moveCursor(editable, editText.validCursorPositions.get(0));
                    separatorPending = false;
                    editing = false;
                    return;
                }
                System.out.println("replace wrong with charSeq = " + savedText);
                int inputType = editText.getInputType();
                editText.setInputType(InputType.TYPE_MASK_VARIATION);
                // savedText replaces the text, so the separator is restored or the typed character
                // is lifted out.
                editable.replace(0, editable.length(), savedText);
                editText.setInputType(inputType);
                int availablePosition = getAvailablePosition(cursorPosition);
                if (editText.deleting) {
                    moveCursor(editable, cursorPosition - 1);
                    editText.deleting = false;
                } else {
                    // Example: mask "(__)-__", slots [1, 2, 5, 6], text "(12)-  ". Typing "3" at 3
                    // gives cursorPosition 4 and savedText "(12)-  "; slot 5 then gets "3" and the
                    // caret goes to 6.
                    int availablePositionNext = availablePosition + 1;
                    // With no input slot after the separator the lookup wraps to the first slot,
                    // so the typed character is dropped.
                    if (separatorChar != null && availablePosition >= cursorPosition) {
                        editable.replace(availablePosition, availablePositionNext, separatorChar);
                        moveCursor(editable, availablePositionNext);
                    }
                }
                separatorPending = false;
                editing = false;
                System.out.println(" #=====================# ");
                return;
            }
            if (editText.deleting) {
                System.out.println("delete symbol");
                int inputType = editText.getInputType();
                editText.setInputType(InputType.TYPE_MASK_FLAGS);
                // Refills the slot left by a single deletion with maskSymbol, so the length stays
                // equal to the mask length.
                editable.insert(cursorPosition, editText.maskSymbol);
                editText.setInputType(inputType);
                editText.deleting = false;
            } else {
                System.out.println("write symbol");
                // The typed characters push the text longer; removing as many following characters
                // (at least one) keeps the mask length. Example: "(1_)" plus "2" at index 2 gives
                // "(12_)", then "(12)".
                if (cursorPosition < editable.length()) {
                    editable.delete(cursorPosition, Math.min(editable.length(),
                            cursorPosition + Math.max(1, editable.length() - maskLength)));
                }
            }
            // deleting is already cleared here, so the caret moves to the first slot at or after
            // cursorPosition.
            moveCursor(editable, cursorPosition);
            editing = false;
            System.out.println(" #=====================# ");
            return;
        } else {
            System.out.println("checked long backspace click in the middle or in the right edge");
            int inputType = editText.getInputType();
            editText.setInputType(InputType.TYPE_MASK_VARIATION);
            // Restores the whole template and drops any pending separator fix.
            editable.replace(0, editable.length(), editText.formattedText);
            editText.setInputType(inputType);
            separatorPending = false;
            editing = false;
            return;
        }
    }
}
