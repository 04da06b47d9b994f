package com.octo.android.robospice.request.simple;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Source of a {@link Bitmap} that is backed by a {@link File}.
 */
public interface IBitmapRequest {

    /**
     * @return the decoded {@link Bitmap}.
     * @throws IOException if the Bitmap could not be read.
     */
    Bitmap loadDataFromNetwork() throws IOException;

    /**
     * @return the {@link File} backing this source.
     */
    File getCacheFile();
}
