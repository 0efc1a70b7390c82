/*
 * Builds model loaders around a backing object picked by kind at construction: kind 1 holds an
 * e4.c_2, kind 2 a q_2, and every other kind one OkHttpClient shared by all instances. Calling a
 * then wraps that object: kind 0 gives an HTTP ModelLoaderImpl, kind 1 a data-image
 * ModelLoaderImpl, and anything else an f4.a_2.
 */
package app.image;

import okhttp3.OkHttpClient;

import e4.q_2;
import e4.s;
import e4.t_2;
import e4.y_2;

public final class LoaderFactory implements t_2
 {

    public static volatile okhttp3.OkHttpClient sharedDispatcher;
    public final int kind;
    public final Object dispatcher;

    public LoaderFactory(int kind)
 {

        this.kind = kind;
        switch (kind) {
            case 1:
                dispatcher = new e4.c_2(3);
                return;
            case 2:
                dispatcher = new q_2(0);
                return;
            default:
                {
                    // The shared client is created once and reused by every instance
                    if (sharedDispatcher == null) {
                        synchronized (LoaderFactory.class) {
                            if (sharedDispatcher == null) {
                                sharedDispatcher = ProtocolClientFactory.createProtocolClientBuilder();
                            }
                        }
                    }
                    okhttp3.OkHttpClient result = sharedDispatcher;
                    dispatcher = result;
                    return;
                }
        }
    }

    @Override
    public final s a(y_2 multiFactory)
 {

        switch (kind) {
            case 0:
                return new ModelLoaderImpl((okhttp3.Call.Factory) dispatcher, 0);
            case 1:
                return new ModelLoaderImpl((e4.c_2) dispatcher, 2);
            default:
                return new f4.a_2((q_2) dispatcher);
        }
    }
}
