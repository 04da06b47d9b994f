/*
 * Starts a local HTTP server that returns a fixed seven-byte body at /logo.png. It then checks
 * that the small binary request returns exactly those bytes from memory. It also checks that the
 * big one returns them and writes the same bytes to a file in a temporary folder.
 */
package com.octo.android.robospice.request.simple;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;

public class BinaryRequestTest {

    /**
     * Includes 0 and 0xFF so the byte comparisons cover values outside printable text.
     */
    private static final byte[] BYTES = {0, 1, 2, (byte) 0xFF, 'p', 'n', 'g'};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String url;

    @Before
    public void serve() throws IOException {
        // Other tests in this JVM point http at the payment server's proxy; this one fetches directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Port 0 lets the system pick a free port, which is read back after start to build the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The exact length is given, so the response carries a fixed Content-Length of
                // seven bytes.
                exchange.sendResponseHeaders(200, BYTES.length);
                OutputStream body = exchange.getResponseBody();
                body.write(BYTES);
                body.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
    }

    @After
    public void stop() {
        // Stops with no delay so the port is released before the next test starts its own server.
        server.stop(0);
    }

    @Test
    public void downloadsToMemory() throws Exception {
        InputStream result = new SmallBinaryRequest(url).loadDataFromNetwork();
        assertArrayEquals(BYTES, IOUtils.toByteArray(result));
    }

    @Test
    public void downloadsToFile() throws Exception {
        File file = folder.newFile("logo.png");
        InputStream result = new BigBinaryRequest(url, file).loadDataFromNetwork();
        assertArrayEquals(BYTES, IOUtils.toByteArray(result));
        result.close();
        // Reading the file after the returned stream is closed checks that the download was also
        // kept on disk.
        assertArrayEquals(BYTES, Files.readAllBytes(file.toPath()));
    }
}
