// Stands in for com.bumptech.glide.load.engine.r_2, Glide's EngineJob under its shrunk name: its
// constructor is package-private in the library, so a job is built here, in the same package.
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class r_2 extends EngineJob<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public r_2(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
               GlideExecutor animationExecutor, Engine engineJobListener, Engine resourceListener, Object pool) {
        super(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, engineJobListener,
                resourceListener, (Pools.Pool) pool);
    }
}
