/*
 * Combines two values into one as an RxJava Func2, with the branch set by which constructor built
 * the object: a coach client goal, the custom home screen items, or workout preview list items.
 * Each public constructor fixes a kind number and stores its interactor as owner, and call casts
 * the owner back for the kinds that use it; kind 0 never reads it.
 */
package combine

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.goal.Goal
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import rx.functions.Func2

/**
 * Only the typed constructors below call this, so each kind is paired with an owner of the
 * matching type.
 */
class DataCombiner private constructor(private val kind: Int, private val owner: Any) : Func2<Any?, Any?, Any?> {

    constructor(interactor: CoachClientGoalInteractor) : this(0, interactor)

    constructor(interactor: CustomHomeScreenClubInteractor) : this(1, interactor)

    constructor(interactor: WorkoutPreviewRetrieveInteractor) : this(2, interactor)

    override fun call(o: Any?, o1: Any?): Any? =
            when (kind) {
                0 -> {
                    val goals = o as List<Goal>
                    // A null medical info yields a null result, whatever goals arrive.
                    val medicalInfo = o1 as MedicalInfo?
                    if (medicalInfo != null) {
                        var goal: Goal? = null
                        // Takes the first goal whose technical value equals the medical info
                        // value, so goals 3, 5, 5 with info 5 pick the first 5; with no match the
                        // goal stays null but a result is still built.
                        for (g in goals) {
                            if (g.technicalValue == medicalInfo.value) {
                                goal = g
                                break
                            }
                        }

                        CoachClientGoalInteractor.CoachClientGoal(medicalInfo, goal)
                    } else {
                        null
                    }
                }
                1 -> {
                    val that = owner as CustomHomeScreenClubInteractor
                    var tiles = o as List<CustomHomeScreenTileItem>
                    val deals = o1 as List<Any>

                    val items = ArrayList<Any>()

                    // The header comes from stored preferences, each missing key defaulting to an
                    // empty string, and is added before anything else.
                    val headerBgType = VelratoAppBase.prefs.preferences.getString("primary_club.header_background_type", "")
                    items.add(CustomHomeScreenHeaderItem(
                            VelratoAppBase.prefs.preferences.getString("primary_club.logo", ""),
                            VelratoAppBase.prefs.preferences.getString("primary_club.logo_bg", ""),
                            CustomHomeScreenHeaderItem.BackgroundType.fromType(headerBgType)))

                    val userDetails = that.userDetails
                    // For these accounts, leave out the tiles that link to the app page
                    if (userDetails.isAppleTestAccount) {
                        // Tiles whose url lacks the app page link text are kept in their original
                        // order.
                        val filteredTiles = ArrayList<CustomHomeScreenTileItem>()
                        for (tile in tiles) {
                            if (!tile.url.contains("exampleapp://app.exampleapp.example/fitness/app")) {
                                filteredTiles.add(tile)
                            }
                        }
                        tiles = filteredTiles
                    }
                    items.addAll(tiles)

                    // Only the first element of deals is used and it must itself be a list of club
                    // banners; the final order is header, tiles, then banner.
                    if (!deals.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        items.add(CustomHomeScreenBannerItem(deals.first() as List<ClubBannerItem>))
                    }
                    items
                }
                else -> {
                    val that = owner as WorkoutPreviewRetrieveInteractor
                    @Suppress("UNCHECKED_CAST")
                    val goals = o as List<Goal>
                    @Suppress("UNCHECKED_CAST")
                    val workouts = o1 as List<PlanDefinition>
                    // Workouts are passed before goals, the reverse of the input order.
                    that.toListItems(workouts, goals)
                }
            }
}
