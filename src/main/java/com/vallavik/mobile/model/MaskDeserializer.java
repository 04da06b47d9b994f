package com.vallavik.mobile.model;

import com.vallavik.mobile.model.operator.Mask;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads a mask as the server's catalogue writes it: a string that is either the pattern, with "*"
 * for each typed character (e.g. "+7 (***) ***-**-**"), or "password" for a hidden input. An
 * empty string is no mask, as the service's mapper treats empty strings for other objects.
 */
public class MaskDeserializer extends JsonDeserializer<Mask> {

    private static final String PASSWORD = "password";

    @Override
    public Mask deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String value = parser.getValueAsString();
        if (value.isEmpty()) {
            return null;
        }
        return PASSWORD.equals(value) ? new Mask(null, true) : new Mask(value, false);
    }
}
