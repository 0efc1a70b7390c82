/*
 * Starts a named thread with its own Looper as soon as it is constructed. run builds session on
 * that thread and then opens readyLatch, so callers must await the latch before reading session.
 */
package app.chat.util;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class SessionThread extends Thread {
    public volatile android.support.v4.media.session.s session;
    public final CountDownLatch readyLatch;
    public long startTime;

    public SessionThread(final String name) {
        this.session = null;
        this.readyLatch = new CountDownLatch(1);
        this.setName(name);
        this.start();
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.session = new android.support.v4.media.session.s(this, 11);
        this.readyLatch.countDown();
        Looper.loop();
    }
}
