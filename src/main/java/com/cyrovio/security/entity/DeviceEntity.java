/*
 * Plain holder for one device's id, name, model, last login and self fields.
 */
package com.cyrovio.security.entity;

public class DeviceEntity {
  public String device_id;
  public String device_name;
  public String device_model;
  public String last_login;
  public int self;
}
