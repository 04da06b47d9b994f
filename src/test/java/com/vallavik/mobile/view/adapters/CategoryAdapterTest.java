/*
 * Checks how CategoryAdapter turns a category list and an operator list into rows, with section
 * headers only when both lists are given. rows() renders the adapter into one string, so a single
 * assertion covers order, types, texts and groups.
 */
package com.vallavik.mobile.view.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    private static <T> List<T> read(String json, Class<T> type) throws Exception {
        // Single quotes are swapped for double quotes so JSON literals fit in Java strings; the
        // collection type makes Jackson build a List of the given element class.
        return new ObjectMapper().readValue(json.replace('\'', '"'), TypeFactory.defaultInstance().constructCollectionType(List.class, type));
    }

    private static String rows(CategoryAdapter adapter) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            RowItem row = adapter.getItem(i);
            // Each row becomes its text plus its group number, prefixed with # for a header and
            // with ! when its stored index differs from its position; for example, #Operators1 is
            // the header of group 1.
            rows.append(row.getIndex() == i ? "" : "!").append(row.getType() == RowItem.TYPE_HEADER ? "#" : "")
                    .append(row.getText()).append(row.getGroup()).append(' ');
        }
        return rows.toString();
    }

    @Test
    public void headersOnlyWhenBothGroupsArePresent() throws Exception {
        List<Category> categories = read("[{'name':'GSM'},{'name':'CDMA'}]", Category.class);
        List<CategoryOperator> operators = read("[{'id':103,'name':'Tele2'}]", CategoryOperator.class);

        CategoryAdapter both = new CategoryAdapter(RuntimeEnvironment.getApplication(), categories, operators);
        assertEquals("#Categories0 GSM0 CDMA0 #Operators1 Tele21 ", rows(both));
        assertEquals(RowItem.TYPE_HEADER, both.getItemViewType(3));
        assertEquals(RowItem.TYPE_ROW, both.getItemViewType(4));
        assertTrue(both.isItemViewTypePinned(both.getItemViewType(0)));
        assertFalse(both.isItemViewTypePinned(both.getItemViewType(1)));

        // With one list missing there are no headers, and operators alone take group 0.
        assertEquals("GSM0 CDMA0 ", rows(new CategoryAdapter(RuntimeEnvironment.getApplication(), categories, null)));
        assertEquals("Tele20 ", rows(new CategoryAdapter(RuntimeEnvironment.getApplication(), null, operators)));
    }
}
