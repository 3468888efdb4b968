package ru.selrorel.sitandlay.pose;

/**
 * Типы поз, поддержанные плагином.
 */
public enum PoseType {
    /**
     * Each constant must be handled by PoseController's exhaustive switches.
     */
    SIT,
    LAY
}
