// Stand-in for the YAML config library, replaced by a small working version on snakeyaml.
package ru.selrorel.sitandlay.libs.serializer.serializer;

public final class SerializerConfig {

    private SerializerConfig() {
    }

    /**
     * Takes no settings here, unlike the library's builder.
     */
    public static final class Builder {

        public SerializerConfig build() {
            return new SerializerConfig();
        }
    }
}
