// Stand-in for Fabric Loader's server launcher: reads fabric.mod.json and calls every "main"
// entrypoint. It weaves no mixins.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ModInitializer;

public final class KnotServer {
    public static void main(String[] args) throws Exception {
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
    }

    /** Creates the entrypoint objects that fabric.mod.json lists under the key. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(
                KnotServer.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"), JsonObject.class);
        List<T> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Only class names work here; Fabric Loader also accepts Class::member references.
            created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }
}
