/*
 * Holds the player-facing message strings as a YAML-serializable object, grouped into generic
 * command responses (Root) and one group per pose (Sit, Lay). Both pose groups implement
 * PoseMessages, so code that handles either pose can read the same seven messages through one type
 * and pick the group by pose. Each field's initializer is its default text, written with
 * angle-bracket color tags such as <red>...</red>. The static CONFIG is passed to the
 * YamlSerializable base, and setters let each group or string be replaced.
 */
package ru.selrorel.sitandlay.config.configs;

import ru.selrorel.sitandlay.libs.serializer.serializer.SerializerConfig;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.Comment;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.CommentValue;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.NewLine;
import ru.selrorel.sitandlay.libs.serializer.serializer.language.object.YamlSerializable;

public class MessagesConfig extends YamlSerializable {
  /**
   * Shared by all instances and built with no builder options set.
   */
  private static final SerializerConfig CONFIG = new SerializerConfig.Builder()
      .build();

  /**
   * Each group field starts as a fresh default instance, so its getter returns non-null unless a
   * setter stores null.
   */
  @Comment(value = @CommentValue("Messages for /sitandlay reload and generic command responses"), at = Comment.At.PREPEND)
  private Root root = new Root();

  @NewLine
  @Comment(value = @CommentValue("Messages used only by /sit flow"), at = Comment.At.PREPEND)
  private Sit sit = new Sit();

  @NewLine
  @Comment(value = @CommentValue("Messages used only by /lay flow"), at = Comment.At.PREPEND)
  private Lay lay = new Lay();

  /**
   * Field initializers run after this super call returns, so all defaults are in place when
   * construction finishes.
   */
  public MessagesConfig() {
    super(CONFIG);
  }

  public Root getRoot() {
    return root;
  }

  public Sit getSit() {
    return sit;
  }

  public Lay getLay() {
    return lay;
  }

  public void setRoot(Root root) {
    this.root = root;
  }

  public void setSit(Sit sit) {
    this.sit = sit;
  }

  public void setLay(Lay lay) {
    this.lay = lay;
  }

  /**
   * Holds four strings that the comments tie to console use, failed permission checks, unknown
   * /sitandlay subcommands and a finished reload.
   */
  public static class Root {
    @Comment(value = @CommentValue("Shown when command is executed from console"), at = Comment.At.PREPEND)
    private String onlyPlayer = "<red>This command is only for players.</red>";

    @Comment(value = @CommentValue("Shown when permission check fails"), at = Comment.At.PREPEND)
    private String noPermission = "<red>You do not have permission.</red>";

    @Comment(value = @CommentValue("Shown for unknown /sitandlay subcommand"), at = Comment.At.PREPEND)
    private String invalidSubcommand = "<red>Use: /sitandlay reload</red>";

    @Comment(value = @CommentValue("Shown after successful /sitandlay reload"), at = Comment.At.PREPEND)
    private String reloaded = "<green>Configuration reloaded.</green>";

    public String getOnlyPlayer() {
      return onlyPlayer;
    }

    public String getNoPermission() {
      return noPermission;
    }

    public String getInvalidSubcommand() {
      return invalidSubcommand;
    }

    public String getReloaded() {
      return reloaded;
    }

    public void setOnlyPlayer(String onlyPlayer) {
      this.onlyPlayer = onlyPlayer;
    }

    public void setNoPermission(String noPermission) {
      this.noPermission = noPermission;
    }

    public void setInvalidSubcommand(String invalidSubcommand) {
      this.invalidSubcommand = invalidSubcommand;
    }

    public void setReloaded(String reloaded) {
      this.reloaded = reloaded;
    }
  }

  /**
   * Common read-only view of the seven pose messages. The setters live only on the implementing
   * classes, so anything holding a PoseMessages can read the text but not change it.
   */
  public interface PoseMessages {
    String getEnabled();

    String getDisabled();

    String getBlockedVehicle();

    String getBlockedPassengers();

    String getNotOnGround();

    String getApplyFailed();

    String getCancelled();
  }

  public static class Sit implements PoseMessages {
    @Comment(value = @CommentValue("Shown when /sit is applied"), at = Comment.At.PREPEND)
    private String enabled = "<green>You are now sitting.</green>";

