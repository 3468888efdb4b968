// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.block.data.type;

public final class SlabData implements Slab {
    private Type type = Type.BOTTOM;

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void setType(final Type type) {
        this.type = type;
    }
}
