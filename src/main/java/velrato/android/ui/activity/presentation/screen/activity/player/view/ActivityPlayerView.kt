package velrato.android.ui.activity.presentation.screen.activity.player.view

/**
 * This interface gets implemented by the [ActivityPlayerActivity].
 */
interface ActivityPlayerView
