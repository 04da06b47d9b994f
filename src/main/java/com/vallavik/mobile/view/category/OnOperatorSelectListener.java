/*
 * Implemented by the host activity to receive the tapped operator's id.
 */
package com.vallavik.mobile.view.category;

public interface OnOperatorSelectListener {
    public void onOperatorSelected(final int operatorId);
}
