// Stand-in for com.xiaomi.push.c_2, a job of the Xiaomi MiPush SDK's job scheduler (the vendor SDK
// is not served here): a() the job's id (a job with the same id replaces a scheduled one), run()
// its work.
package com.xiaomi.push;

public abstract class c_2 implements Runnable {
    public abstract int a();
}
