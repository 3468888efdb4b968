/*
 * Holds pose tuning options as a YAML-serializable object: a Sit group, a Lay group and a
 * Behaviour group of cancel switches. Sit carries extra options that Lay lacks, namely
 * auto-centering and shift-right-click on slabs and stairs with a distance limit. Both poses share
 * a Y offset and a solid-block requirement. Defaults come from field initializers and the static
 * CONFIG goes to the YamlSerializable base; the classes only store values and check nothing.
 */
package ru.selrorel.sitandlay.config.configs;

import ru.selrorel.sitandlay.libs.serializer.serializer.SerializerConfig;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.Comment;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.CommentValue;
import ru.selrorel.sitandlay.libs.serializer.serializer.annotations.NewLine;
import ru.selrorel.sitandlay.libs.serializer.serializer.language.object.YamlSerializable;

public class SettingsConfig extends YamlSerializable {
  /**
   * Built once with no builder options and shared by all instances.
   */
  private static final SerializerConfig CONFIG = new SerializerConfig.Builder()
      .build();

  @Comment(value = @CommentValue("Settings for /sit pose behavior"), at = Comment.At.PREPEND)
  private Sit sit = new Sit();

  @NewLine
  @Comment(value = @CommentValue("Settings for /lay pose behavior"), at = Comment.At.PREPEND)
  private Lay lay = new Lay();

  @NewLine
  @Comment(value = @CommentValue("Global pose cancel behavior"), at = Comment.At.PREPEND)
  private Behaviour behaviour = new Behaviour();

  /**
   * Field initializers run after this super call, so the defaults are set when construction ends.
   */
  public SettingsConfig() {
    super(CONFIG);
  }

  public Sit getSit() {
    return sit;
  }

  public Lay getLay() {
    return lay;
  }

  public Behaviour getBehaviour() {
    return behaviour;
  }

  public void setSit(Sit sit) {
    this.sit = sit;
  }

  public void setLay(Lay lay) {
    this.lay = lay;
  }

  public void setBehaviour(Behaviour behaviour) {
    this.behaviour = behaviour;
  }


  /**
   * Option group for sitting; three of its five fields have no counterpart in Lay.
   */
  public static class Sit {
    @Comment(value = @CommentValue("Center player on block when applying sit"), at = Comment.At.PREPEND)
    private boolean autoCenter = false;

    @Comment(value = @CommentValue("Allow SHIFT + right click on slabs/stairs to toggle sit"), at = Comment.At.PREPEND)
    private boolean shiftRightClickOnSlabsAndStairs = true;

    /**
     * Default 4.0. The setter stores any double without clamping, so zero or negative values reach
     * readers unchanged.
     */
    @Comment(value = @CommentValue("Maximum distance to clicked slab/stairs for SHIFT + right click sit"), at = Comment.At.PREPEND)
    private double shiftRightClickMaxDistance = 4.0D;

    /**
     * Default 0.0; positive or negative values are stored as given.
     */
    @Comment(value = @CommentValue("Y offset for the fake sit seat entity"), at = Comment.At.PREPEND)
    private double yOffset = 0.0D;

    /**
     * Same option and default as Lay.requireSolidBlockBelow, but the two are stored separately so
     * each pose can be set on its own.
     */
    @Comment(value = @CommentValue("Require solid block below player before applying pose"), at = Comment.At.PREPEND)
    private boolean requireSolidBlockBelow = true;

    public boolean isAutoCenter() {
      return autoCenter;
    }

    public boolean isShiftRightClickOnSlabsAndStairs() {
      return shiftRightClickOnSlabsAndStairs;
    }

    public double getShiftRightClickMaxDistance() {
      return shiftRightClickMaxDistance;
    }

    public double getYOffset() {
      return yOffset;
    }

    public boolean isRequireSolidBlockBelow() {
      return requireSolidBlockBelow;
    }

    public void setAutoCenter(boolean autoCenter) {
      this.autoCenter = autoCenter;
    }

    public void setShiftRightClickOnSlabsAndStairs(boolean shiftRightClickOnSlabsAndStairs) {
      this.shiftRightClickOnSlabsAndStairs = shiftRightClickOnSlabsAndStairs;
    }

    public void setShiftRightClickMaxDistance(double shiftRightClickMaxDistance) {
      this.shiftRightClickMaxDistance = shiftRightClickMaxDistance;
    }

    public void setYOffset(double yOffset) {
      this.yOffset = yOffset;
    }

    public void setRequireSolidBlockBelow(boolean requireSolidBlockBelow) {
      this.requireSolidBlockBelow = requireSolidBlockBelow;
    }
  }

  /**
   * Holds only the offset and the ground requirement; the Sit-only options such as autoCenter have
   * no Lay equivalent.
   */
  public static class Lay {
    /**
     * Default 0.0; the setter accepts any double.
     */
    @Comment(value = @CommentValue("Y offset for the lay seat/body positioning"), at = Comment.At.PREPEND)
    private double yOffset = 0.0D;

    @Comment(value = @CommentValue("Require solid block below player before applying pose"), at = Comment.At.PREPEND)
    private boolean requireSolidBlockBelow = true;

    public double getYOffset() {
      return yOffset;
    }

    public boolean isRequireSolidBlockBelow() {
      return requireSolidBlockBelow;
    }

    public void setYOffset(double yOffset) {
      this.yOffset = yOffset;
    }

    public void setRequireSolidBlockBelow(boolean requireSolidBlockBelow) {
      this.requireSolidBlockBelow = requireSolidBlockBelow;
    }
  }

  /**
   * Four independent cancel switches, all true by default, held once for both poses rather than
   * split by pose.
   */
  public static class Behaviour {
    @Comment(value = @CommentValue("Cancel active pose when player takes damage"), at = Comment.At.PREPEND)
    private boolean cancelOnDamage = true;

    @Comment(value = @CommentValue("Cancel active pose when player teleports"), at = Comment.At.PREPEND)
    private boolean cancelOnTeleport = true;

    @Comment(value = @CommentValue("Cancel active pose when player changes world"), at = Comment.At.PREPEND)
    private boolean cancelOnWorldChange = true;

    /**
     * Per its comment, one flag covers both quitting and being kicked.
     */
    @Comment(value = @CommentValue("Cancel active pose when player quits or gets kicked"), at = Comment.At.PREPEND)
    private boolean cancelOnQuit = true;

    public boolean isCancelOnDamage() {
      return cancelOnDamage;
    }

    public boolean isCancelOnTeleport() {
      return cancelOnTeleport;
    }

    public boolean isCancelOnWorldChange() {
      return cancelOnWorldChange;
    }

    public boolean isCancelOnQuit() {
      return cancelOnQuit;
    }

    /**
     * Setters only store the flag; turning one off does not affect the others.
     */
    public void setCancelOnDamage(boolean cancelOnDamage) {
      this.cancelOnDamage = cancelOnDamage;
    }

    public void setCancelOnTeleport(boolean cancelOnTeleport) {
      this.cancelOnTeleport = cancelOnTeleport;
    }

    public void setCancelOnWorldChange(boolean cancelOnWorldChange) {
      this.cancelOnWorldChange = cancelOnWorldChange;
    }

    public void setCancelOnQuit(boolean cancelOnQuit) {
      this.cancelOnQuit = cancelOnQuit;
    }
  }
}
