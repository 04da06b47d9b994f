/*
 * Callback told which compound drawable of a MaskedEditText was touched.
 */
package com.cyratro.widgets;

public interface DrawableClickListener {

    public void onDrawableClick(DrawablePosition drawablePosition);
}
