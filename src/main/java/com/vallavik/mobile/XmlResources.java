/*
 * Names two int constants, 0x7f040000 and 0x7f040001, for XML resources.
 */
package com.vallavik.mobile;

public final class XmlResources {
	public final static int zxing_preferences = 0x7f040001;
	public final static int searchable_contacts = 0x7f040000;
}
