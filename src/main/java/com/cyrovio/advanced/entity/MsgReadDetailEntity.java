/*
 * Plain holder pairing a name with a uid; both fields are public and mutable, with no checks.
 */
package com.cyrovio.advanced.entity;

public class MsgReadDetailEntity {
    public String name;
    public String uid;
}
