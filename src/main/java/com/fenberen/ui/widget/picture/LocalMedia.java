package com.fenberen.ui.widget.picture;

import java.io.Serializable;

/**
 * One picture (or video) of a list to show or upload: its local path or URL, the path of its
 * compressed copy, and the address the server gave it after upload.
 */
public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private String serverUrl;
    private String serverVideoUrl;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The compressed copy's path; the original path until a compression has set one.
     */
    public String getCompressPath() {
        return compressPath != null ? compressPath : path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerVideoUrl() {
        return serverVideoUrl;
    }
}
