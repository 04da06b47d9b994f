package com.vallavik.mobile.model.operator;

import java.util.List;

/**
 * An operator's details: the payment form's fields and the processor that takes its payments.
 */
public class Operator {

    private int id;
    private String name;
    private List<Field> fields;
    private Processor processor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    public Processor getProcessor() {
        return processor;
    }
}
