// Stand-in.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.resources.ResourceManager;

public class MutableComponent implements Component {
    private static final Map<String, String> ENGLISH = new HashMap<>();
    private final String key;
    private final Object[] args;

    static {
        ResourceManager.listJson("assets/*/lang/en_us.json").values()
                .forEach(file -> file.entrySet().forEach(entry -> ENGLISH.put(entry.getKey(), entry.getValue().getAsString())));
    }

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Ignores the format; the game applies it to the style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    public String getString() {
        return String.format(ENGLISH.getOrDefault(key, key), Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray());
    }
}
