package com.vallavik.mobile.view.category;

/**
 * Host activities implement this to handle taps on the search button.
 */
public interface SearchListener {
    void onSearchSelected();
}
