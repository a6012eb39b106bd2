package com.downloader;

/** Stand-in for PRDownloader's listener: the download finished or failed. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
