/*
 * Holds one field of an operator's payment form. All its members are private and have only
 * getters, so nothing in this code sets them. The nested EnumField holds the choices of an
 * Enum-type field.
 */
package com.vallavik.mobile.model.operator;

import java.util.List;

/**
 * A field of an operator's payment form.
 */
public class Field {

    private String id;
    private String name;
    private FieldType type;
    private Mask mask;
    private String format;
    /**
     * required and maxSize are strings rather than a boolean and an int, so callers must parse
     * them.
     */
    private String required;
    private String maxSize;
    private String dependency;
    /**
     * Holds the choices for an Enum-type field and may be null for other types.
     */
    private List<EnumField> enumField;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FieldType getType() {
        return type;
    }

    public Mask getMask() {
        return mask;
    }

    public String getFormat() {
        return format;
    }

    public String getRequired() {
        return required;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getDependency() {
        return dependency;
    }

    public List<EnumField> getEnumField() {
        return enumField;
    }

    /**
     * A choice of an Enum field: the value sent and the label shown.
     */
    public static class EnumField {

        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
