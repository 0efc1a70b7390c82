package com.cyrovio.uikit.group.service.entity;

/**
 * The expire value is kept as a String; its comment treats 0 as never expiring.
 */
public class GroupQr {
    public String qrcode;  //    二维码链接
    public int day;	//    有效期
    public String expire;	//    过期时间  0表示不过期
}
