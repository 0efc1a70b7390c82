/*
 * Holds one stream's settings (resolution, dynamic range, expected frame-rate range, optional
 * implementation options and a ZSL-disabled flag) in final fields, with value equality, a matching
 * hash and a readable string form. a() copies every field into a new h_2 object.
 */
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
    /**
     * A range from 0 to 0, built once in the static initializer.
     */
    public static final Range f;
    public final Size resolution;
    public final g0_2 implementationOptions;
    public final androidx.camera.core.y_2 dynamicRange;
    public final Range expectedFrameRateRange;
    public final boolean zslDisabled;

    static {
        Integer num = 0;
        f = new Range(num, num);
    }

    public StreamSpec(Size resolution, androidx.camera.core.y_2 dynamicRange, Range expectedFrameRateRange, g0_2 implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    /**
     * Copies all five fields one to one into a new h_2; this spec is unchanged because its fields
     * are final.
     */
    public final h_2 a() {
        h_2 builder = new h_2();
        builder.a = this.resolution;
        builder.b = this.dynamicRange;
        builder.c = this.expectedFrameRateRange;
        builder.d = this.implementationOptions;
        builder.e = this.zslDisabled;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StreamSpec) {
            StreamSpec streamSpec = (StreamSpec) obj;
            g0_2 options = this.implementationOptions;
            g0_2 otherOptions = streamSpec.implementationOptions;
            // Only implementationOptions may be null on either side; the other four are compared
            // by calling equals on this instance's values, so they must be non-null here.
            if (this.resolution.equals(streamSpec.resolution) && this.dynamicRange.equals(streamSpec.dynamicRange) && this.expectedFrameRateRange.equals(streamSpec.expectedFrameRateRange) && (options == null ? otherOptions == null : options.equals(otherOptions)) && this.zslDisabled == streamSpec.zslDisabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Runs the multiply-by-1000003-and-xor chain over the same five fields equals uses, so
        // equal specs hash alike; null options add 0, and the flag adds 1231 or 1237 as
        // Boolean.hashCode does.
        return (((((((((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.dynamicRange.hashCode()) * 1000003) ^ this.expectedFrameRateRange.hashCode()) * 1000003) ^ (this.implementationOptions != null ? this.implementationOptions.hashCode() : 0)) * 1000003) ^ (this.zslDisabled ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "StreamSpec{resolution=" + this.resolution + ", dynamicRange=" + this.dynamicRange + ", expectedFrameRateRange=" + this.expectedFrameRateRange + ", implementationOptions=" + this.implementationOptions + ", zslDisabled=" + this.zslDisabled + "}";
    }
}
