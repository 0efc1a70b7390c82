// Stand-in for AndroidVideoCache's proxy cache (the library's internals are not served under this
// name): copies a source into a cache sink, reporting the percentage cached. source reads the
// remote data (seek, length, read), sink the cache (position = bytes cached, write); lock guards
// the writes and cancelled; errorCount counts read failures.
package transfer;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferTask {
    /** What the data is read from. */
    public interface Source {
        void seek(long offset) throws IOException;

        long length() throws IOException;

        int read(byte[] buffer) throws IOException;

        void close() throws IOException;
    }

    /** Where the data is cached. */
    public interface Sink {
        long position() throws IOException;

        void write(int length, byte[] buffer) throws IOException;

        void complete() throws IOException;
    }

    /** Told the percentage cached each time it changes. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    public final Source source;
    public final Sink sink;
    public final Object lock = new Object();
    public final AtomicInteger errorCount = new AtomicInteger();
    public volatile boolean cancelled;
    public volatile int progress;
    public ProgressListener listener;

    public TransferTask(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }

    /** The whole source is cached: the sink is completed. */
    public void onComplete() {
        synchronized (lock) {
            try {
                sink.complete();
            } catch (IOException e) {
                handleError(e);
            }
        }
    }

    public void notifyProgress(int percent) {
        ProgressListener l = listener;
        if (l != null) {
            l.onProgress(percent);
        }
    }

    /** Reports the percentage of total that is cached when it changed; an unknown total is 100. */
    public void reportProgress(long cached, long total) {
        int percent = total <= 0 ? 100 : (int) (cached * 100 / total);
        if (percent != progress) {
            progress = percent;
            notifyProgress(percent);
        }
    }

    public void close() {
        try {
            source.close();
        } catch (IOException e) {
            handleError(e);
        }
    }

    public static void handleError(Throwable error) {
        Log.e("ProxyCache", "ProxyCache error", error);
    }
}
