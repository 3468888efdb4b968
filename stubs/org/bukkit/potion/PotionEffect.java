// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.potion;

/**
 * Unlike Bukkit, which offers getters for duration, amplifier and each flag, this stub exposes
 * only getType.
 */
public final class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;
    private final boolean icon;

    public PotionEffect(final PotionEffectType type, final int duration, final int amplifier,
                        final boolean ambient, final boolean particles, final boolean icon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.icon = icon;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + "{duration=" + duration + ", amplifier=" + amplifier + ", ambient=" + ambient
                + ", particles=" + particles + ", icon=" + icon + "}";
    }
}
