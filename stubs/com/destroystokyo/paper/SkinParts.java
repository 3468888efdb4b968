// Paper API stand-in (the host): only what the plugin and the console call.
package com.destroystokyo.paper;

public final class SkinParts {
    private final int raw;

    public SkinParts(final int raw) {
        this.raw = raw;
    }

    public static SkinParts allParts() {
        return new SkinParts(0x7F);
    }

    public int getRaw() {
        return raw;
    }
}
