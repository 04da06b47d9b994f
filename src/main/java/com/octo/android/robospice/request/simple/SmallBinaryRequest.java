package com.octo.android.robospice.request.simple;

import com.octo.android.robospice.request.ProgressByteProcessor;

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
    public SmallBinaryRequest(String url) {
        super(url);
    }

    /**
     * This implementation of
     * {@link BinaryRequest#processStream(int, InputStream)} stores the
     * whole stream in a byte array and returns it as a new input stream.
     */
    @Override
    public InputStream processStream(int contentLength, InputStream inputStream) throws IOException {
        // The buffer grows as data arrives. The content length goes only to the progress listener,
        // so -1 for an unknown length is harmless.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ProgressByteProcessor downloadProgressListener = new ProgressByteProcessor(this, byteArrayOutputStream, contentLength);

        readBytes(inputStream, downloadProgressListener);

        final byte[] bytesResult = byteArrayOutputStream.toByteArray();
        return new ByteArrayInputStream(bytesResult);
    }
}
