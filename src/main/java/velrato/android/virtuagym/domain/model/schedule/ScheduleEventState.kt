/*
 * Lists the states of a schedule event for booking, cancelling and waiting lists, plus completed
 * and in progress.
 */
package velrato.android.virtuagym.domain.model.schedule

enum class ScheduleEventState {
    BOOKABLE,
    BOOKED,
    BOOKED_LIMITED_CANCEL_TIME,
    FULL,
    NOT_BOOKABLE,
    NOT_CANCELABLE,
    NOT_ENOUGH_CREDITS,
    ON_WAITING_LIST_FULL,
    ON_WAITING_LIST_BOOKABLE,
    ON_WAITING_LIST_NOT_ENOUGH_CREDITS,
    TOO_EARLY_TO_BOOK,
    TOO_LATE_TO_BOOK,
    TOO_LATE_TO_CANCEL,
    COMPLETED,
    IN_PROGRESS,
}
