// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.util;

import java.util.Collection;
import java.util.List;

public final class VoxelShape {
    private final List<BoundingBox> boxes;

    public VoxelShape(final List<BoundingBox> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public Collection<BoundingBox> getBoundingBoxes() {
        return boxes;
    }
}
