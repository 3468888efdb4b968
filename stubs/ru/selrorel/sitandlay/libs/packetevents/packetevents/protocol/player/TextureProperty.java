// Stand-in for PacketEvents: a profile property (name, value, signature).
package ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.player;

public final class TextureProperty {

    private final String name;
    private final String value;
    private final String signature;

    public TextureProperty(final String name, final String value, final String signature) {
        this.name = name;
        this.value = value;
        this.signature = signature;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return name + "='" + value + "' signature '" + signature + "'";
    }
}
