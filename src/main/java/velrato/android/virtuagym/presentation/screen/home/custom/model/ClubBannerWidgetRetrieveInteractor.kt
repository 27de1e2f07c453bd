/*
 * Loads the banners for the logged-in user's club. It builds an SQL query on the banner table that
 * drops deleted and imageless rows, keeps the club's or its superclub's banners that are valid
 * now, and orders them newest first. The query runs through CursorQueryRunner, and each row is
 * mapped with the repository's mapper. A logged-out user gets an empty list. Either result goes
 * through ioToMainSingle.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import app.data.rxmap.CursorQueryRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ioToMainSingle

import javax.inject.Inject

import rx.Single

class ClubBannerWidgetRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: ClubBannerWidgetItemRepository

    @Inject
    lateinit var userdetails: UserDetails

    fun retrieveBanners(): Single<List<ClubBannerItem>> {
        // This default is what a logged-out user receives.
        var call: Single<List<ClubBannerItem>> = Single.just(listOf())

        if (userdetails.isLoggedIn) {
            val query = SqlQueryBuilder().apply {
                // These columns are exactly the ones ClubBannerItemMapper reads.
                selectColumns("id", "title", "image", "link", "app_link", "app_link_data")
                from("banner")

                // Banners of the user's club (or its superclub) that are valid at this moment
                val now = Timestamp.now().timeInMillis
                // For clubId 12, superclub 5 and time N this builds "  WHERE deleted IS NOT 1 AND
                // image IS NOT NULL AND (club_id = 12 OR club_id = 5) AND (valid_from IS NULL OR N
                // >= valid_from) AND (valid_till IS NULL OR N <= valid_till)". In SQLite, NULL IS
                // NOT 1 is true, so rows with a null deleted are kept.
                val where = StringBuilder()
                        .append("  WHERE ")
                        .append("deleted").append(" IS NOT 1 AND ")
                        .append("image").append(" IS NOT NULL AND (")
                        .append("club_id").append(" = ").append(repository.userDetails.clubId).append(" ")
                        .also {
                            val superclubId = VelratoAppBase.prefs.getLong("primary_club.superclub_id", 0)
                            // A superclub id of 0 or below adds no OR term, so only the user's own
                            // club matches.
                            val superclubQuery = if (superclubId > 0) "OR club_id = $superclubId" else ""
                            // Both validity bounds are inclusive, and a null bound means
                            // open-ended on that side.
                            it.append(superclubQuery).append(") AND (").append("valid_from").append(" IS NULL OR ")
                                    .append(now).append(" >= ").append("valid_from")
                                    .append(") AND (").append("valid_till").append(" IS NULL OR ")
                                    .append(now).append(" <= ").append("valid_till").append(")")
                        } .toString()

                appendRaw(where)
                // Newest banners by created come first.
                orderBy("created" + " DESC")
            }.build()

            call = CursorQueryRunner.run(query).map(MapCursorToEntitiesFunction(repository.mapper))
        }

        return call.ioToMainSingle()
    }
}
