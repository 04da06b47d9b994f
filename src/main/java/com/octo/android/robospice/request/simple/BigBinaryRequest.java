package com.octo.android.robospice.request.simple;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import roboguice.util.temp.Ln;

/**
 * Downloads the binary into the file passed to the constructor, then returns a new stream that
 * reads that file back.
 */
public class BigBinaryRequest extends BinaryRequest {

    protected File cacheFile;

    public BigBinaryRequest(String p_url, File p_cacheFile) {
        super(p_url);
        this.cacheFile = p_cacheFile;
    }

    @Override
    public InputStream processStream(int p_contentLength, InputStream p_inputStream) throws IOException {
        FileOutputStream v_fileOutputStream = null;
        try {
            // A failed timestamp update is only logged; the download still goes ahead and
            // overwrites the file.
            final boolean v_lastModificationDateChanged = this.cacheFile.setLastModified(System.currentTimeMillis());
            if (!v_lastModificationDateChanged) {
                Ln.d("Modification time of file %s could not be changed normally ", cacheFile.getAbsolutePath());
            }
            v_fileOutputStream = new FileOutputStream(cacheFile);
            final com.octo.android.robospice.request.ProgressByteProcessor v_downloadProgressListener = new com.octo.android.robospice.request.ProgressByteProcessor(this, v_fileOutputStream, p_contentLength);

            readBytes(p_inputStream, v_downloadProgressListener);
            // The file is reopened only after the whole copy has finished. The caller must close
            // this stream. The output stream is closed in the finally block even when the copy
            // throws.
            return new FileInputStream(cacheFile);
        } finally {
            IOUtils.closeQuietly(v_fileOutputStream);
        }
    }

    public File getCacheFile() {
        return cacheFile;
    }
}
