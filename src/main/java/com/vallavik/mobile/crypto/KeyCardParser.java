/*
 * Parses "&"-separated, URL-encoded name=value responses into a public key string or a KeyCard,
 * and reads a status code and a card type from other text. In the multi-parameter form each value
 * is Base64 text that is decoded and then read by its position; the single-parameter form carries
 * one plain value.
 */
package com.vallavik.mobile.crypto;

import android.util.Base64;

import com.vallavik.mobile.model.application.KeyCard;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyCardParser {


    /**
     * With several parameters the second must begin with "PublicKey=", which is cut off after
     * URL-decoding, e.g. "a=1&PublicKey=XYZ" gives "XYZ"; otherwise the text after "=" in the only
     * parameter is returned.
     */
    public static String getPublicKey(String response) throws UnsupportedEncodingException {

        List<String> list = Arrays.asList(response.split("&"));
        if (list.size() > 1) {
            String key = URLDecoder.decode(list.get(1), "utf-8");
            return key.substring("PublicKey=".length());
        } else {
            return splitParameter(list.get(0))[1];
        }
    }


    /**
     * Needs at least five parameters: decoded values two to four, counting from zero, build the
     * card, and value one is user-info text that fillKeyCard reads. A single parameter yields a
     * card built from its one URL-decoded value.
     */
    public static KeyCard parseKeyCard(String response) throws UnsupportedEncodingException {

        List<String> keyCard = Arrays.asList(response.split("&"));
        if (keyCard.size() > 1) {
            List<String> parsedKeyCard = new ArrayList<String>();
            for (String token : keyCard) {
                token = decodeToken(token);
                parsedKeyCard.add(token);
            }
            KeyCard card = new KeyCard(parsedKeyCard.get(2), parsedKeyCard.get(3),
                    parsedKeyCard.get(4));
            String userInfo = parsedKeyCard.get(1);
            return fillKeyCard(userInfo, card);
        } else {
            String[] parsed = splitParameter(keyCard.get(0));
            return new KeyCard(parsed[1]);
        }
    }

    /**
     * Takes the second CRLF-separated line and its second whitespace token, e.g. "X\r\nHTTP/1.1
     * 200 OK" gives 200; fewer lines or tokens give -1, and a non-numeric token throws
     * NumberFormatException.
     */
    public static int parseStatusCode(String response) {
        int status = -1;
        String[] splitArray = response.split("\r\n");
        if (splitArray.length > 1) {
            splitArray = splitArray[1].split("[\\s]+");
            if (splitArray.length > 1) {
                status = Integer.valueOf(splitArray[1]);
            }
        }
        return status;

    }

    /**
     * Returns the UTF-8 text of the Base64 value after "=", or "" when the parameter has no value.
     */
    private static String decodeToken(String token) throws UnsupportedEncodingException {
        String[] splitArray = splitParameter(token);
        if (splitArray.length > 1) {
            byte[] bytes = Base64.decode(splitArray[1], Base64.DEFAULT);
            token = new String(bytes, "utf-8");
            System.out.println("decodeToken : " + token);
            return token;
        }
        return "";
    }

    private static String[] splitParameter(String parameter) throws UnsupportedEncodingException {
        String param = URLDecoder.decode(parameter, "utf-8");
        return param.split("=");
    }

    /**
     * The second CRLF line must read "label: userId" and the third "label: number"; the text after
     * the first ":" is trimmed, e.g. "Key: 42" sets user key 42.
     */
    private static KeyCard fillKeyCard(String userInfo, KeyCard card) {

        List<String> userInfoLines = Arrays.asList(userInfo.split("\r\n"));
        String userId = userInfoLines.get(1);
        card.setUserId(userId.split(":")[1].trim());
        String userKey = userInfoLines.get(2);
        card.setUserKey(Integer.valueOf(userKey.split(":")[1].trim()));
        return card;
    }


    /**
     * Reads the fourth character as a digit, e.g. "1234" gives 4; shorter or non-digit input
     * throws.
     */
    public static int parseCardType(String cardNumber) {
        return Integer.valueOf(cardNumber.subSequence(3, 4).toString());
    }

}
