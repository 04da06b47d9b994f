/*
 * Holds one mutable static int id, for the application name.
 */
package com.app.resources;

public final class StringIds {
	public static int app_name = 2131361917;
}
