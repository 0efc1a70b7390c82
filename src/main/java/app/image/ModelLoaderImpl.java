/*
 * Handles four kinds of image model in one class: kind 0 HTTP models fetched through an OkHttp
 * call factory, kind 1 byte arrays, kind 2 data-image strings, and any other kind files. Method a
 * reports whether a model is handled, and b pairs a cache key with a fetcher for it. The
 * dispatcher must be the call factory for kind 0 and an e4.c_2 otherwise.
 */
package app.image;

import e4.m_2;
import e4.r_2;
import e4.s;

import java.io.File;

public final class ModelLoaderImpl implements s {

    public final int kind;
    public final Object dispatcher;

    public ModelLoaderImpl(Object dispatcher, int kind)
 {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean a(Object model)
 {
        switch (kind) {
            case 0:
                {
                    e4.h_2 httpModel = (e4.h_2) model;
                    return true;
                }
            case 1:
                {
                    byte[] bytes = (byte[]) model;
                    return true;
                }
            case 2:
                // Only a string form starting with data:image passes, so data:image/png;base64,...
                // is accepted and photo.png is not.
                return model.toString().startsWith("data:image");
            default:
                {
                    File file = (File) model;
                    return true;
                }
        }
    }

    @Override
    public final r_2 b(Object o, int width, int height, a4.h_2 options)
 {

        switch (kind) {
            case 0:
                {
                    e4.h_2 httpModel = (e4.h_2) o;
                    AppContextHolder fetcher = new AppContextHolder((okhttp3.Call.Factory) dispatcher, httpModel);
                    return new r_2(httpModel, fetcher);
                }
            case 1:
                {
                    byte[] bytes = (byte[]) o;
                    return new r_2(new r4.d_2(bytes), new m_2(bytes, (e4.c_2) dispatcher, 1));
                }
            case 2:
                return new r_2(new r4.d_2(o), new b4.c_2(o.toString(), (e4.c_2) dispatcher, 1));
            default:
                {
                    File file = (File) o;
                    return new r_2(new r4.d_2(file), new b4.c_2(file, (e4.c_2) dispatcher, 2));
                }
        }
    }
}
