package com.vallavik.mobile.view.adapters;

/**
 * One row of {@link CategoryAdapter}. Represented by type and text. If type is
 * {@link #TYPE_HEADER} then this row is the section header of a group. Otherwise it is
 * {@link #TYPE_ROW} and it just displays text.
 */
public class RowItem {
    /**
     * Constant that represents row of {@link CategoryAdapter} that just displays text.
     */
    public static final int TYPE_ROW = 0;
    /**
     * Constant that represents row of {@link CategoryAdapter} that is the section header
     * of a group.
     */
    public static final int TYPE_HEADER = 1;
    /**
     * Type of {@link RowItem}. Can be one of {@link #TYPE_HEADER}, {@link #TYPE_ROW}.
     */
    private final int type;
    /**
     * Text that will be represented by {@link RowItem}.
     */
    private final String text;

    /**
     * Group of {@link RowItem}.
     */
    private int group;

    /**
     * Index of {@code RowItem} in the dataset of {@link CategoryAdapter}.
     */
    private int index;

    /**
     * {@link RowItem} constructor
     * @param type of the {@code RowItem}
     * @param text that will be displayed by this {@code RowItem}
     */
    public RowItem(final int type, final String text) {
        // type is not checked. CategoryAdapter's view type count of 2 relies on it being TYPE_ROW
        // or TYPE_HEADER.
        this.type = type;
        this.text = text;
    }

    /**
     * Get text of this {@link RowItem}.
     * @return string that represents this {@code RowItem}
     */
    @Override
    public String toString() {
        // ArrayAdapter's default rendering and filtering use toString(), so those paths show the
        // row text. Returns null if text was null.
        return getText();
    }

    /**
     * Get type of this {@link RowItem}.
     * @return type of this {@code RowItem}. It will be one of {@link #TYPE_HEADER}, {@link
     * #TYPE_ROW}
     */
    public int getType() {
        return type;
    }

    /**
     * Get text of this {@link RowItem}.
     * @return text of this {@code RowItem}
     */
    public String getText() {
        return text;
    }

    /**
     * Get group of {@link RowItem}.
     * @return group for {@code RowItem}
     */
    public int getGroup() {
        return group;
    }

    /**
     * Set group to this {@link RowItem}.
     * @param group for {@code RowItem}
     */
    public void setGroup(final int group) {
        // Not set in the constructor, so it defaults to 0. CategoryAdapter sets 0 for categories
        // and 1 for operators when headers exist.
        this.group = group;
    }

    /**
     * Get index of {@link RowItem}.
     * @return index of {@code RowItem} in
     * {@link CategoryAdapter}
     */
    public int getIndex() {
        return index;
    }

    /**
     * Set index of this {@link RowItem}.
     * @param index to {@code RowItem} that is in
     * {@link CategoryAdapter}
     */
    public void setIndex(final int index) {
        // Matches the row's position in CategoryAdapter only if rows are added in index order.
        this.index = index;
    }
}
