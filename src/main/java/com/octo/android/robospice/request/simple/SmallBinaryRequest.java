package com.octo.android.robospice.request.simple;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Basic requests which cached the downloaded binary in memory.
 */
public class SmallBinaryRequest extends BinaryRequest {

    /**
     * Keeps the whole download in memory, so it suits only binaries small enough to fit in the
     * heap.
     */
    public SmallBinaryRequest(String p_url) {
        super(p_url);
    }

    /**
     * This implementation of
     * {@link BinaryRequest#processStream(int, InputStream)} stores the
     * whole stream in a byte array and returns it as a new input stream.
     */
    @Override
    public InputStream processStream(int p_contentLength, InputStream p_inputStream) throws IOException {
        // The buffer grows as data arrives. The content length goes only to the progress listener,
        // so -1 for an unknown length is harmless.
        final ByteArrayOutputStream v_byteArrayOutputStream = new ByteArrayOutputStream();
        final com.octo.android.robospice.request.ProgressByteProcessor v_downloadProgressListener = new com.octo.android.robospice.request.ProgressByteProcessor(this, v_byteArrayOutputStream, p_contentLength);

        readBytes(p_inputStream, v_downloadProgressListener);

        final byte[] v_bytesResult = v_byteArrayOutputStream.toByteArray();
        final ByteArrayInputStream v_result = new ByteArrayInputStream(v_bytesResult);
        return v_result;
    }
}
