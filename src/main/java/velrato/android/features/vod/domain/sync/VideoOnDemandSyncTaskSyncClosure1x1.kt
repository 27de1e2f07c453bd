package velrato.android.features.vod.domain.sync

import kotlinx.coroutines.CoroutineScope

class VideoOnDemandSyncTaskSyncClosure1x1(
    private val task: VideoOnDemandSyncTask
) : suspend (CoroutineScope) -> Unit {

    // Runs the Video on Demand sync block; its failures are logged and swallowed inside the block.
    override suspend fun invoke(scope: CoroutineScope) {
        VideoOnDemandSyncBlock(task).run()
    }
}
