// Paper API stand-in (the host): only what the plugin and the console call.
package com.destroystokyo.paper.profile;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PlayerProfile {
    private final Map<String, ProfileProperty> properties = new LinkedHashMap<>();

    public Set<ProfileProperty> getProperties() {
        return new LinkedHashSet<>(properties.values());
    }

    // Replaces the property of the same name.
    public void setProperty(final ProfileProperty property) {
        properties.put(property.getName(), property);
    }
}
