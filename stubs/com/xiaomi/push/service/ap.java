// Stand-in for an obfuscated class of the Xiaomi MiPush SDK's connection service (the vendor SDK
// is not served here). Callers use only its nested enum c: the bind state of a push channel.
package com.xiaomi.push.service;

public final class ap {
    private ap() {
    }

    public enum c {
        unbind,
        binding,
        binded
    }
}
