/*
 * Declares no members; Guice supplies one shared instance.
 */
package com.vallavik.mobile.security;

import com.google.inject.Singleton;

@Singleton
public class KeyModule {
}
