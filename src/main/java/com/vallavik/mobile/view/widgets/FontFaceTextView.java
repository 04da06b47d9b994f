/*
 * TextView that loads its typeface from an app asset path. Built in code, it takes Roboto-Light at
 * 16sp; built from XML, it reads the path from the first Styleables.FontTextView attribute.
 * loadTypeface is public so callers can swap the font later, and it returns false when the asset
 * cannot be loaded.
 */
package com.vallavik.mobile.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavik.mobile.Styleables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Этот класс дополнен возможностью установки шрифта.
 */

public class FontFaceTextView extends TextView {

    /**
     * Set in each constructor before any font load, since loadTypeface reads the assets through
     * it.
     */
    private Context context;
    private final Logger logger = LoggerFactory.getLogger(FontFaceTextView.class);

    public FontFaceTextView(Context context) {
        super(context);
        this.context = context;

        //Шрифт и размер по умолчанию
        loadTypeface("fonts/Roboto-Light.ttf");
        this.setTextSize(16f);
    }

    public FontFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setTypeFace(attrs);
    }


    public FontFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setTypeFace(attrs);
    }

    private void setTypeFace(AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.FontTextView);
        // Index 0 is the first attribute of the styleable array; an absent attribute gives null
        // here.
        String fontPath = typedArray.getString(0);
        loadTypeface(fontPath);
        typedArray.recycle();
    }

    public boolean loadTypeface(String path) {

        Typeface typeface;

        try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            logger.error("Error load typeface {} : {}", path, e.getMessage());
            return false;
        }

        setTypeface(typeface);
        return true;
    }

}
