/*
 * Dagger component for the two video workout activities; with no modules listed, it can only build
 * types that have @Inject constructors.
 */
package velrato.android.features.vod.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity

@ActivityScope
@Component
interface VideoWorkoutActivityComponent {

    fun injectOverviewActivity(activity: VideoWorkoutOverviewActivity)

    fun injectDetailActivity(activity: VideoWorkoutDetailActivity)

}
