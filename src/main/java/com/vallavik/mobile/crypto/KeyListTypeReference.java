/*
 * Captures the generic type List<Key> so Jackson can read a key list.
 */
package com.vallavik.mobile.crypto;

import com.vallavik.mobile.model.application.Key;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class KeyListTypeReference extends TypeReference<List<Key>> {
}
