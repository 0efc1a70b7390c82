/*
 * Synced robot settings as public fields: status, inline switch, input placeholder, version, name,
 * timestamps and the robot's menu entries.
 */
package com.cyrovio.uikit.robot.entity;

import java.util.List;

public class WKSyncRobotEntity {
    public String robot_id;
    /**  1.可用 0:禁用 */
    public int status;
    public int inline_on; // 是否开启inline 0.关闭 1.开启
    public String placeholder; // 输入框占位提示
    public long version;
    public String username;
    public String created_at;
    public String updated_at;
    public List<WKRobotMenuEntity> menus;
}
