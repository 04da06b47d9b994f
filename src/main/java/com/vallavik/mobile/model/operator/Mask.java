package com.vallavik.mobile.model.operator;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Input mask of a form field: a pattern with "*" for each typed character, or a password field
 * with no pattern. The server writes it in the short form MaskDeserializer reads; the cache keeps
 * it as an object with these two properties.
 */
public class Mask {

    private final String mask;
    private final boolean password;

    @JsonCreator
    public Mask(@JsonProperty("mask") String mask, @JsonProperty("password") boolean password) {
        this.mask = mask;
        this.password = password;
    }

    public String getMask() {
        return mask;
    }

    public boolean isPassword() {
        return password;
    }
}
