/*
 * Wraps a single string field, data, with no other members or logic.
 */
package com.cyrovio.uikit.enity;

public class UserQr {
    // 二维码字符串
    public String data;
}