    @Comment(value = @CommentValue("Shown when /sit toggles off"), at = Comment.At.PREPEND)
    private String disabled = "<yellow>Sit disabled.</yellow>";

    private String blockedVehicle = "<red>You cannot sit while riding.</red>";
    private String blockedPassengers = "<red>You cannot sit with passengers.</red>";
    private String notOnGround = "<red>You must stand on a solid block.</red>";
    private String applyFailed = "<red>Unable to apply sit in current position.</red>";
    private String cancelled = "<yellow>Your sit has been cancelled.</yellow>";

    @Override
    public String getEnabled() {
      return enabled;
    }

    @Override
    public String getDisabled() {
      return disabled;
    }

    @Override
    public String getBlockedVehicle() {
      return blockedVehicle;
    }

    @Override
    public String getBlockedPassengers() {
      return blockedPassengers;
    }

    @Override
    public String getNotOnGround() {
      return notOnGround;
    }

    @Override
    public String getApplyFailed() {
      return applyFailed;
    }

    @Override
    public String getCancelled() {
      return cancelled;
    }

    /**
     * Setters accept any string, including null, and do not check the color tags.
     */
    public void setEnabled(String enabled) {
      this.enabled = enabled;
    }

    public void setDisabled(String disabled) {
      this.disabled = disabled;
    }

    public void setBlockedVehicle(String blockedVehicle) {
      this.blockedVehicle = blockedVehicle;
    }

    public void setBlockedPassengers(String blockedPassengers) {
      this.blockedPassengers = blockedPassengers;
    }

    public void setNotOnGround(String notOnGround) {
      this.notOnGround = notOnGround;
    }

    public void setApplyFailed(String applyFailed) {
      this.applyFailed = applyFailed;
    }

    public void setCancelled(String cancelled) {
      this.cancelled = cancelled;
    }
  }

  /**
   * Mirrors Sit field for field with the same seven messages, differing only in default wording
   * that names lay instead of sit. Any change to PoseMessages must be made in both classes.
   */
  public static class Lay implements PoseMessages {
    @Comment(value = @CommentValue("Shown when /lay is applied"), at = Comment.At.PREPEND)
    private String enabled = "<green>You are now laying.</green>";

    @Comment(value = @CommentValue("Shown when /lay toggles off"), at = Comment.At.PREPEND)
    private String disabled = "<yellow>Lay disabled.</yellow>";

    private String blockedVehicle = "<red>You cannot lay while riding.</red>";
    private String blockedPassengers = "<red>You cannot lay with passengers.</red>";
    /**
     * Same default as Sit.notOnGround, but stored separately, so changing one leaves the other as
     * it is.
     */
    private String notOnGround = "<red>You must stand on a solid block.</red>";
    private String applyFailed = "<red>Unable to apply lay in current position.</red>";
    private String cancelled = "<yellow>Your lay has been cancelled.</yellow>";

    @Override
    public String getEnabled() {
      return enabled;
    }

    @Override
    public String getDisabled() {
      return disabled;
    }

    @Override
    public String getBlockedVehicle() {
      return blockedVehicle;
    }

    @Override
    public String getBlockedPassengers() {
      return blockedPassengers;
    }

    @Override
    public String getNotOnGround() {
      return notOnGround;
    }

    @Override
    public String getApplyFailed() {
      return applyFailed;
    }

    @Override
    public String getCancelled() {
      return cancelled;
    }

    /**
     * Same setters as Sit; none of them is part of PoseMessages.
     */
    public void setEnabled(String enabled) {
      this.enabled = enabled;
    }

    public void setDisabled(String disabled) {
      this.disabled = disabled;
    }

    public void setBlockedVehicle(String blockedVehicle) {
      this.blockedVehicle = blockedVehicle;
    }

    public void setBlockedPassengers(String blockedPassengers) {
      this.blockedPassengers = blockedPassengers;
    }

    public void setNotOnGround(String notOnGround) {
      this.notOnGround = notOnGround;
    }

    public void setApplyFailed(String applyFailed) {
      this.applyFailed = applyFailed;
    }

    public void setCancelled(String cancelled) {
      this.cancelled = cancelled;
    }
  }
}
