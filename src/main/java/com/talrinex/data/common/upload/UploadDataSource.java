package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

/**
 * File uploads. Every method reports later through its callback.
 */
public interface UploadDataSource {
    /**
     * filename is the name sent with the upload. filePath is the file that is read.
     */
    void request(String filename, String filePath, DataSourceCallbacks.StringCallback callback);
}
