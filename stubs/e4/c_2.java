// Stands in for e4.c_2, a merged class of Glide's model loaders under its shrunk name: the step
// that turns a model's source into the data a loader hands on. Kind 3: to an InputStream - a
// base64 "data:image" URL decoded (DataUrlLoader's decoder), a byte array read (ByteArrayLoader's
// converter), a file opened (FileLoader's opener); close ends the stream.
package e4;

import android.util.Base64;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class c_2 implements DataUrlLoader.DataDecoder<Object>, ByteArrayLoader.Converter<Object>,
        FileLoader.FileOpener<Object> {

    private static final String DATA_SCHEME_IMAGE = "data:image";
    private static final String BASE64_TAG = ";base64";

    public final int kind;

    public c_2(int kind) {
        if (kind != 3) {
            throw new IllegalStateException("c_2: no kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object decode(String url) throws IllegalArgumentException {
        if (!url.startsWith(DATA_SCHEME_IMAGE)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!url.substring(0, commaIndex).endsWith(BASE64_TAG)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT));
    }

    @Override
    public Object convert(byte[] model) {
        return new ByteArrayInputStream(model);
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<Object> getDataClass() {
        return (Class) InputStream.class;
    }
}
