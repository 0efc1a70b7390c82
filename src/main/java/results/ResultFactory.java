package results;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.j1_2;
import androidx.core.util.Consumer;

import app.camera.CameraInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Consumers of a new state, told apart by kind. Kind 4: a new quirk setting of the camera registry
 * (an h1_2: a = quirks on when the device has them, b = the quirk classes forced on, c = those
 * forced off) loads the device quirks again into CameraInitializer.configProvider.
 */
public final class ResultFactory implements Consumer<Object> {

    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 4) {
            throw new IllegalStateException("ResultFactory: no kind " + kind);
        }
        CameraInitializer.configProvider = new j1_2(loadQuirks((h1_2) value));
    }

    /**
     * The quirks in force under the settings: no device quirk is known to this build, so those are
     * the quirk classes forced on and not forced off, each made with its no-argument constructor.
     */
    private static List<Quirk> loadQuirks(h1_2 settings) {
        List<Quirk> quirks = new ArrayList<>();
        if (!(settings.b instanceof Collection)) {
            return quirks;
        }
        Collection<?> forcedOff = settings.c instanceof Collection ? (Collection<?>) settings.c : null;
        for (Object type : (Collection<?>) settings.b) {
            if (!(type instanceof Class) || !Quirk.class.isAssignableFrom((Class<?>) type)) {
                continue;
            }
            if (forcedOff != null && forcedOff.contains(type)) {
                continue;
            }
            try {
                quirks.add((Quirk) ((Class<?>) type).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // A quirk that can't be made without arguments is left out.
            }
        }
        return quirks;
    }
}
