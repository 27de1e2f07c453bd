/*
 * Downloads club banners from the API when the Single is subscribed and applies them to the local
 * DB. The response is parsed into JSON models, mapped to Banner entities and handed to
 * ClubBannerSyncTaskCoroutine, which deletes and inserts them. dataMapper is not used here
 * directly, but the delete and insert helpers read it through this task, so it must be injected
 * before subscription.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.banner.request.BannerApiRequestGet
import velrato.android.common.domain.api.banner.requester.BannerRequester
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Single
import rx.SingleSubscriber

class ClubBannerSyncTask @Inject constructor() : Single.OnSubscribe<Long> {
    @Inject lateinit var requester: BannerRequester
    @Inject lateinit var dataMapper: BannerDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        val updateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber, "club banners sync task finished", CommonSyncTimestampTracker.Options.BANNER
        )

        val onError = OnSyncError(singleSubscriber)

        requester.sendRequest(BannerApiRequestGet())
            .map(ParseApiResponseToJsonModels(requester.apiResponseParser))
            .map(MapJsonModelsToEntities(requester.bannerMapper))
            .map { banners: List<Banner> ->
                runBlocking { ClubBannerSyncTaskCoroutine(banners, this@ClubBannerSyncTask).run(this) }
            }
            .subscribe(updateSyncTimestamp, onError)
    }
}
