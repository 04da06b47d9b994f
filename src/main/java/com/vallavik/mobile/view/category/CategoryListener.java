/*
 * Host callback DebugSignInFragment calls after a valid debug password.
 */
package com.vallavik.mobile.view.category;

public interface CategoryListener {
    void onCategorySelected();
}
