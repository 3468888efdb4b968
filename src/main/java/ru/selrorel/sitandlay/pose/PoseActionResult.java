package ru.selrorel.sitandlay.pose;

/**
 * Результат обработки действия над позой.
 */
public enum PoseActionResult {
    /** Поза была успешно создана. */
    APPLIED,

    /** Активная поза того же типа была отменена по повторному взаимодействию. */
    CANCELLED,

    /** Действие не выполнено. */
    FAILED
}
