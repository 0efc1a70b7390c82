/*
 * Holds a single URL string in a public field named url.
 */
package com.cyrovio.uikit.group.service.entity;

public class H5ConfirmUrl  {
    public String url;	//    URL地址
}
