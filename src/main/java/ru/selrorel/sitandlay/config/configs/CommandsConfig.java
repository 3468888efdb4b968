/*
 * Holds per-command permission settings for three commands as a YAML-serializable object. Each
 * command gets a CommandPermission that pairs a switch for turning checks off with a set of
 * permission strings. Field initializers supply the defaults, the static CONFIG is handed to the
 * YamlSerializable base, and getters and setters expose each entry.
 */
package ru.selrorel.sitandlay.config.configs;

import java.util.Set;

import ru.selrorel.sitandlay.libs.serializer.serializer.SerializerConfig;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.Comment;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.CommentValue;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.NewLine;
import ru.selrorel.sitandlay.libs.serializer.serializer.language.object.YamlSerializable;

public class CommandsConfig extends YamlSerializable {
  /**
   * Built once with no builder options set and shared by every instance through the constructor.
   */
  private static final SerializerConfig CONFIG = new SerializerConfig.Builder()
      .build();

  @Comment(value = @CommentValue("Permission settings for /sit command"), at = Comment.At.PREPEND)
  private CommandPermission sit = new CommandPermission(true, Set.of("sitandlay.sit"));

  @NewLine
  @Comment(value = @CommentValue("Permission settings for /lay command"), at = Comment.At.PREPEND)
  private CommandPermission lay = new CommandPermission(true, Set.of("sitandlay.lay"));

  @NewLine
  @Comment(value = @CommentValue("Permission settings for /sitandlay reload command"), at = Comment.At.PREPEND)
  private CommandPermission reload = new CommandPermission(false, Set.of("sitandlay.reload"));

  public CommandsConfig() {
    super(CONFIG);
  }

  public CommandPermission getSit() {
    return sit;
  }

  public CommandPermission getLay() {
    return lay;
  }

  public CommandPermission getReload() {
    return reload;
  }

  public void setSit(CommandPermission sit) {
    this.sit = sit;
  }

  public void setLay(CommandPermission lay) {
    this.lay = lay;
  }

  public void setReload(CommandPermission reload) {
    this.reload = reload;
  }

  /**
   * Only stores the two values and performs no check itself; its comments say a player needs at
   * least one listed permission when checks are on.
   */
  public static class CommandPermission {
    @Comment(value = @CommentValue("Disable permission checks completely for this command"), at = Comment.At.PREPEND)
    private boolean disablePermissionCheck;

    @Comment(value = @CommentValue("Allowed permissions. Player needs at least one when checks are enabled"), at = Comment.At.PREPEND)
    private Set<String> permissions;

    public CommandPermission(boolean disablePermissionCheck, Set<String> permissions) {
      this.disablePermissionCheck = disablePermissionCheck;
      // The set is stored as given. The Set.of defaults above are unmodifiable, so callers must
      // replace the set through setPermissions rather than add to it.
      this.permissions = permissions;
    }

    public boolean isDisablePermissionCheck() {
      return disablePermissionCheck;
    }

    public Set<String> getPermissions() {
      return permissions;
    }

    public void setDisablePermissionCheck(boolean disablePermissionCheck) {
      this.disablePermissionCheck = disablePermissionCheck;
    }

    public void setPermissions(Set<String> permissions) {
      this.permissions = permissions;
    }

    /**
     * Leaves disablePermissionCheck false and permissions null until the setters run.
     */
    public CommandPermission() {
    }
  }
}
