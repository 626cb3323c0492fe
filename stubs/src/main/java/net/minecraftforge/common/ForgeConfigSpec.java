// Stand-in for Forge's ForgeConfigSpec: typed TOML values, corrected as Forge does.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.*;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Builder builder;
    private ForgeConfigSpec(Builder builder) { this.builder = builder; }

    // Rewrites the file (keys, values, comments) when absent, unparsable or corrected.
    @Override public void load(Path file) {
        UnmodifiableConfig in;
        try { in = new TomlParser().parse(Files.readString(file)); } catch (IOException | ParsingException e) { in = null; }
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : builder.values) {
            out.set(v.path, v.raw = v.corrector.apply(in == null ? null : in.get(v.path)));
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        builder.sectionComments.forEach(out::setComment);
        if (in != null && out.valueMap().equals(in.valueMap())) return;
        try { Files.createDirectories(file.toAbsolutePath().getParent()); } catch (IOException e) { throw new UncheckedIOException(e); }
        new TomlWriter().write(out, file, WritingMode.REPLACE);
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        String comment;
        final Supplier<T> defaultSupplier;
        final UnaryOperator<Object> corrector; // valid value kept, else clamped or the default (also for absent = null)
        Object raw;
        ConfigValue(Supplier<T> defaultSupplier, UnaryOperator<Object> corrector) { this.defaultSupplier = defaultSupplier; this.corrector = corrector; }

        @SuppressWarnings("unchecked")
        T read(Object raw) { return (T) raw; }
        @Override public T get() { return raw == null ? getDefault() : read(raw); }
        public T getDefault() { return defaultSupplier.get(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        /**
         * Only a Boolean is kept; a string "true" or "false", which Forge accepts, becomes the
         * default.
         */
        BooleanValue(boolean def) { super(() -> def, o -> o instanceof Boolean ? o : def); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) { super(() -> def, o -> clamp(o, def, min, max)); }
        @Override Integer read(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(() -> def, o -> clamp(o, def, min, max)); }
        @Override Double read(Object raw) { return ((Number) raw).doubleValue(); }
    }

    // Forge's Range: out of range clamps to the nearest bound.
    private static Object clamp(Object o, Number def, Number min, Number max) {
        return !(o instanceof Number n) ? def : n.doubleValue() < min.doubleValue() ? min : n.doubleValue() > max.doubleValue() ? max : o;
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;
        public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }

        public Builder push(String path) {
            current.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) sectionComments.put(List.copyOf(current), comment);
            comment = null;
            return this;
        }

        public Builder pop() { current.remove(current.size() - 1); return this; }
        /**
         * Keeps the path as one key, while Forge splits a dotted path into nested sections.
         */
        public BooleanValue define(String path, boolean defaultValue) { return add(List.of(path), null, new BooleanValue(defaultValue)); }
        /**
         * A dotted path also stays one key here, where Forge nests it.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(List.of(path), "Range: " + min + " ~ " + max, new IntValue(defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(List.of(path), "Range: " + min + " ~ " + max, new DoubleValue(defaultValue, min, max)); }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(path, null, new ConfigValue<>(defaultSupplier, o -> !(o instanceof List<?> list) ? defaultSupplier.get()
                    : list.stream().allMatch(elementValidator) ? o : list.stream().filter(elementValidator).toList()));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(this); }

        private <V extends ConfigValue<?>> V add(List<String> path, String rangeComment, V value) {
            value.path = Stream.concat(current.stream(), path.stream()).toList();
            value.comment = comment == null ? rangeComment : rangeComment == null ? comment : comment + "\n" + rangeComment;
            comment = null;
            values.add(value);
            return value;
        }
    }
}
