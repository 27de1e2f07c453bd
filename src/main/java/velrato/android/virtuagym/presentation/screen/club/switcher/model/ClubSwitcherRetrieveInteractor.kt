/*
 * Loads every club row from the local database and maps each row into a switcher item. The
 * currently selected club is sorted to the top. The resulting list is then passed through
 * ClubSwitchFunc.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import app.coach.club.ClubSwitchFunc
import app.data.rxmap.CursorQueryRunner
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ioToMain
import rx.Single
import javax.inject.Inject

class ClubSwitcherRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: ClubSwitcherItemRepository
    @Inject
    lateinit var userDetails: UserDetails

    fun retrieveClubs(): Single<List<ClubSwitcherItem>> {
        // The selected club id is read once, so the ordering and ClubSwitchFunc both use the same
        // value.
        val currentlySelectedClubId = userDetails.clubId

        val sql = SqlQueryBuilder()
            .selectColumns(
                "id",
                "logo",
                "print_logo",
                "gradient_start",
                "name",
                "formatted_address",
                "hours",
                "superclub_id",
            )
            .from("club")
            .orderBy(
                "id = $currentlySelectedClubId DESC, name ASC"
            )

        return CursorQueryRunner.run(sql.build())
            .map(MapCursorToEntitiesFunction(repository.mapper))
            .map { items ->
                @Suppress("UNCHECKED_CAST")
                ClubSwitchFunc(this, currentlySelectedClubId).call(items) as List<ClubSwitcherItem>
            }
            .ioToMain()
    }
}
