package com.vallavik.mobile.model.application;

import java.util.List;

/**
 * Ids of the operators the access point may pay.
 */
public class OperatorFilter {

    private List<Integer> operators;

    public List<Integer> getOperators() {
        return operators;
    }
}
