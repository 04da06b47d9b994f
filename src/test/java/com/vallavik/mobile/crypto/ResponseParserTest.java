/*
 * Checks reading "NAME=value\r\n" fields from a payment server response. Each getter returns the
 * text up to its line end, and a non-zero ERROR counts as an error. A missing text field gives "",
 * while a missing RESULT throws. Request ids are 20 characters ending in a zero-padded three-digit
 * counter.
 */
package com.vallavik.mobile.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseParserTest {

    private static final String RESPONSE =
            "ERROR=0\r\nRESULT=7\r\nAUTHCODE=A1\r\nTRANSID=555\r\nSESSION=S1\r\nREST=120.50\r\n";

    @Test
    public void readsEachFieldUpToItsLineEnd() {
        assertFalse(ResponseParser.hasError(RESPONSE));
        assertEquals(7, ResponseParser.getResult(RESPONSE));
        assertEquals("A1", ResponseParser.getAuthCode(RESPONSE));
        assertEquals("555", ResponseParser.getTransId(RESPONSE));
        assertEquals("S1", ResponseParser.getSession(RESPONSE));
        assertEquals("120.50", ResponseParser.getRest(RESPONSE));
        assertTrue(ResponseParser.hasError("ERROR=23\r\n"));
    }

    @Test
    public void missingFieldIsEmpty() {
        assertEquals("", ResponseParser.getAuthCode("ERROR=0\r\n"));
    }

    @Test(expected = NumberFormatException.class)
    public void missingResultThrows() {
        // RESULT is returned as an int, so with no RESULT line the number parse fails instead of
        // giving a default.
        ResponseParser.getResult("ERROR=0\r\n");
    }

    @Test
    public void requestIdIsTimestampAndThreeDigitCounter() {
        // A counter of 7 becomes "007", and the 17 characters before it come from the timestamp.
        String id = ResponseParser.createRequestId(7);
        assertEquals(20, id.length());
        assertTrue(id.endsWith("007"));
        assertTrue(ResponseParser.createRequestId(123).endsWith("123"));
    }
}
