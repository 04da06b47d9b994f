/*
 * Pulls NAME=value fields out of CRLF-terminated response text and builds request ids from the
 * current time and a counter. Each getter finds the first occurrence of its field name and returns
 * the text up to the next CRLF.
 */
package com.vallavik.mobile.crypto;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResponseParser {

    public static String getAuthCode(String resp) {
        return extractField(resp, "AUTHCODE=");
    }

    /**
     * An absent or non-numeric field throws NumberFormatException.
     */
    public static int getResult(String resp) {
        String result = extractField(resp, "RESULT=");
        return Integer.valueOf(result);
    }

    public static String getSession(String resp) {
        return extractField(resp, "SESSION=");
    }

    public static boolean hasError(String resp) {
        return Integer.valueOf(extractField(resp, "ERROR=")) != 0;
    }

    /**
     * A missing name gives "", and a present one must be followed by CRLF; e.g.
     * "RESULT=0\r\nERROR=0\r\n" with "RESULT=" gives "0".
     */
    private static String extractField(String resp, String pattern) {
        String field;
        int index = resp.indexOf(pattern);
        if (index == -1) {
            field = "";
        } else {
            field = resp.substring(index + pattern.length(),
                    resp.indexOf("\r\n", index + pattern.length() - 1));
        }
        return field;
    }

    /**
     * Seventeen timestamp digits followed by three counter digits, e.g. counter 7 ends the id with
     * "007".
     */
    public static String createRequestId(int requestCounter) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        return dateFormat.format(new Date(System.currentTimeMillis())) + padToThreeDigits(requestCounter);
    }

    /**
     * Valid for 0 to 999: 42 gives "042"; four or more digits make substring throw.
     */
    private static String padToThreeDigits(int number) {
        String str = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        sb.append("000".substring(0, 3 - str.length())).append(str);
        return sb.toString();
    }

    public static String getTransId(String response) {
        return extractField(response, "TRANSID=");
    }

    public static String getRest(String response) {
        return extractField(response, "REST=");
    }
}
