/*
 * Plain holder for one GIF item: its URL, width, height and empty flag.
 */
package com.cyrovio.uikit.robot.entity;

public class WKRobotGIFEntity {
    public String url;
    public int width;
    public int height;
    public boolean isNull; // 是否为表示该条目为空格
}
