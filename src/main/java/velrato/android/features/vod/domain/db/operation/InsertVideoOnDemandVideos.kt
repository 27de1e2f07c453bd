/*
 * Writes a list of video JSON models into the video-on-demand table, one replace statement per
 * item.
 */
package velrato.android.features.vod.domain.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.injection.component.DaggerVideoWorkoutDatabaseOperationComponent

import javax.inject.Inject

class InsertVideoOnDemandVideos(videos: List<VideoOnDemandVideoJsonModel>) : AsyncDatabaseListTransaction<VideoOnDemandVideoJsonModel>(videos) {

    @Inject lateinit var mapper: VideoWorkoutVodItemMapper

    /**
     * The mapper is injected here from a component built on the application component, so it is
     * set before runStatement uses it.
     */
    init {
        DaggerVideoWorkoutDatabaseOperationComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().apply {
            inject(this@InsertVideoOnDemandVideos)
        }
    }

    override fun runStatement(item: VideoOnDemandVideoJsonModel): Int {
        return with(database) {
            val values = mapper.getValuesForInsert(item)
            // A row whose remote_id already exists is overwritten. A row id above zero counts as
            // one written row, and a failed write, which returns -1, counts as zero.
            val rowId = replace(VideoOnDemandVideoTable.TABLE_NAME, null, values)
            if (rowId > 0) 1 else 0
        }
    }
}
