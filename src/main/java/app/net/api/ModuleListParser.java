/*
 * Turns a JSON array into a list of AppModule objects, using one shared Moshi instance that can
 * build adapters for Kotlin classes by reflection.
 */
package app.net.api;

import com.cyrovio.base.entity.AppModule;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class ModuleListParser {

    public static final Moshi moshi = new Moshi.Builder()
            .addLast(new KotlinJsonAdapterFactory())
            .build();

    /**
     * Never returns null: a JSON null gives an empty list, and any exception while parsing, such
     * as malformed JSON, is swallowed and also gives a new empty list.
     */
    public static List<AppModule> parseModules(String json) {
        try {
            ParameterizedType mapType = (ParameterizedType)
                    Types.newParameterizedType(List.class, AppModule.class);

            List<AppModule> result =
                    (List<AppModule>) moshi.adapter(mapType).fromJson(json);

            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
