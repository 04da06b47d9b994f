package com.vallavik.mobile.model.category;

import java.util.List;

/**
 * A category with its subcategories and its own operators; either list may be missing.
 */
public class Category {

    private String name;
    private List<Category> categoryCollection;
    private List<CategoryOperator> categoryOperators;

    public String getName() {
        return name;
    }

    public List<Category> getCategoryCollection() {
        return categoryCollection;
    }

    public List<CategoryOperator> getCategoryOperators() {
        return categoryOperators;
    }
}
