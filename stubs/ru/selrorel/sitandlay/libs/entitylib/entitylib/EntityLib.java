// Stand-in for EntityLib: the static entry point (platform and the live entities).
package ru.selrorel.sitandlay.libs.entitylib.entitylib;

import java.util.Collection;

import ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper.WrapperEntity;

public final class EntityLib {

    private static Platform platform;

    public static void init(final Platform newPlatform, final APIConfig config) {
        platform = newPlatform;
    }

    public static Platform getPlatform() {
        return platform;
    }

    public static Collection<WrapperEntity> getLiveEntities() {
        return WrapperEntity.liveEntities();
    }
}
