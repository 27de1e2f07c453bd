package velrato.android.ui.activity.presentation.screen.activity.player._page.view

/**
 * This interface gets implemented by the [ActivityPlayerPage].
 */
interface ActivityPlayerPageView
