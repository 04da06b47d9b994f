package com.vallavik.mobile;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class Styleables {

    /**
     * FontFaceTextView's attributes: index 0 is the font asset path.
     */
    public static final int[] FontTextView = { R.attr.font };
}
