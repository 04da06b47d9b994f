/*
 * Single-line text field that keeps a fixed input mask: placeholder positions of the mask take
 * user characters, and all other positions hold fixed separators. initMask builds the displayed
 * template and the lists of slot and separator indexes. It then attaches a MaskedTextWatcher,
 * which reads those lists, the mask and the deleting flag set by the key listener so that each
 * edit stays inside the slots. getUnmaskedText and setMaskedText convert between the slot
 * characters and the full masked text. Touches on the left or right compound drawable are reported
 * to a DrawableClickListener.
 */
package com.cyratro.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.resources.DrawableIds;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskedEditText extends EditText {
    /**
     * Stands in for each placeholder in the displayed template; the shorter constructors set it to
     * a space.
     */
    private String replacementSymbol = "*";
    String mask;
    /**
     * Written into a slot whose character was deleted, which keeps the text as long as the mask.
     */
    String maskSymbol = "#";
    String formattedText;
    private String format;
    /**
     * Indexes of the mask that take input, in ascending order; the watcher moves the caret among
     * these.
     */
    ArrayList<Integer> validCursorPositions = new ArrayList<Integer>();
    /**
     * Indexes that hold fixed mask characters; an edit that touches one makes the watcher rebuild
     * the text.
     */
    ArrayList<Integer> separatorPositions = new ArrayList<Integer>();
    private boolean required = true;
    private MaskedTextWatcher watcher;
    private boolean consumeDrawableClick = false;
    private int touchSlop = 10;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    private DrawableClickListener drawableClickListener;
    private boolean showChooseContact;
    /**
     * Set by a delete key-down before the watcher handles that edit; other keys and the watcher
     * clear it.
     */
    boolean deleting;

    /**
     * These three constructors skip initMask, so mask stays null, no watcher is attached, and
     * getUnmaskedText returns the trimmed text.
     */
    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Constructor
     *
     * @param context         context
     * @param mask            unformatted String, for example +7 (___) ___-____
     * @param maskedSymbol    any symbol except masking symbol (#)
     * @param format          output template with [n] placeholders for input characters
     * @param maskSymbol      use masking symbol (#)
     * @param replacementChar any symbol. For example *
     * @param contactsButton  whether to show the choose contact drawable
     */
    public MaskedEditText(Context context, String mask, String maskedSymbol,
            String format, String maskSymbol, String replacementChar, boolean contactsButton) {
        super(context);
        // The mask must be stored before initMask runs, because the MaskedTextWatcher created
        // there reads its length.
        this.mask = mask;
        this.format = format;
        replacementSymbol = replacementChar;
        this.maskSymbol = maskSymbol;
        showChooseContact = contactsButton;
        initMask(mask, maskedSymbol);
    }

    public MaskedEditText(Context context, String mask, String maskedSymbol,
            boolean contactsButton) {
        // Placeholders become spaces and deletions write a space. The empty format makes
        // getUnmaskedText return the trimmed slot characters.
        this(context, mask, maskedSymbol, "", " ", " ", contactsButton);
    }

    public MaskedEditText(Context context, String mask, String maskedSymbol) {
        this(context, mask, maskedSymbol, "", " ", " ", false);
    }

    public MaskedTextWatcher getWatcher() {
        return watcher;
    }

    /**
     * Each call adds the watcher as one more listener; initMask calls this once.
     */
    public void setWatcher(MaskedTextWatcher watcher) {
        this.watcher = watcher;
        addTextChangedListener(watcher);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Remembers the non-null left and right drawables for hit testing; a null argument keeps the
     * previous one.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
            Drawable right, Drawable bottom) {
        if (right != null) {
            rightDrawable = right;
        }
        if (left != null) {
            leftDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // Only a press is tested, and the left drawable comes first: the right one is checked
            // only when there is no left drawable.
            if (leftDrawable != null) {
                final Rect bounds = leftDrawable.getBounds();
                // The press, shifted up and left by touchSlop, must fall inside the drawable's own
                // bounds rectangle.
                if (drawableClickListener != null
                        && bounds.contains(x - touchSlop, y - touchSlop)) {
                    drawableClickListener.onDrawableClick(DrawablePosition.LEFT);
                    // When consuming, the event is turned into a cancel and returns false without
                    // passing through the text view's own handling.
                    if (consumeDrawableClick) {
                        event.setAction(MotionEvent.ACTION_CANCEL); // clear buffers
                        return consume;
                    }
                }
            } else if (rightDrawable != null) {
                if (drawableClickListener == null) {
                    // Wrong configuration
                } else {
                    final Rect bounds = rightDrawable.getBounds();
                    // The hit area runs from the right edge minus the drawable width to the right
                    // padding, over the padded height, widened by touchSlop (10) on each side. The
                    // touch point is in the field's own coordinates, so the edge is its width.
                    if (x >= getWidth() - bounds.width() - touchSlop &&
                            x <= getWidth() - getPaddingRight() + touchSlop &&
                            y >= getPaddingTop() - touchSlop && y <= getHeight()
                            - getPaddingBottom() + touchSlop) {
                        // Example: with a width of 400, a drawable 48 wide and right padding of
                        // 16, x from 342 to 394 counts as a hit.
                        drawableClickListener.onDrawableClick(DrawablePosition.RIGHT);
                        if (consumeDrawableClick) {
                            event.setAction(MotionEvent.ACTION_CANCEL); // clear buffers
                            return consume;
                        }
                    }
                }
            } else if (topDrawable != null) {
            } else if (bottomDrawable != null) {
            }
        }
        // Anything not consumed above gets the normal text-view handling.
        consume = super.onTouchEvent(event);
        return consume;
    }

    @Override
    protected void finalize() throws Throwable {
        rightDrawable = null;
        bottomDrawable = null;
        leftDrawable = null;
        topDrawable = null;
        super.finalize();
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    private void initMask(String mask, String maskedSymbol) {
        // Example: mask "(__)" with "_" and a replacement of " " shows "(  )".
        formattedText = mask.replace(maskedSymbol, replacementSymbol);

        // Before the watcher is attached: from API 33 on, setSingleLine sets the text twice.
        setSingleLine();

        // Slot positions are taken from the first character of maskedSymbol only.
        initValidPositions(mask, maskedSymbol);

        if (showChooseContact) {
            // The int overload resolves the icon and passes it through setCompoundDrawables, so it
            // becomes rightDrawable for touch handling.
            setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    DrawableIds.ic_action_add_person, 0);
        }

        MaskedTextWatcher watcher = new MaskedTextWatcher(this);
        setWatcher(watcher);

        // The watcher skips this first change cycle, so the initial text is never masked.
        setText(formattedText, TextView.BufferType.EDITABLE);

        setLongClickable(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The key listener runs before the default key handling, so deleting is already set when
        // the watcher sees the edit.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                System.out.println("MaskedEditText.onKey");
                return MaskedEditText.this.handleKeyEvent(keyCode, event);
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On any focus change the caret jumps to the first input slot, as long as the text
                // is not empty.
                if (!validCursorPositions.isEmpty()
                        && getText().length() != 0) {
                    setSelection(validCursorPositions.get(0));
                }
            }
        });
    }

    /**
     * Returns false on key-down so the key still edits the text; key-up and other actions return
     * true and are consumed.
     */
    private boolean handleKeyEvent(int keyCode, KeyEvent event) {
        boolean consumed = true;
        System.out.println("keyCode = [" + keyCode + "], event = [" + event
                + "]");
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            System.out.println("push button");
            deleting = false;
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                System.out.println("delete button pushed");
                deleting = true;
            }
            consumed = false;
        } else {
            deleting = false;
        }
        return consumed;
    }

    /**
     * Splits the mask indexes into slots and separators; "(__)" with "_" gives slots [1, 2] and
     * separators [0, 3].
     */
    private void initValidPositions(String mask, String maskedSymbol) {
        final char[] chars = mask.toCharArray();
        final char maskedSymbolChar = maskedSymbol.charAt(0);
        System.out.println("maskedSymbol : " + maskedSymbolChar);
        for (int i = 0; i < mask.length(); i++) {
            if (chars[i] == maskedSymbolChar) {
                System.out.println("MaskedEditText.initListValidCursorPositions index for input = " + i);
                validCursorPositions.add(i);
            } else {
                separatorPositions.add(i);
            }
        }
    }

    /**
     * Placeholders "[n]" are 1-based indexes into inputText; text after the last placeholder is
     * kept. Example: "12345" with "[1][2]-[3]" gives "12-3".
     */
    private String applyFormat(String inputText, String format) {
        final Pattern regex = Pattern.compile("(\\[[\\d]+\\])");
        final Matcher regexMatcher = regex.matcher(format);
        final StringBuffer sb = new StringBuffer();
        while (regexMatcher.find()) {
            // quoteReplacement keeps a "$" or "\" from the input as literal text rather than a
            // group reference.
            regexMatcher.appendReplacement(sb, Matcher.quoteReplacement(
                    resolveFormatGroup(inputText, regexMatcher.group())));
        }
        regexMatcher.appendTail(sb);
        return sb.toString();
    }

    private String resolveFormatGroup(String inputText, String formatGroup) {
        // Strips the brackets, so "[3]" gives 3 and returns the third character of inputText; 0 or
        // an index past its length throws.
        final int index = Integer.valueOf(formatGroup.replace("[", "")
                .replace("]", ""));
        return String.valueOf(inputText.toCharArray()[index - 1]);
    }

    public String getUnmaskedText() {
        final Editable text = super.getText();
        String maskedText;
        // Without a mask, the whole text is returned trimmed.
        if (mask == null || mask.isEmpty()) {
            maskedText = text.toString().trim();
        } else {
            final Editable maskedUnformattedText = new SpannableStringBuilder();
            // Collects the characters at the input slots in order; "(12)" with slots [1, 2] gives
            // "12".
            for (Integer integer : validCursorPositions) {
                if (text != null) {
                    maskedUnformattedText.append(text.charAt(integer));
                }
            }
            maskedText = !format.isEmpty() ? applyFormat(
                    maskedUnformattedText.toString(), format)
                    : maskedUnformattedText.toString().trim();
        }
        return maskedText;
    }

    public void setMaskedText(String maskedText) {
        // Accepts exactly one character per slot; null or any other length is ignored.
        if (maskedText == null
                || maskedText.length() != validCursorPositions.size()) {
            return;
        }
        final StringBuffer finalText = new StringBuffer(maskedText);
        final Editable text = getText();

        System.out.println("set text into mask edittext");
        if (text != null) {
            // Inserts each fixed mask character at its own index in ascending order, so earlier
            // inserts shift later characters into place: "12" with "(__)" becomes "(12" and then
            // "(12)".
            for (int i = 0; i < mask.length(); i++) {
                if (!validCursorPositions.contains(i)) {
                    finalText.insert(i, String.valueOf(mask.charAt(i)));
                    System.out
                            .println("append " + finalText.toString()
                                    + " index " + i);
                }
            }
            System.out.println("text = " + text);
            // The watcher is detached so that this full replacement is not treated as a user edit.
            removeTextChangedListener(getWatcher());
            setText(finalText.toString());
            addTextChangedListener(getWatcher());
        }
    }

    public boolean getShowChooseContact() {
        return showChooseContact;
    }

    public void setShowChooseContact(boolean showChooseContact) {
        this.showChooseContact = showChooseContact;
    }
}
