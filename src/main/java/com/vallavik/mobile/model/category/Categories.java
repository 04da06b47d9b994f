package com.vallavik.mobile.model.category;

import java.util.List;

/**
 * The category tree of a country, as the get_category query returns it.
 */
public class Categories {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
