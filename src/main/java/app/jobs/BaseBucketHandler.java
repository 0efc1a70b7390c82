package app.jobs;

import com.xiaomi.push.d1_2;

/** Hears the server configuration the push service receives, to act on its host-bucket flag. */
public abstract class BaseBucketHandler {
    public abstract void refreshBucket(d1_2 info);
}
