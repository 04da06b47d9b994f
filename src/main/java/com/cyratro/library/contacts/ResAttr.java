/*
 * Declares an empty final class with no fields, so it exposes no constants.
 */
package com.cyratro.library.contacts;

public final class ResAttr {
    }
