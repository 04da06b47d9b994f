/*
 * Saves a downloaded binary to a caller-supplied file and hands back a stream that reads that
 * file. BinaryRequest.download passes the content length and the connection stream to
 * processStream. processStream then writes the bytes to the file through readBytes and a
 * ProgressByteProcessor, and readBytes closes the input stream.
 */
package com.octo.android.robospice.request.simple;

import com.octo.android.robospice.request.ProgressByteProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import roboguice.util.temp.Ln;

public class BigBinaryRequest extends BinaryRequest {

    protected File cacheFile;

    public BigBinaryRequest(String url, File cacheFile) {
        super(url);
        this.cacheFile = cacheFile;
    }

    @Override
    public InputStream processStream(int contentLength, InputStream inputStream) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            // A failed timestamp update is only logged and the download goes on.
            final boolean lastModificationDateChanged = this.cacheFile.setLastModified(System.currentTimeMillis());
            if (!lastModificationDateChanged) {
                Ln.d("Modification time of file %s could not be changed normally ", cacheFile.getAbsolutePath());
            }
            // Opening the stream this way truncates any earlier contents of the file.
            fileOutputStream = new FileOutputStream(cacheFile);
            final ProgressByteProcessor downloadProgressListener = new ProgressByteProcessor(this, fileOutputStream, contentLength);

            readBytes(inputStream, downloadProgressListener);
            return new FileInputStream(cacheFile);
        } finally {
            // This runs after the returned stream is opened, and it ignores null if the file could
            // not be opened.
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    public File getCacheFile() {
        return cacheFile;
    }
}
