/*
 * Declares an empty final class with no members to call.
 */
package com.vallavik.crypt;

public final class CryptoHelpers {
	
}
