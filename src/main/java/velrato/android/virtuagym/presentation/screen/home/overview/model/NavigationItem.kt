package velrato.android.virtuagym.presentation.screen.home.overview.model

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * An entry of the navigation FAB overlay: its title, its icon and the icon used with the
 * alternative icon style.
 */
enum class NavigationItem(val titleId: Int, val iconId: Int, val iconAlternativeId: Int) {
    WORKOUTS(R.string.workouts, R.drawable.ic_nav_workouts, R.drawable.ic_nav_workouts_alt),
    VIDEO_WORKOUT(R.string.video_workouts, R.drawable.ic_nav_video_workout, R.drawable.ic_nav_video_workout_alt),
    ACTIVITIES(R.string.activities, R.drawable.ic_nav_activities, R.drawable.ic_nav_activities_alt),
    PROGRESS(R.string.progress, R.drawable.ic_nav_progress, R.drawable.ic_nav_progress_alt),
    CHALLENGES(R.string.challenges, R.drawable.ic_nav_challenges, R.drawable.ic_nav_challenges_alt),
    SCAN_QR(R.string.nav_scan_qr_code, R.drawable.ic_nav_scan_qr, R.drawable.ic_nav_scan_qr_alt)
}
