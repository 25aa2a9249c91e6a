// Stand-in for Forge: ForgeConfigSpec, values defined through a Builder and read from a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String[]> sectionComments;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String[]> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = sectionComments;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    /** Host hook: every value is reset, then read from the file when it exists; an absent file is written with the defaults. */
    public void load(Path file) {
        this.file = file;
        Map<List<String>, Object> data = Map.of();
        if (Files.exists(file)) {
            try {
                data = new Toml(Files.readString(file, StandardCharsets.UTF_8)).parse();
            } catch (IOException | RuntimeException e) {
                System.err.println("[config] " + file + ": " + e.getMessage() + "; defaults used");
            }
        }
        for (ConfigValue<?> v : values) v.load(data.get(v.path));
        // Only an absent file gets written; missing keys, corrected values and keys outside the
        // spec stay as they are in the file, whereas Forge corrects the file and saves it.
        if (!Files.exists(file)) save();
    }

    /** Writes every value (the loaded or set one, else the default) with its comments as plain TOML. */
    public void save() {
        if (file == null) return;
        StringBuilder sb = new StringBuilder();
        Map<List<String>, List<ConfigValue<?>>> tables = new LinkedHashMap<>();
        for (ConfigValue<?> v : values) {
            for (int k = 1; k < v.path.size() - 1; k++) tables.computeIfAbsent(v.path.subList(0, k), t -> new ArrayList<>());
            tables.computeIfAbsent(v.path.subList(0, v.path.size() - 1), t -> new ArrayList<>()).add(v);
        }
        List<List<String>> order = new ArrayList<>(tables.keySet());
        order.sort(Comparator.comparing(p -> !p.isEmpty())); // top-level keys before any table
        for (List<String> table : order) {
            String indent = "\t".repeat(table.size());
            if (!table.isEmpty()) {
                sb.append('\n');
                for (String c : sectionComments.getOrDefault(table, new String[0])) sb.append("\t".repeat(table.size() - 1)).append('#').append(c).append('\n');
                sb.append("\t".repeat(table.size() - 1)).append('[').append(String.join(".", table.stream().map(ForgeConfigSpec::key).toList())).append("]\n");
            }
            for (ConfigValue<?> v : tables.get(table)) {
                for (String c : v.comment) sb.append(indent).append('#').append(c).append('\n');
                if (v.range != null) sb.append(indent).append("#Range: ").append(v.range).append('\n');
                sb.append(indent).append(key(v.path.get(v.path.size() - 1))).append(" = ").append(toToml(v.get())).append('\n');
            }
        }
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[config] cannot write " + file + ": " + e.getMessage());
        }
    }

    private static String key(String k) {
        return k.matches("[A-Za-z0-9_-]+") ? k : toToml(k);
    }

    private static String toToml(Object o) {
        if (o instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t") + '"';
        if (o instanceof Double d) return d.isNaN() ? "nan" : d.isInfinite() ? (d > 0 ? "inf" : "-inf") : d.toString();
        if (o instanceof List<?> l) return "[" + String.join(", ", l.stream().map(ForgeConfigSpec::toToml).toList()) + "]";
        return String.valueOf(o);
    }

    private static List<String> split(String path) {
        return List.of(path.split("\\."));
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String[]> sectionComments = new HashMap<>();
        private String[] comment = new String[0];

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            current.addAll(path);
            if (comment.length > 0) sectionComments.put(List.copyOf(current), comment);
            comment = new String[0];
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > current.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + current);
            for (int i = 0; i < count; i++) current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return define(path, defaultValue, o -> o != null && defaultValue.getClass().isAssignableFrom(o.getClass()));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return define(path, () -> defaultValue, validator);
        }

        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
            return add(new ConfigValue<>(path(path), defaultSupplier, validator, o -> defaultSupplier.get(), null));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), () -> defaultValue, o -> o instanceof Boolean, o -> defaultValue, null));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // The range comment is always "min ~ max"; Forge's integer range reads "> min" when
            // max is Integer.MAX_VALUE and "< max" when min is Integer.MIN_VALUE.
            return add(new IntValue(path(path), () -> defaultValue, inRange(Integer.class, min, max), clamp(Integer.class, min, max, defaultValue), min + " ~ " + max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(path(path), () -> defaultValue, inRange(Long.class, min, max), clamp(Long.class, min, max, defaultValue), min + " ~ " + max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), () -> defaultValue, inRange(Double.class, min, max), clamp(Double.class, min, max, defaultValue), min + " ~ " + max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return list(path(path), defaultSupplier, elementValidator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineListAllowEmpty(path, () -> defaultValue, elementValidator);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            List<String> full = new ArrayList<>(current);
            full.addAll(path);
            return list(List.copyOf(full), defaultSupplier, elementValidator, true);
        }

        // Invalid elements are dropped; a list that is not a list, or (unless allowed) ends up empty, becomes the default.
        private <T> ConfigValue<List<? extends T>> list(List<String> path, Supplier<List<? extends T>> def, Predicate<Object> element, boolean allowEmpty) {
            return add(new ConfigValue<>(path, def, o -> o instanceof List<?> l && (allowEmpty || !l.isEmpty()) && l.stream().allMatch(element), o -> {
                if (!(o instanceof List<?> l)) return def.get();
                List<Object> kept = new ArrayList<>(l);
                kept.removeIf(element.negate());
                return kept.isEmpty() && !allowEmpty ? def.get() : kept;
            }, null));
        }

        private static <V extends Comparable<? super V>> Predicate<Object> inRange(Class<V> type, V min, V max) {
            return o -> type.isInstance(o) && type.cast(o).compareTo(min) >= 0 && type.cast(o).compareTo(max) <= 0;
        }

        // As Forge's Range.correct: a value of another type becomes the default, one out of range is clamped.
        private static <V extends Comparable<? super V>> UnaryOperator<Object> clamp(Class<V> type, V min, V max, V def) {
            return o -> !type.isInstance(o) ? def : type.cast(o).compareTo(min) < 0 ? min : type.cast(o).compareTo(max) > 0 ? max : o;
        }

        private List<String> path(String key) {
            List<String> full = new ArrayList<>(current);
            full.addAll(split(key));
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ((ConfigValue<?>) value).comment = comment;
            comment = new String[0];
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            // Nothing checks for a comment left with no value after it; Forge's build throws in
            // that case.
            return new ForgeConfigSpec(values, sectionComments);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final Predicate<Object> validator;
        private final UnaryOperator<Object> corrector;
        private final String range;
        private String[] comment = new String[0];
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier, Predicate<Object> validator, UnaryOperator<Object> corrector, String range) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
            this.corrector = corrector;
            this.range = range;
        }

        @SuppressWarnings("unchecked")
        private void load(Object raw) {
            if (raw instanceof Integer i && getDefault() instanceof Long) raw = i.longValue();
            Object v = raw == null || validator.test(raw) ? raw : corrector.apply(raw);
            if (raw != null && v != raw) System.err.println("[config] Incorrect value " + String.join(".", path) + " = " + raw + ", corrected to " + v);
            value = (T) v;
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        public T get() {
            return value != null ? value : defaultSupplier.get();
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        public void set(T value) {
            this.value = value;
        }

        public void save() {
            if (spec != null) spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> p, Supplier<Boolean> d, Predicate<Object> v, UnaryOperator<Object> c, String r) { super(p, d, v, c, r); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> p, Supplier<Integer> d, Predicate<Object> v, UnaryOperator<Object> c, String r) { super(p, d, v, c, r); }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> p, Supplier<Long> d, Predicate<Object> v, UnaryOperator<Object> c, String r) { super(p, d, v, c, r); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> p, Supplier<Double> d, Predicate<Object> v, UnaryOperator<Object> c, String r) { super(p, d, v, c, r); }
    }

    /** A TOML subset: tables, dotted keys, strings, integers, floats, booleans, arrays, comments. */
    private static final class Toml {
        private final String s;
        private int i;
        private final Map<List<String>, Object> out = new HashMap<>();

        Toml(String s) {
            this.s = s;
        }

        Map<List<String>, Object> parse() {
            List<String> table = List.of();
            while (true) {
                skip(true);
                if (i >= s.length()) return out;
                if (s.charAt(i) == '[') {
                    i++;
                    if (peek() == '[') throw error("arrays of tables are not supported");
                    table = keys();
                    expect(']');
                } else {
                    List<String> k = new ArrayList<>(table);
                    k.addAll(keys());
                    expect('=');
                    skip(false);
                    // A repeated key overwrites the earlier one; TOML makes a duplicate key an
                    // error.
                    out.put(List.copyOf(k), value());
                }
                skip(false);
                if (i < s.length() && s.charAt(i) != '\n' && s.charAt(i) != '\r') throw error("end of line expected");
            }
        }

        private char peek() {
            return i < s.length() ? s.charAt(i) : '\0';
        }

        // Skips blanks and comments; with newlines, across lines too.
        private void skip(boolean newlines) {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') while (i < s.length() && s.charAt(i) != '\n') i++;
                else if (c == ' ' || c == '\t' || (newlines && (c == '\n' || c == '\r'))) i++;
                else return;
            }
        }

        private void expect(char c) {
            skip(false);
            if (peek() != c) throw error("'" + c + "' expected");
            i++;
        }

        private List<String> keys() {
            List<String> k = new ArrayList<>();
            while (true) {
                skip(false);
                char c = peek();
                if (c == '"' || c == '\'') k.add(string());
                else {
                    // Bare keys take any Unicode letter or digit; TOML allows only ASCII letters,
                    // digits, underscore and hyphen.
                    int start = i;
                    while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '-')) i++;
                    if (start == i) throw error("key expected");
                    k.add(s.substring(start, i));
                }
                skip(false);
                if (peek() != '.') return k;
                i++;
            }
        }

        /**
         * Inline tables, dates, times and triple-quoted strings all end in an error here, which
         * load catches, so every value falls back to its default.
         */
        private Object value() {
            char c = peek();
            if (c == '"' || c == '\'') return string();
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                while (true) {
                    skip(true);
                    if (peek() == ']') break;
                    list.add(value());
                    skip(true);
                    if (peek() == ',') i++;
                    else if (peek() != ']') throw error("',' or ']' expected");
                }
                i++;
                return list;
            }
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "+-._".indexOf(s.charAt(i)) >= 0)) i++;
            // Underscores are dropped wherever they stand and leading zeros pass, and
            // Double.valueOf also takes forms such as 1d or Infinity; TOML rejects all of these.
            String t = s.substring(start, i).replace("_", "");
            try {
                if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
                if (t.matches("[+-]?(inf|nan)")) return t.endsWith("nan") ? Double.NaN : t.startsWith("-") ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
                long n;
                if (t.startsWith("0x") || t.startsWith("0o") || t.startsWith("0b")) n = Long.parseLong(t.substring(2), t.charAt(1) == 'x' ? 16 : t.charAt(1) == 'o' ? 8 : 2);
                else if (t.matches("[+-]?[0-9]+")) n = Long.parseLong(t);
                else return Double.valueOf(t);
                return n == (int) n ? (Object) (int) n : (Object) n;
            } catch (NumberFormatException e) {
                throw error("bad value '" + t + "'");
            }
        }

        private String string() {
            char q = s.charAt(i++);
            StringBuilder b = new StringBuilder();
            while (i < s.length() && s.charAt(i) != q && s.charAt(i) != '\n') {
                char c = s.charAt(i++);
                if (c != '\\' || q == '\'') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u', 'U' -> {
                        int len = e == 'u' ? 4 : 8;
                        b.appendCodePoint(Integer.parseInt(s.substring(i, i + len), 16));
                        i += len;
                    }
                    // Any other escaped character is kept as itself; TOML accepts only its listed
                    // escapes, so an unlisted one such as \q is an error there but not here.
                    default -> b.append(e);
                }
            }
            if (peek() != q) throw error("unterminated string");
            i++;
            return b.toString();
        }

        private IllegalArgumentException error(String what) {
            int line = 1;
            for (int j = 0; j < Math.min(i, s.length()); j++) if (s.charAt(j) == '\n') line++;
            return new IllegalArgumentException("line " + line + ": " + what);
        }
    }
}
