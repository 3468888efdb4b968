package ru.selrorel.sitandlay.pose;

/**
 * Причина, по которой нельзя создать позу.
 */
public enum PoseBlockReason {
    /** Ограничений нет. */
    NONE,

    /** Игрок находится в транспорте. */
    VEHICLE,

    /** У игрока есть пассажиры. */
    PASSENGERS,

    /** Поза требует твёрдой опоры под ногами, но её нет. */
    NOT_ON_GROUND
}
