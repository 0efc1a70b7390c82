// Stands in for e4.m_2, a merged class of Glide's data fetchers under its shrunk name. Kind 1:
// ByteArrayLoader's fetcher - the bytes handed on as the converter (e4.c_2) makes them.
package e4;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class m_2 implements DataFetcher<Object> {
    private final byte[] model;
    private final c_2 converter;

    public m_2(byte[] model, c_2 converter, int kind) {
        if (kind != 1) {
            throw new IllegalStateException("m_2: no kind " + kind);
        }
        this.model = model;
        this.converter = converter;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        callback.onDataReady(converter.convert(model));
    }

    @Override
    public void cleanup() {
        // Nothing to release: the bytes are in memory.
    }

    @Override
    public void cancel() {
        // The data is ready at once, so there is nothing to stop.
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return converter.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
