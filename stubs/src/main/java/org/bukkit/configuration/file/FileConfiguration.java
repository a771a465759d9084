// Bukkit stand-in: a config.yml; a dotted path names nested sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> data = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		try(Reader in = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if(loaded != null) data.putAll(loaded);
		} catch(IOException e) {
		}
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(data).getBytes());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	@SuppressWarnings("unchecked")
	public void copyDefaults(boolean copy) {
		for(String path : defaults.keySet()) {
			if(!copy || contains(path)) continue;
			Map<String, Object> section = data;
			String[] keys = path.split("\\.");
			for(int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], defaults.get(path));
		}
	}

	public boolean contains(String path) {
		return getString(path) != null;
	}

	/**
	 * Only loaded data is read here; Bukkit falls back to values given by addDefault.
	 */
	public String getString(String path) {
		Object value = data;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return Objects.toString(value, null);
	}
}
