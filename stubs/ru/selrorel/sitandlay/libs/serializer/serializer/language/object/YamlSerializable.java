// Stand-in for the YAML config library, replaced by a small working version on snakeyaml.
package ru.selrorel.sitandlay.libs.serializer.serializer.language.object;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

import ru.selrorel.sitandlay.libs.serializer.serializer.SerializerConfig;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.Comment;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.CommentValue;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.NewLine;

/** Reads a YAML file into this object's non-static fields, then writes all of them back. */
public abstract class YamlSerializable {

    private static final DumperOptions QUOTED = new DumperOptions();

    static {
        QUOTED.setDefaultScalarStyle(DumperOptions.ScalarStyle.DOUBLE_QUOTED);
        QUOTED.setSplitLines(false);
    }

    protected YamlSerializable(final SerializerConfig config) {
        // The config is only null-checked here, so none of its settings take effect, unlike the
        // library, which applies them when mapping.
        Objects.requireNonNull(config, "config");
    }

    public void reload(final Path path) {
        try {
            if (Files.exists(path)) {
                final Object root;
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    root = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
                }
                if (root instanceof Map<?, ?> map) {
                    read(this, map);
                }
            }
            final StringBuilder out = new StringBuilder();
            write(this, out, "");
            Files.writeString(path, out, StandardCharsets.UTF_8);
        } catch (final IOException e) {
            throw new UncheckedIOException("Cannot reload " + path, e);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map " + path, e);
        }
    }

    private static List<Field> fields(final Class<?> type) {
        final List<Field> fields = new ArrayList<>();
        for (final Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isNested(final Class<?> type) {
        return !type.isPrimitive() && !type.isEnum() && !type.isArray() && !type.getName().startsWith("java.");
    }

    /**
     * Only nested objects, string sets, doubles, booleans and strings are read here; a field of
     * any other type, such as an int, long or enum, silently keeps its current value, where the
     * library would load it from the file.
     */
    private static void read(final Object target, final Map<?, ?> map) throws ReflectiveOperationException {
        for (final Field field : fields(target.getClass())) {
            final Object value = map.get(field.getName());
            final Class<?> type = field.getType();
            if (value instanceof Map<?, ?> nested && isNested(type)) {
                Object current = field.get(target);
                if (current == null) {
                    final Constructor<?> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    current = constructor.newInstance();
                    field.set(target, current);
                }
                read(current, nested);
            } else if (value instanceof List<?> list && type.isAssignableFrom(LinkedHashSet.class)) {
                field.set(target, list.stream().filter(Objects::nonNull).map(String::valueOf)
                        .collect(Collectors.toCollection(LinkedHashSet::new)));
            } else if (value instanceof Number number && (type == double.class || type == Double.class)) {
                field.set(target, number.doubleValue());
            } else if (value instanceof Boolean && (type == boolean.class || type == Boolean.class)
                    || value instanceof String && type == String.class) {
                field.set(target, value);
            }
        }
    }

    private static void write(final Object source, final StringBuilder out, final String indent)
            throws IllegalAccessException {
        for (final Field field : fields(source.getClass())) {
            if (field.isAnnotationPresent(NewLine.class)) {
                out.append('\n');
            }
            final Comment comment = field.getAnnotation(Comment.class);
            for (final CommentValue line : comment == null ? new CommentValue[0] : comment.value()) {
                out.append(indent).append("# ").append(line.value()).append('\n');
            }
            out.append(indent).append(field.getName()).append(':');
            final Object value = field.get(source);
            if (value instanceof Collection<?> items) {
                out.append(items.isEmpty() ? " []" : "");
                for (final Object item : items) {
                    out.append('\n').append(indent).append("  - ").append(scalar(item));
                }
                out.append('\n');
            } else if (value != null && isNested(value.getClass())) {
                out.append('\n');
                write(value, out, indent + "  ");
            } else {
                out.append(' ').append(scalar(value)).append('\n');
            }
        }
    }

    private static String scalar(final Object value) {
        if (value == null || value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Number number) {
            final double d = number.doubleValue();
            return Double.isNaN(d) ? ".nan" : Double.isInfinite(d) ? (d > 0 ? ".inf" : "-.inf") : value.toString();
        }
        return new Yaml(QUOTED).dump(String.valueOf(value)).stripTrailing();
    }
}
