/*
 * Callback that delivers the id of an operator the user picked.
 */
package com.vallavik.mobile.view.category;

public interface CategorySelectListener {
    void onCategorySelected(int operatorId);
}
