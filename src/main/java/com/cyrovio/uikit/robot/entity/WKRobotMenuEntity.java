/*
 * Plain data for one robot menu command, with its robot id and timestamps.
 */
package com.cyrovio.uikit.robot.entity;

public class WKRobotMenuEntity {
    public String cmd;
    public String type;
    public String remark;
    public String created_at;
    public String updated_at;
    public String robot_id;
}
