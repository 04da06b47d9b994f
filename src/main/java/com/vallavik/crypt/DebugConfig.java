/*
 * Compile-time constant flag, inlined into callers; changing it means recompiling them.
 */
package com.vallavik.crypt;

public final class DebugConfig {
	public static final boolean DEBUG = false;
}
