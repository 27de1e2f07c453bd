/*
 * Dagger component under ViewScope that injects a view holder and a collection widget, with no
 * modules listed.
 */
package velrato.android.features.vod.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget

@ViewScope
@Component
interface VideoWorkoutViewComponent {

    fun injectViewHolder(holder: VideoWorkoutViewHolder)

    fun injectCollectionWidget(widget: VideoWorkoutCollectionWidget)

}
