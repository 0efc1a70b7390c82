// Stands in for com.bumptech.glide.load.engine.m_2, Glide's Engine.EngineJobFactory (package-private)
// under its shrunk name: the executors a new job runs on (b disk cache, c source, d unlimited source,
// e animation), the engine as job listener (f) and as resource listener (g), and the pool that
// recycles jobs (h). The same name is datatransport's provider of the uploader that the transport hub
// factory (com.google.common.reflect.x_2) reads: get() = the instance it was given (i).
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class m_2 {
    public GlideExecutor b;
    public GlideExecutor c;
    public GlideExecutor d;
    public GlideExecutor e;
    public Engine f;
    public Engine g;
    public Pools.Pool<?> h;
    public Object i;

    public Object get() {
        return i;
    }
}
