/*
 * Result holder with a single int field named exist.
 */
package com.cyrovio.login.entity;

public class VerfiCodeResult {
    public int exist;
}
