/*
 * Per-user key bundle: identity key, signed prekey with signature and id, registration id, and one
 * one-time prekey.
 */
package com.cyrovio.uikit.enity;

public class WKSignalData {
    public String uid;
    public String identity_key;
    public String signed_pubkey;
    public String signed_signature;
    public int signed_prekey_id;
    public int registration_id;
    public OneTimePreKey onetime_prekey;

}
