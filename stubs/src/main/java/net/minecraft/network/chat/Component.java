// Stand-in for Minecraft's text: a key, translated by the en_us files of the game and the mods.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public record Component(String key, Object... args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        List<String> ids = new ArrayList<>(List.of("minecraft"));
        FabricLoader.getInstance().getAllMods().forEach(mod -> ids.add(mod.get("id").getAsString()));
        for (String id : ids) {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), new TypeToken<Map<String, String>>() {}));
        }
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component empty() { return new Component(""); }
    /**
     * Uses String.format, so any Java format spec works; the game's translations accept only
     * %s-style placeholders.
     */
    public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
