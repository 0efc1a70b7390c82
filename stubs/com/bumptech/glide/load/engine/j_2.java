// Stands in for j_2, Glide's DecodeJob under its shrunk name: built, as Glide's job pool factory
// builds one, from the disk cache provider and the pool it returns to (the constructor is
// package-private in the library; this subclass in its package hands on to it).
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

public class j_2 extends DecodeJob<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public j_2(Object diskCacheProvider, Pools.Pool<?> pool) {
        super((DecodeJob.DiskCacheProvider) diskCacheProvider, (Pools.Pool) pool);
    }
}
