/*
 * Tests the operator filter and the operator collection of CategoryListFragment on a small
 * category tree parsed from JSON. names() renders the kept categories with their subcategories in
 * brackets, so one string shows the pruned tree.
 */
package com.vallavik.mobile.view.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallavik.mobile.model.application.OperatorFilter;
import com.vallavik.mobile.model.category.Categories;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryListFragmentTest {

    /**
     * A has operator 4 and subcategories A1 (operators 1 and 2) and A2 (operator 3); B has only B1
     * (operator 5); C has operator 6.
     */
    private static final String TREE = "{'categories':["
            + "{'name':'A','categoryOperators':[{'id':4}],'categoryCollection':["
            + "{'name':'A1','categoryOperators':[{'id':1},{'id':2}]},{'name':'A2','categoryOperators':[{'id':3}]}]},"
            + "{'name':'B','categoryCollection':[{'name':'B1','categoryOperators':[{'id':5}]}]},"
            + "{'name':'C','categoryOperators':[{'id':6}]}]}";

    private static <T> T read(String json, Class<T> type) throws Exception {
        return new ObjectMapper().readValue(json.replace('\'', '"'), type);
    }

    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<String>();
        for (Category category : categories) {
            // The recursion puts a category's children after its name, so A with child A1 becomes
            // A[A1].
            names.add(category.getName() + (category.getCategoryCollection() != null ? names(category.getCategoryCollection()) : ""));
        }
        return names;
    }

    @Test
    public void filterPrunesEveryLevelAndCollectGoesDepthFirst() throws Exception {
        CategoryListFragment fragment = new CategoryListFragment();
        List<Category> categories = read(TREE, Categories.class).getCategories();
        OperatorFilter filter = read("{'operators':[6,1,4]}", OperatorFilter.class);

        // A2 and then B (whose only subcategory emptied) drop out; A keeps A1 and its own operator
        List<Category> kept = fragment.filterCategories(categories, filter);
        assertEquals("[A[A1], C]", names(kept).toString());

        List<Integer> ids = new ArrayList<Integer>();
        for (CategoryOperator operator : fragment.collectCategoryOperators(kept)) {
            ids.add(operator.getId());
        }
        // A1's operator 1 comes before A's own operator 4, so subcategories are walked before a
        // category's own operators; operator 2 is absent, so the filter also pruned A1's
        // operators.
        assertEquals("[1, 4, 6]", ids.toString());

        // A null filter gives null rather than the unfiltered list.
        assertNull(fragment.filterCategories(categories, null));
    }
}
