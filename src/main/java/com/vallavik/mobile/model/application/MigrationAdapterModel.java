package com.vallavik.mobile.model.application;

/**
 * A migration row: a secret key file and the user id read from it.
 */
public class MigrationAdapterModel {

    private final String fileName;
    private final String keyAPCode;

    public MigrationAdapterModel(String fileName, String keyAPCode) {
        this.fileName = fileName;
        this.keyAPCode = keyAPCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getKeyAPCode() {
        return keyAPCode;
    }
}
