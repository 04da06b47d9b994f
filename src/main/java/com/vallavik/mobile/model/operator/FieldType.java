package com.vallavik.mobile.model.operator;

import android.text.InputType;

/**
 * Kind of a form field. Enum fields are shown as spinners and Html fields are not shown, so
 * neither takes text input.
 */
public enum FieldType {
    Text(InputType.TYPE_CLASS_TEXT),
    Number(InputType.TYPE_CLASS_NUMBER),
    Enum(InputType.TYPE_NULL),
    Html(InputType.TYPE_NULL);

    private final int type;

    FieldType(int type) {
        this.type = type;
    }

    /**
     * @return the InputType flags of the field's text input
     */
    public int getType() {
        return type;
    }
}
