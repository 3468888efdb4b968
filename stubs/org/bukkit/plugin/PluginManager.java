// Paper API stand-in (the host): only what the plugin and the console call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Registers whether or not the plugin is enabled, where Bukkit throws
     * IllegalPluginAccessException for a disabled plugin.
     */
    public void registerEvents(final Listener listener, final JavaPlugin plugin) {
        for (final Method method : listener.getClass().getDeclaredMethods()) {
            final EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                // Handlers run in registration order because the annotation's priority is ignored,
                // unlike Bukkit, which orders them by EventPriority.
                handlers.add(new Handler(plugin, listener, method, annotation.ignoreCancelled()));
            }
        }
    }

    // A handler that throws is logged, and the others still run.
    public void callEvent(final Event event) {
        for (final Handler h : List.copyOf(handlers)) {
            if (!h.plugin.isEnabled() || !h.method.getParameterTypes()[0].isAssignableFrom(event.getClass())
                    || h.ignoreCancelled && event instanceof Cancellable c && c.isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (final IllegalAccessException | InvocationTargetException e) {
                h.plugin.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName()
                        + " to " + h.plugin.getName(), e instanceof InvocationTargetException t ? t.getCause() : e);
            }
        }
    }

    public void enablePlugin(final JavaPlugin plugin) {
        plugin.setEnabled(true);
    }

    public void disablePlugin(final JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            plugin.setEnabled(false);
            handlers.removeIf(h -> h.plugin == plugin);
        }
    }

    private record Handler(JavaPlugin plugin, Listener listener, Method method, boolean ignoreCancelled) {
    }
}
