// Bukkit server API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Keeps flat dotted keys, not nested sections as Bukkit does.
 */
public class FileConfiguration extends LinkedHashMap<String, Object> {
    private String header;

    private static boolean under(String key, String path) { return key.equals(path) || key.startsWith(path + "."); }
    public boolean contains(String path) { return keySet().stream().anyMatch(key -> under(key, path)); }
    public String getString(String path) { return containsKey(path) ? get(path).toString() : null; }
    public int getInt(String path) { return containsKey(path) ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public FileConfiguration options() { return this; }
    public void header(String header) { this.header = header; }
    public void set(String path, Object value) { if(value == null) keySet().removeIf(key -> under(key, path)); else put(path, value); }
    /**
     * A missing path gives an empty section here, whereas Bukkit returns null.
     */
    public FileConfiguration getConfigurationSection(String path) { FileConfiguration section = new FileConfiguration(); forEach((key, value) -> { if(key.startsWith(path + ".")) section.put(key.substring(path.length() + 1), value); }); return section; }
    /**
     * Ignores deep and lists only top-level keys; Bukkit with true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { Set<String> keys = new LinkedHashSet<>(); keySet().forEach(key -> keys.add(key.split("\\.")[0])); return keys; }

    public void load(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            if(text.startsWith("# ")) header = text.substring(2, text.indexOf('\n'));
            putAll(new Yaml().<Map<String, Object>>load(text));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save(File file) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dumpAsMap(this)).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
