package velrato.android.ui.activity.presentation.screen.activity.browser

/**
 * What happened to a schedule event in the flow that was left: it was booked or cancelled. The
 * diary and home screens use it to show the matching message and refresh.
 */
enum class Flow {
    EVENT_BOOKED,
    EVENT_CANCELLED
}
