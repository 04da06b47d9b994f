package com.vallavik.crypt;

/**
 * What the signing library throws when a key cannot be opened, a password is wrong or a
 * signature does not verify. Unchecked: the native methods declare nothing.
 */
public class IPrivException extends RuntimeException {

    public IPrivException(String message) {
        super(message);
    }
}
