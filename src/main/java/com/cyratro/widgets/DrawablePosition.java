/*
 * Names the side of a field whose compound drawable was touched.
 */
package com.cyratro.widgets;

public enum DrawablePosition {
    TOP, BOTTOM, LEFT, RIGHT
}
