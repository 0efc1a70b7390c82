/*
 * Plain holder of one login device's id, name, model and last-login fields.
 */
package com.cyrovio.uikit.enity;

public class Device {
    public String device_id;
    public String device_name;
    public String device_model;
    public String last_login;
    public long id;
    public int self;
}
