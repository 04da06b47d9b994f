package com.vallavik.mobile.model.application;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a "keystore.<ap>" file: the key's name and its encrypted token.
 */
public class Key {

    private final String name;
    private final String key;

    @JsonCreator
    public Key(@JsonProperty("name") String name, @JsonProperty("key") String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
