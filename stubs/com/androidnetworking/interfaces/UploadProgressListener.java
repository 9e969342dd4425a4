/*
 * Replacement of the Fast Android Networking library: progress of a request body being sent,
 * called on the main thread.
 */
package com.androidnetworking.interfaces;

public interface UploadProgressListener {

    void onProgress(long bytesUploaded, long totalBytes);
}
