/*
 * Server reply for a scanned code: forward, type and a raw data map.
 */
package com.cyrovio.scan.entity;

import java.util.Map;

public class ScanResult {
    public String forward;
    public String type;
    public Map data;
}
