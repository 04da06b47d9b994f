package com.vallavik.mobile.model.category;

/**
 * An operator as a category lists it; its details come with the get_op query for its id.
 */
public class CategoryOperator {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
