package velrato.android.common.domain.db.clubfeature

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import javax.inject.Inject

class ClubFeatureDataMapper @Inject constructor() : DataMapper() {

    companion object {
    }

    /**
     * Building a column that gives us a count of the enabled club features matching a given [ClubFeatureOption].
     */
    fun buildFeatureCountColumn(clubFeatureOption: ClubFeatureOption): String
    {
        // Only rows whose name equals the option name and whose enabled is 1 yield 1. Every other
        // row yields null, which count skips. The column is aliased to the option name.
        return "count(" +
                "case when ${ClubFeatureTable.TABLE_NAME}.${ClubFeatureTable.CLUB_FEATURE_NAME} = '${clubFeatureOption.name}' AND ${ClubFeatureTable.TABLE_NAME}.${ClubFeatureTable.COL_FEATURE_ENABLED} = 1 then 1 else null end" +
                ") as ${clubFeatureOption.name}"
    }
}
