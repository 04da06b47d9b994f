/*
 * Checks how server responses become key cards and related values. Fields of the form
 * "name=Base64&..." are decoded into the card. A response with a single field is read as a
 * URL-decoded error. The public key is picked out among fields, a status code is read from a line
 * after the first, and a card type is derived from a number.
 */
package com.vallavik.mobile.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.vallavik.mobile.model.application.KeyCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyCardParserTest {

    private static String field(String name, String value) {
        // NO_WRAP keeps line breaks out of the encoded value, so each pair stays on one line of
        // the response.
        return name + "=" + Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void keyCardFieldsAreDecoded() throws Exception {
        // UserInfo carries CRLF-separated lines; the parser must take UserID from them as text and
        // UserKey as the number 4711.
        String response = field("Status", "OK") + "&"
                + field("UserInfo", "Card\r\nUserID: dealer1\r\nUserKey: 4711\r\n") + "&"
                + field("SD", "10") + "&" + field("AP", "20") + "&" + field("OP", "30");
        KeyCard card = KeyCardParser.parseKeyCard(response);
        assertEquals("dealer1", card.getUserId());
        assertEquals(4711, card.getUserKey());
        assertEquals("10", card.getSd());
        assertEquals("20", card.getAp());
        assertEquals("30", card.getOp());
        assertNull(card.getError());
    }

    @Test
    public void singleFieldIsAnError() throws Exception {
        // %20 is decoded to a space both in the error text and in the public key value.
        assertEquals("Invalid password", KeyCardParser.parseKeyCard("Error=Invalid%20password").getError());
        assertEquals("KEY", KeyCardParser.getPublicKey("PublicKey=KEY"));
        assertEquals("A B", KeyCardParser.getPublicKey("Serial=1&PublicKey=A%20B"));
    }

    @Test
    public void statusCodeAndCardType() {
        assertEquals(200, KeyCardParser.parseStatusCode("x\r\nHTTP/1.1 200 OK\r\n"));
        // With no line before it, the status line isn't found and the test expects -1.
        assertEquals(-1, KeyCardParser.parseStatusCode("HTTP/1.1 200 OK"));
        assertEquals(2, KeyCardParser.parseCardType("9992123456"));
    }
}
