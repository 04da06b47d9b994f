package com.vallavik.mobile;

/**
 * Raw resource identifiers.
 */
public final class RawIds {

	/** ID for {@link resource R.raw.urls}. */
	public static final int urls = 0x7f050000;

	/** ID for {@link resource R.raw.zxing_beep}. */
	public static final int zxing_beep = 0x7f050001;
}
