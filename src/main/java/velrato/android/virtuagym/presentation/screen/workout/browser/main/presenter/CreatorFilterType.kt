package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

/**
 * Options of the workout overview's creator filter; [id] is the unique id of the filter option.
 */
enum class CreatorFilterType(val id: Long) {
    ALL(0L),
    CREATED_BY_ME(1L)
}
