package com.cyrovio.base.net.entity;

/**
 * Answer of the multipart upload: the stored file's path and, for images and videos, its
 * thumbnail.
 */
public class UploadResultEntity {
    public String path;
    public String thumbnail;
}
