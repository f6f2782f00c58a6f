// Stand-in for the Qiniu upload SDK's ResponseInfo (the cloud store can't exist here): the outcome of one upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** HTTP status of the upload, or -1 when the server could not be reached, -2 when cancelled. */
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status=" + statusCode + (error == null ? "" : ", error=" + error) + "}";
    }
}
