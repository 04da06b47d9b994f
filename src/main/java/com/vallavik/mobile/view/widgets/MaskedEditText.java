/*
 * Text field bound to a fixed mask: positions holding the mask symbol are input slots, shown as
 * spaces, and the other characters stay fixed. setupMask writes the blank mask, stores the slot
 * indices in maskPositions and attaches a MaskedTextWatcher. The watcher reads maskPositions, mask
 * and the deleting flag set by the key listener to keep edits inside the slots. getUnmaskedText
 * reads back the slot characters, optionally rearranged by a [n] format. Only the constructors
 * that take a mask set any of this up.
 */
package com.vallavik.mobile.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Поле ввода с маской.
 */
public class MaskedEditText extends EditText implements OnFocusChangeListener, OnTouchListener {

    private final Logger logger = LoggerFactory.getLogger(MaskedEditText.class);
    /**
     * Ascending indices of the slots in mask; null when no mask was given.
     */
    List<Integer> maskPositions;
    /**
     * Whether the last key down was delete; the watcher clears it after each change it handles.
     */
    boolean deleting;
    private MaskedTextWatcher textWatcher;
    String mask;
    private String format;
    private boolean required = true;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaskedEditText(Context context, String mask, String maskedSymbol) {
        this(context, mask, maskedSymbol, "");
    }

    // формат, по которому будет выводиться значение без маски
    public MaskedEditText(Context context, String mask, String maskedSymbol, String format) {
        super(context);
        this.mask = mask;
        this.format = format;
        setOnTouchListener(this);
        setOnFocusChangeListener(this);
        setupMask(mask, maskedSymbol);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        super.setOnFocusChangeListener(onFocusChangeListener);
        if (maskPositions != null && !maskPositions.isEmpty()) {
            setSelection(maskPositions.get(0));
        }
    }

    // применяет форматирование получаемого значения
    private String applyFormat(String input, String format) {
        Pattern pattern = Pattern.compile("(\\[[\\d]+\\])");
        Matcher matcher = pattern.matcher(format);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            // quoteReplacement keeps a '$' or '\' taken from the input literal. Example: input
            // "1234" with format "[3][4]/[1][2]" gives "34/12".
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(resolvePlaceholder(input, matcher.group())));
        }
        matcher.appendTail(result);

        return result.toString();
    }

    // возвращает подставляемое значение для выражения в формате [число]
    private String resolvePlaceholder(String input, String placeholder) {
        // Placeholders are 1-based: [1] is the first slot character, and an index of 0 or one past
        // the input length makes the array access throw.
        int index = Integer.valueOf(placeholder.replace("[", "").replace("]", ""));
        return String.valueOf(input.toCharArray()[index - 1]);
    }

    //  возвращает значение без символов маскирования. Позволяет задать формат,
    // по которому будет отображаться значение без маски (см MaskedEditText(Context context, String mask, String maskedSymbol, String format))
    public String getUnmaskedText() {
        // Example: mask "##.##" with symbol "#" has slots 0, 1, 3 and 4, so the text "12.34"
        // yields "1234". Unfilled slots hold spaces, and trim drops only those at the ends.
        String result;
        Editable unmaskedText = super.getText();
        if (mask == null || mask.isEmpty()) {
            result = unmaskedText.toString().trim();
        } else {
            Editable editable = new SpannableStringBuilder();

            for (Integer position : maskPositions) {
                editable.append(unmaskedText.charAt(position));
            }

            if (!format.isEmpty()) {
                result = applyFormat(editable.toString(), format);
            } else {
                result = editable.toString().trim();
            }
        }

        return result;
    }

    private void setupMask(String mask, String maskedSymbol) {
        setText(mask.replace(maskedSymbol, " "), BufferType.EDITABLE);

        maskPositions = findMaskPositions(mask, maskedSymbol);

        // Built after setText, so the watcher takes the mask's length as its starting length and
        // the initial text passes it by.
        textWatcher = new MaskedTextWatcher(this, this);
        addTextChangedListener(textWatcher);
        setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // A key down is only recorded and passed on; every other action, such as key up,
                // is consumed by returning true.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleting = (keyCode == KeyEvent.KEYCODE_DEL);
                    return false;
                }
                return true;
            }
        });
    }

    // находит позиции для маскирования
    private List<Integer> findMaskPositions(String mask, String maskedSymbol) {
        List<Integer> positions = new ArrayList<Integer>();
        char[] maskArray = mask.toCharArray();
        // Only the first character of maskedSymbol counts; an empty one throws here.
        char delimiter = maskedSymbol.charAt(0);
        logger.debug("maskedSymbol : " + delimiter);
        for (int i = 0; i < mask.length(); i++) {
            if (maskArray[i] == delimiter) {
                positions.add(i);
            }
        }
        return positions;
    }

    // устанавливает значение, которое должно быть маскировано
    public void setMaskedText(String value) {

        // value holds the slot characters only, and each fixed mask character is inserted at its
        // own index. Example: mask "##.##" and "1234" give "12.34". A value shorter than the slots
        // before a fixed index makes insert throw.
        if (value != null) {
            StringBuffer result = new StringBuffer(value);

            // если поле информационное
            if (!isEnabled() && getText() != null) {
                for (int i = 0; i < mask.length(); i++) {

                    // если это не маскируемая позиция, то вставляет символ маски
                    if (!maskPositions.contains(i)) {
                        result.insert(i, String.valueOf(mask.charAt(i)));
                    }
                }

                // The watcher is detached around setText so the filled value is not treated as
                // typing.
                removeTextChangedListener(textWatcher);
                setText(result.toString());
                addTextChangedListener(textWatcher);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            logger.debug("masked edittext get focus");
            setSelection(maskPositions.get(0));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Re-registering goes through the overridden setOnFocusChangeListener, which puts the
        // cursor at the first slot; returning false lets normal touch handling go on.
        if (view instanceof EditText) {
            ((EditText) view).setOnFocusChangeListener(this);
        }
        return false;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
