package velrato.android.features.vod.domain.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import javax.inject.Inject

/**
 * Navigator to launch the video workout on demand parts of the app.
 */
class NavigatorVideoWorkout @Inject constructor() {

    /**
     * Must be injected before any navigate call, otherwise the lateinit access throws.
     */
    @Inject
    lateinit var activity: Activity

    fun navigateToDetail(config: VideoWorkoutDetailActivity.Config) {
        val intent = Intent(activity, VideoWorkoutDetailActivity::class.java)
        intent.putExtra("extra_flow_data", config)
        startWithTransition(intent)
    }

    fun startWithTransition(intent: Intent) {
        // 36 is the request code of the video workout detail screen
        activity.startActivityForResult(intent, 36)
        // Applied right after starting the activity so the push-in-from-right animation is used
        // for this launch.
        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
        activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
    }
}
