// Stand-in for s4.f, Glide's Executors (com.bumptech.glide.util): a = the main-thread executor.
package s4;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class f {
    public static final Executor a = Executors.mainThreadExecutor();

    private f() {
    }
}
