/*
 * Pairs an integer key id with a public key held as a string.
 */
package com.cyrovio.uikit.enity;

public class OneTimePreKey {
    public int key_id;
    public String pubkey;

}
