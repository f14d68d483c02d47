// Stand-in.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class ResourceManager {
    public static Map<String, JsonObject> listJson(String glob) {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob);
        Map<String, JsonObject> found = new TreeMap<>();
        try {
            for (var root : Collections.list(ResourceManager.class.getClassLoader().getResources(""))) {
                // Class path roots inside jars are skipped, while the real manager also reads
                // packs inside jars.
                if (!root.getProtocol().equals("file")) continue;
                Path folder = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(folder)) {
                    for (Path file : files.filter(file -> matcher.matches(folder.relativize(file))).toList()) {
                        found.put(folder.relativize(file).toString(), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
