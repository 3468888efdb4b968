// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.potion;

public final class PotionEffectType {
    /**
     * Only this type exists here, unlike Bukkit's full set of effect types.
     */
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

    private final String name;

    private PotionEffectType(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
