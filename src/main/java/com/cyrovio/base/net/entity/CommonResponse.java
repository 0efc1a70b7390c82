package com.cyrovio.base.net.entity;

/**
 * The body most calls answer with: status 200 for success, otherwise an error with its message.
 */
public class CommonResponse {
    public int status;
    public String msg;
}
