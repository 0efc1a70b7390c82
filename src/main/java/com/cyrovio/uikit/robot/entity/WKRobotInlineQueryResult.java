/*
 * Holds an inline query response: identifiers, type, next offset and a list of GIF entities.
 */
package com.cyrovio.uikit.robot.entity;

import java.util.List;

public class WKRobotInlineQueryResult {
    public String inline_query_sid;
    public String id;
    public String type;
    public String next_offset;
    public List<WKRobotGIFEntity> results;
}
