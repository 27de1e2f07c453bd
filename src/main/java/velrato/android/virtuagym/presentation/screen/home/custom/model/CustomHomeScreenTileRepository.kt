/*
 * Loads the home screen tiles for the current user's club from the navigation_item table, sorted
 * by home_screen_order. Each row is mapped through the injected mapper, and the result comes back
 * as a Single list.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails
import rx.Single
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import javax.inject.Inject

class CustomHomeScreenTileRepository @Inject constructor() : Repository<CustomHomeScreenTileItem>() {

    @Inject
    lateinit var mapper: CustomHomeScreenItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    // Visible, non-deleted tiles of the user's club that have an app link
    fun getAll(): Single<List<CustomHomeScreenTileItem>> {
        // pro_only decides which audience sees a row. A row with 1 is shown only to pro users, a
        // row with 2 only to non-pro users, and a row with 0 to both.
        val where = "  WHERE club_id = ${userDetails.clubId} AND home_screen_visible = 1 AND deleted = 0 AND " +
                "${if (userDetails.isPro) "(pro_only = 0 OR pro_only = 1)" else "(pro_only = 0 OR pro_only = 2)"} AND app_link IS NOT NULL"
        val queryBuilder = SqlQueryBuilderFactory.create()
        queryBuilder.from("navigation_item")
        queryBuilder.where(where)
        queryBuilder.orderBy("home_screen_order ASC")
        return CursorQueryRunner.query(queryBuilder.build()).map(MapCursorToEntitiesFunction(mapper))
    }
}
