/*
 * Captures the generic type Map<String, Links> so Jackson can read it.
 */
package com.vallavik.mobile.crypto;

import com.vallavik.mobile.model.application.Links;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

final class LinksTypeReference extends TypeReference<Map<String, Links>> {
}
