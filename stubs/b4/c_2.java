// Stands in for b4.c_2, a merged class of Glide's local data fetchers under its shrunk name: kind 1
// fetches a data URL's data through the decoder (DataUrlLoader's fetcher), kind 2 opens a file
// through the opener (FileLoader's fetcher); the data is closed on cleanup.
package b4;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;

public final class c_2 implements DataFetcher<Object> {
    private final Object source;
    private final e4.c_2 reader;
    private final int kind;
    private Object data;

    public c_2(Object source, e4.c_2 reader, int kind) {
        if (kind != 1 && kind != 2) {
            throw new IllegalStateException("b4.c_2: no kind " + kind);
        }
        this.source = source;
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        try {
            data = kind == 1 ? reader.decode((String) source) : reader.open((File) source);
            callback.onDataReady(data);
        } catch (IllegalArgumentException | IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                reader.close(data);
            } catch (IOException e) {
                // Ignored: the data is no longer used.
            }
        }
    }

    @Override
    public void cancel() {
        // Local data is read at once, so there is nothing to stop.
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return reader.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
