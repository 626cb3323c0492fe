// Stand-in for Forge's ForgeConfigSpec: typed TOML config values over night-config, corrected as Forge does.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.fml.config.IConfigSpec;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);

    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /** Reads the file; writes it (every key, value and comment, in spec order) when absent or when something was corrected. */
    @Override
    public void load(Path file) {
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean existed = Files.exists(file);
        try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            try {
                cfg.load();
            } catch (ParsingException e) {
                LOGGER.warn("Config file {} could not be parsed, rewriting it with defaults: {}", file, e.getMessage());
                cfg.clear();
                existed = false;
            }
            CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
            for (ConfigValue<?> v : values) {
                Object raw = lookup(cfg, v.path);
                Object fixed = raw == null ? v.getDefault() : v.corrector.apply(raw);
                if (raw != null && !Objects.equals(raw, fixed))
                    LOGGER.warn("Incorrect key {} in {} was corrected from {} to {}", String.join(".", v.path), file, raw, fixed);
                v.raw = fixed;
                out.set(v.path, fixed);
                if (v.comment != null) out.setComment(v.path, v.comment);
            }
            sectionComments.forEach((path, comment) -> {
                if (out.get(path) == null) out.set(path, TomlFormat.newConfig(LinkedHashMap::new));
                out.setComment(path, comment);
            });
            if (!existed || !out.valueMap().equals(cfg.valueMap())) {
                cfg.clear();
                cfg.clearComments();
                cfg.putAll(out);
                cfg.putAllComments(out);
                cfg.save();
            }
        }
    }

    private static Object lookup(UnmodifiableConfig cfg, List<String> path) {
        Object cur = cfg;
        for (String key : path) {
            if (!(cur instanceof UnmodifiableConfig c)) return null;
            cur = c.valueMap().get(key);
        }
        return cur;
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        private final Supplier<T> defaultSupplier;
        final String comment;
        /** Returns the value itself when valid, else its corrected form (clamped or the default). */
        final Function<Object, Object> corrector;
        private final Function<Object, T> reader;
        Object raw;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier, String comment,
                    Function<Object, Object> corrector, Function<Object, T> reader) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.comment = comment;
            this.corrector = corrector;
            this.reader = reader;
        }

        /** The loaded value; the default while the config is not loaded. */
        @Override
        public T get() { return raw == null ? getDefault() : reader.apply(raw); }

        public T getDefault() { return defaultSupplier.get(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def, String comment) {
            super(path, () -> def, comment, o -> o instanceof Boolean ? o : def, o -> (Boolean) o);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max, String comment) {
            super(path, () -> def, comment, o -> clamp(o, def, min, max), o -> ((Number) o).intValue());
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max, String comment) {
            super(path, () -> def, comment, o -> clamp(o, def, min, max), o -> ((Number) o).doubleValue());
        }
    }

    /** Forge's Range: any number inside is kept, outside is clamped to the nearest bound, a non-number gets the default. */
    private static Object clamp(Object o, Number def, Number min, Number max) {
        if (!(o instanceof Number n)) return def;
        return n.doubleValue() < min.doubleValue() ? min : n.doubleValue() > max.doubleValue() ? max : o;
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder() {}

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder comment(String... comment) { return comment(String.join("\n", comment)); }

        public Builder push(String path) {
            current.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) sectionComments.put(List.copyOf(current), takeComment(null));
            return this;
        }

        public Builder pop() {
            if (current.isEmpty()) throw new IllegalStateException("pop() without push()");
            current.remove(current.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(List.of(path)), defaultValue, takeComment(null)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            String range = max == Integer.MAX_VALUE ? "> " + min : min == Integer.MIN_VALUE ? "< " + max : min + " ~ " + max;
            return add(new IntValue(fullPath(List.of(path)), defaultValue, min, max, takeComment("Range: " + range)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(List.of(path)), defaultValue, min, max, takeComment("Range: " + min + " ~ " + max)));
        }

        /** A list whose elements must pass {@code elementValidator}; invalid elements are dropped, a non-list gets the default. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                                                                       Predicate<Object> elementValidator) {
            Function<Object, Object> corrector = o -> {
                if (!(o instanceof List<?> list)) return defaultSupplier.get();
                return list.stream().allMatch(elementValidator) ? o : list.stream().filter(elementValidator).toList();
            };
            @SuppressWarnings("unchecked")
            Function<Object, List<? extends T>> reader = o -> (List<? extends T>) o;
            return add(new ConfigValue<>(fullPath(path), defaultSupplier, takeComment(null), corrector, reader));
        }

        public ForgeConfigSpec build() {
            if (!current.isEmpty()) throw new IllegalStateException("build() with unclosed sections " + current);
            return new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
        }

        private List<String> fullPath(List<String> path) {
            List<String> full = new ArrayList<>(current);
            full.addAll(path);
            if (values.stream().anyMatch(v -> v.path.equals(full))) throw new IllegalArgumentException("Config key defined twice: " + full);
            return List.copyOf(full);
        }

        private String takeComment(String extraLine) {
            String c = comment == null ? extraLine : extraLine == null ? comment : comment + "\n" + extraLine;
            comment = null;
            return c;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }
}
