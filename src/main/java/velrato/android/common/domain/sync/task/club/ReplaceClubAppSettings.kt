/*
 * Turns a downloaded list of club app settings into one Single that rewrites the local settings
 * for each club. For every club it builds a home-screen replacement and a delete-then-insert of
 * navigation items, and zips those two. It then zips all clubs together. For the primary club it
 * also applies the home-screen settings to club prefs immediately, while call runs, before
 * anything subscribes.
 */
package velrato.android.common.domain.sync.task.club

import activityrx.ArrayLists

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.db.navigationitem.operation.DeleteAllNavigationItemsForClub
import velrato.android.common.domain.model.club.appsettings.ClubAppSettings
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.prefs.ClubPrefsDataMapper

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

class ReplaceClubAppSettings @Inject constructor() : Func1<Any?, Any?> {

    @Inject
    lateinit var clubPrefsDataMapper: ClubPrefsDataMapper

    @Inject
    lateinit var customHomeScreenSettingsDataMapper: CustomHomeScreenSettingsDataMapper

    @Inject
    lateinit var navigationItemDataMapper: NavigationItemDataMapper

    override fun call(t: Any?): Any {
        // Unchecked cast: elements are not checked until they are used as ClubAppSettings.
        val clubAppSettings = t as List<ClubAppSettings>

        val mappedClubAppSettings = ArrayLists.newEmptyArrayList<Single<*>>(clubAppSettings, "clubAppSettings")
        clubAppSettings.forEach { settings ->
            val subTasks = mutableListOf<Single<*>>()

            // apply returns the same settings object, so the let receives the home-screen settings
            // whether or not prefs were updated.
            settings.homeScreenSettings.apply {
                // The primary club id is read from prefs on every iteration.
                if (clubId == VelratoAppBase.prefs.getPrimaryClubId()) {
                    clubPrefsDataMapper.applyHomeScreenSettings(this)
                }
            }.let {
                // A one-element list, so each club gets its own replace operation.
                subTasks.add(ReplaceCustomHomeScreenSettings(listOf(it)).asSingle())
            }

            settings.navigationItems.let {
                // The id comes from the outer settings, not from each navigation item.
                val clubId = settings.clubId

                // Insert only items that should be shown on the home screen
                val navigationItemsToInsert = ArrayList<NavigationItem>()
                // Items with homeScreenVisible false are dropped. If none remain, the delete still
                // runs.
                for (navigationItem in it) {
                    if (navigationItem.homeScreenVisible) {
                        navigationItemsToInsert.add(navigationItem)
                    }
                }

                // flatMap starts the insert only after the delete Single succeeds, so the delete
                // cannot remove the newly inserted items.
                subTasks.add(
                    DeleteAllNavigationItemsForClub(clubId).asSingle().flatMap(InsertNavigationItems(navigationItemsToInsert))
                )
            }

            mappedClubAppSettings.add(Single.create(ZipSinglesAction(subTasks as List<Single<Number>>)))
        }

        // An empty input list gives a zip over no sources.
        return Single.create(ZipSinglesAction(mappedClubAppSettings as List<Single<Number>>))
    }

    /**
     * Adapts the database InsertNavigationItems operation to a Func1 so it can follow the delete
     * in flatMap. The delete's result is ignored.
     */
    inner class InsertNavigationItems(val navigationItems: List<NavigationItem>) : Func1<Any?, Single<*>> {

        override fun call(t: Any?): Single<*> {
            // Fully qualified to tell it apart from this inner class, which has the same simple
            // name.
            return velrato.android.common.domain.db.navigationitem.operation.InsertNavigationItems(navigationItems).asSingle()
        }
    }
}
