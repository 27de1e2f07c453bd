/*
 * Turns banner JSON from the API into Banner objects, and Banner objects into ContentValues rows
 * for the local database. API times arrive in seconds and are wrapped as Timestamp, while the row
 * side writes the validity bounds as millis. The deleted flag is an int on both sides: only 1
 * reads as deleted, and writing gives 1 or 0. toEntity and toEntities both go through
 * mapBannerJsonModel, so a field change there covers single and list mapping.
 */
package velrato.android.common.domain.model.banner

import android.content.ContentValues
import app.activity.callbacks.TimestampValues
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<Banner>, Mapper.JsonModelMapper<BannerJsonModel, Banner> {
    fun mapBannerJsonModel(jsonModel: BannerJsonModel): Banner {
        // validFrom and validTill are optional, so a missing bound stays null instead of becoming
        // time zero; created and edit times are always present.
        return Banner(
            jsonModel.id,
            jsonModel.title,
            jsonModel.image,
            jsonModel.link,
            jsonModel.appLink,
            jsonModel.appLinkData,
            jsonModel.validFrom?.let { Timestamp(it, TimeUnit.SECONDS) },
            jsonModel.validTill?.let { Timestamp(it, TimeUnit.SECONDS) },
            jsonModel.clubId,
            jsonModel.target,
            jsonModel.deleted == 1,
            Timestamp(jsonModel.timestampCreated, TimeUnit.SECONDS),
            Timestamp(jsonModel.timestampEdit, TimeUnit.SECONDS)
        )
    }

    override fun toEntity(jsonModel: BannerJsonModel): Banner {
        return mapBannerJsonModel(jsonModel)
    }

    override fun toEntities(jsonModels: List<BannerJsonModel>): List<Banner> {
        // Sized to the input so the list never grows.
        val banners: MutableList<Banner> = ArrayList(jsonModels.size)
        for (jsonModel in jsonModels) {
            banners.add(mapBannerJsonModel(jsonModel))
        }

        return banners
    }

    override fun toContentValues(banner: Banner): ContentValues {
        val values = ContentValues()
        values.put("id", banner.remoteId)
        values.put("title", banner.title)
        values.put("image", banner.image)
        values.put("link", banner.link)
        values.put("app_link", banner.appLink)
        values.put("app_link_data", banner.appLinkData)
        // A null validity bound is put as a null column value, so an open-ended banner keeps an
        // empty column rather than zero.
        values.put("valid_from", banner.validFrom?.timeInMillis)
        values.put("valid_till", banner.validTill?.timeInMillis)
        values.put("club_id", banner.clubId)
        values.put("target", banner.target)
        TimestampValues.putTimestamp(banner.created, values, "created")
        TimestampValues.putTimestamp(banner.modified, values, "modified")
        values.put("deleted", if (banner.isDeleted) 1 else 0)
        return values
    }
}
