package com.vallavik.mobile.model.operator;

import java.util.List;

/**
 * The operators the get_op query returns.
 */
public class Operators {

    private List<Operator> operators;

    public List<Operator> getOperators() {
        return operators;
    }
}
