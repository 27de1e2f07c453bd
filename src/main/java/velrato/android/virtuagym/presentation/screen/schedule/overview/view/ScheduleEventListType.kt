package velrato.android.virtuagym.presentation.screen.schedule.overview.view

/**
 * Declares an empty class with no members or constructor parameters.
 */
class ScheduleEventListType
