/*
 * A RepoCleanTask subclass built by injection whose only addition is a field-injected
 * VideoOnDemandDataMapper.
 */
package velrato.android.features.vod.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.features.vod.domain.db.VideoOnDemandDataMapper

import javax.inject.Inject

class VideoOnDemandCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var videoOnDemandDataMapper: VideoOnDemandDataMapper
}
