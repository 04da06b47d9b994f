/*
 * Callbacks that the activity hosting CategoryFragment implements: one for a tapped category with
 * its child lists, and one for a tapped operator.
 */
package com.vallavik.mobile.view.category;

import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;

import java.util.List;

public interface OnSecondCategoryListener {

    void onSecondCategorySelected(String categoryName, List<Category> categories, List<CategoryOperator> categoryOperators);

    void onOperatorSelected(String categoryName, CategoryOperator categoryOperators);
}
