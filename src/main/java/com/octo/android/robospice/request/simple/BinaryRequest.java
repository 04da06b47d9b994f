package com.octo.android.robospice.request.simple;

import com.octo.android.robospice.request.ProgressByteProcessor;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

import roboguice.util.temp.Ln;

/**
 * Base request to download a binary given its url. Subclasses implement
 * {@link #processStream(int, InputStream)} to process the downloaded stream.
 * {@link SmallBinaryRequest} and {@link BigBinaryRequest} are examples of such implementations.
 */
public abstract class BinaryRequest extends SpiceRequest<InputStream> {

    /**
     * Default buffer size for data download.
     */
    private final static int BUF_SIZE = 4096;
    protected String url;

    public BinaryRequest(String url) {
        super(InputStream.class);
        this.url = url;
    }

    @Override
    public InputStream loadDataFromNetwork() throws IOException {
        return download();
    }

    /**
     * This method downloads content from passed URL and processes the input
     * stream using implementation of {@link #processStream(int, InputStream)}
     * method.
     * 
     * @return processed input stream, e.g. file, because
     *         {@link #processStream(int, InputStream)} may download
     *         the stream to a file.
     * @throws IOException
     *             if any exception occurs during communication
     */
    public final InputStream download() throws IOException {
        try {
            URL url = new URL(this.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            // This is -1 when the length is not known. It is passed to the subclass unchanged, so
            // implementations must accept -1.
            int contentLength = urlConnection.getContentLength();
            return processStream(contentLength, urlConnection.getInputStream());
        } catch (MalformedURLException e) {
            Ln.e(e, "Unable to create URL");
            throw e;
        } catch (IOException e) {
            Ln.e(e, "Unable to download binary");
            throw e;
        }
    }

    public abstract InputStream processStream(int contentLength,
            InputStream inputStream) throws IOException;

    protected final String getUrl() {
        return url;
    }

    /**
     * Copies the stream in 4096-byte chunks until the end of the stream or until the reporter
     * returns false. The input stream is always closed, even when a read or the reporter throws.
     * The reporter's output is not closed here.
     */
    protected void readBytes(InputStream inputStream,
            ProgressByteProcessor progressReporter) throws IOException {
        final byte[] bytes = new byte[BUF_SIZE]; // buffer size
        try {
            int count;
            do {
                count = inputStream.read(bytes);
                // With a non-empty buffer, read returns -1 or at least one byte, so a zero count
                // never reaches the reporter.
                if (count == -1 || !progressReporter
                        .processBytes(bytes, 0, count)) {
                    break;
                }
            } while (true);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

}
