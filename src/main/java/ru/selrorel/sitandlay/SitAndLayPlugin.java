/*
 * Wires the plugin together across the server lifecycle. onLoad registers and loads the
 * PacketEvents API, and onEnable initialises it, sets up EntityLib, loads the YAML configs, and
 * then builds the pose services, the controller, the listener and the command executors. All of
 * these share one ConfigsContainer and one MessageService, so a config reload reaches every one of
 * them. An exception while enabling disables the plugin, and onDisable cleans up only what was
 * actually created.
 */
package ru.selrorel.sitandlay;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selrorel.sitandlay.command.commands.LayCommand;
import ru.selrorel.sitandlay.command.commands.SitAndLayCommand;
import ru.selrorel.sitandlay.command.commands.SitCommand;
import ru.selrorel.sitandlay.config.ConfigsContainer;
import ru.selrorel.sitandlay.config.MessageService;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.APIConfig;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.EntityLib;
import ru.selrorel.sitandlay.libs.entitylib.entitylib.spigot.SpigotEntityLibPlatform;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.PacketEvents;
import ru.selrorel.sitandlay.libs.packetevents.packetevents.factory.spigot.SpigotPacketEventsBuilder;
import ru.selrorel.sitandlay.listener.PoseListener;
import ru.selrorel.sitandlay.pose.PoseController;
import ru.selrorel.sitandlay.pose.service.LayPoseService;
import ru.selrorel.sitandlay.pose.service.ShiftRightClickSitService;
import ru.selrorel.sitandlay.pose.service.SitPoseService;
import ru.selrorel.sitandlay.utils.MetricsUtils;

public final class SitAndLayPlugin extends JavaPlugin {

    private static final Logger log = LoggerFactory.getLogger(SitAndLayPlugin.class);

    private ConfigsContainer configsContainer;
    private MessageService messageService;
    /**
     * Assigned inside tryToEnable; it stays null if enabling throws before the controller is
     * built, which onDisable checks for.
     */
    private PoseController poseController;

    @Override
    public void onLoad() {
        // The API instance must be registered and loaded here, before onEnable, because
        // tryToEnable calls init on this same instance.
        PacketEvents.setAPI(SpigotPacketEventsBuilder.build(this));
        PacketEvents.getAPI().load();
    }

    @Override
    public void onEnable() {
        try {
            // Any exception during setup disables the plugin rather than leaving it running with
            // only some listeners or commands registered.
            tryToEnable();
        } catch (Exception exception) {
            log.error("Failed to enable plugin", exception);
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    private void tryToEnable() {
        // Must run before initializeEntityLib, whose APIConfig is built from
        // PacketEvents.getAPI().
        PacketEvents.getAPI().init();

        initializeEntityLib();
        configsContainer = new ConfigsContainer(getDataFolder());
        // Loads the configs before any service or command is built from them.
        configsContainer.load();
        messageService = new MessageService(configsContainer);

        SitPoseService sitPoseService = new SitPoseService();
        LayPoseService layPoseService = new LayPoseService();
        // The same configsContainer and messageService instances are handed to every consumer, so
        // a reload through the sitandlay command updates them all in place.
        poseController = new PoseController(configsContainer, messageService, sitPoseService, layPoseService);
        ShiftRightClickSitService shiftRightClickSitService = new ShiftRightClickSitService(
                configsContainer, messageService, poseController);

        getServer().getPluginManager().registerEvents(
                new PoseListener(configsContainer, poseController, shiftRightClickSitService), this);

        bindCommand("sit", new SitCommand(configsContainer, messageService, poseController));
        bindCommand("lay", new LayCommand(configsContainer, messageService, poseController));
        bindCommand("sitandlay", new SitAndLayCommand(configsContainer, messageService));

        MetricsUtils.tryToLoad(this);
    }

    private void initializeEntityLib() {
        // Skips initialisation when an EntityLib platform is already set, so init is not called a
        // second time.
        if (EntityLib.getPlatform() != null) {
            return;
        }

        APIConfig apiConfig = new APIConfig(PacketEvents.getAPI()).usePlatformLogger();
        EntityLib.init(new SpigotEntityLibPlatform(this), apiConfig);
    }

    @Override
    public void onDisable() {
        if (poseController != null) {
            poseController.cancelAll();
        }
        // Guards against a null API, for example if onLoad did not get as far as setting it.
        if (PacketEvents.getAPI() != null) {
            PacketEvents.getAPI().terminate();
        }
    }

    private void bindCommand(String commandName, CommandExecutor executor) {
        PluginCommand command = getCommand(commandName);
        // getCommand returns null for a command not declared in plugin.yml; this logs a warning
        // and returns so the remaining commands still get bound.
        if (command == null) {
            log.warn("Command not found in plugin.yml: {}", commandName);
            return;
        }

        command.setExecutor(executor);
    }
}
