/*
 * Holds one mutable static int id, for an add-person icon.
 */
package com.app.resources;

public final class DrawableIds {
	public static int ic_action_add_person = 2130837633;
}
