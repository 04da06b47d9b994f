/*
 * Implemented by the host activity to receive a tapped category's name, subcategories and
 * operators; either list may be null.
 */
package com.vallavik.mobile.view.category;

import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;

import java.util.List;

public interface OnCategorySelectListener {
    public void onCategorySelected(String title, List<Category> categoryList, List<CategoryOperator> categoryOperatorList);
}
