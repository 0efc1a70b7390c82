package app.security2;

import android.os.Build;

import androidx.camera.core.c_2;

import motion.j_2;

public final class RootKeyHolder {
    /**
     * Null until initRootKey runs; each call replaces it.
     */
    public byte[] rootKey;

    public RootKeyHolder() {
        rootKey = null;
    }

    // Derives the root key with SHA-1 below Android O and SHA-256 from Android O on.
    public final void initRootKey(String pw, String aad, String oaepLabel, byte[] nonce) {
        // The branches differ only in the final flag passed to j_2.j.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            c_2.h("RootKeyUtil", "initRootKey: sha1");
            rootKey = j_2.j(pw, aad, oaepLabel, nonce, false);
        } else {
            c_2.h("RootKeyUtil", "initRootKey: sha256");
            rootKey = j_2.j(pw, aad, oaepLabel, nonce, true);
        }
    }
}
