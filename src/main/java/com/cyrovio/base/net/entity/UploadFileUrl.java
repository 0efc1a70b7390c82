package com.cyrovio.base.net.entity;

/**
 * Answer of GET file/upload: where the file is to be posted.
 */
public class UploadFileUrl {
    public String url;
}
