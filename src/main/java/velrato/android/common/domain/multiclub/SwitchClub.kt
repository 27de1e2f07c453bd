/*
 * Loads what is needed to make a club current and writes it into preferences. loadClub combines
 * four reads, the club row, its feature rows, optional custom home screen settings and the user's
 * membership for the club, with zip. The combining step attaches features and settings to the
 * club, rewrites club and member prefs, refreshes analytics user properties and emits the club.
 * Work is subscribed on the io scheduler and results arrive on the Android main thread.
 */
package velrato.android.common.domain.multiclub

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.clubfeature.ClubFeatureRepository
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.feature.ClubFeature
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import javax.inject.Inject
import app.model.mapper.ModelMapper
import app.db.query.SqlQueryFactory
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func4
import rx.schedulers.Schedulers
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory

class SwitchClub @Inject constructor() {
    /**
     * Every dependency is field-injected; calling loadClub before injection throws on the first
     * unset lateinit.
     */
    @Inject
    lateinit var clubFeatureRepository: ClubFeatureRepository

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var customHomeScreenSettingsRepository: CustomHomeScreenSettingsRepository

    @Inject
    lateinit var clubPrefsDataMapper: IClubPrefsDataMapper

    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var clubMemberInteractor: ClubMemberInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Fetches necessary resources and sets prefs for the selected club
     * This should only cause one emission in case of failure/success
     */
    fun loadClub(clubId: Long): Single<Club> {
        val clubEntity: Single<Club> = clubRepository.getClubById(clubId)
        // Selects club_feature rows whose club_id equals clubId.
        val clubFeaturesQuery: SqlQueryBuilder = SqlQueryBuilderFactory.create()
        clubFeaturesQuery.from("club_feature")
        clubFeaturesQuery.where("club_id")
        clubFeaturesQuery.equalTo(clubId)
        val clubFeatures: Single<List<ClubFeature>> = clubFeatureRepository.queryClubFeatures(clubFeaturesQuery.build())
        // Regular members, coaching accounts and the touch app get null settings without querying;
        // everyone else reads custom_home_screen_settings rows for the club, reduced to one value
        // by ModelMapper.firstCustomHomeScreenSettings.
        val customHomeScreenSettings: Single<CustomHomeScreenSettings?> =
            if (userDetails.isRegularMember || userDetails.hasCoachingFeatures() || userDetails.isTouchApp) {
                Single.just<CustomHomeScreenSettings?>(null)
            } else {
                val customHomeScreenSettingsQuery: SqlQueryBuilder = SqlQueryBuilderFactory.create()
                customHomeScreenSettingsQuery.from("custom_home_screen_settings")
                CursorQueryRunner.run(
                    SqlQueryFactory.whereEqualTo(customHomeScreenSettingsQuery, "club_id", clubId)
                )
                    .map(MapCursorToEntitiesFunction(customHomeScreenSettingsRepository.mapper))
                    .map(ModelMapper.firstCustomHomeScreenSettings) as Single<CustomHomeScreenSettings?>
            }
        val clubMember: Single<ClubMember> = clubMemberRepository.findByClubId(clubId)
        // zip emits only after all four sources succeed; if any one fails, the combiner never
        // runs, so no prefs change and the Single delivers that one error. A null club makes the
        // !! below throw, which also ends as an error.
        return Single
            .zip(
                clubEntity,
                clubFeatures,
                customHomeScreenSettings,
                clubMember,
                Func4 { club: Club?, clubFeatures: List<ClubFeature>, screenSettings: CustomHomeScreenSettings?, member: ClubMember? ->
                    club!!.features = clubFeatures.toMutableList()
                    // Features and settings are attached before applyClub, so it receives the club
                    // with them in place; settings stay null on the skip path above.
                    club.customHomeScreenSettings = screenSettings
                    clubPrefsDataMapper.applyClub(club)
                    // Clears every pref whose key starts with "member." so values from the
                    // previously loaded club do not survive; it runs before updatePrefs, and with
                    // no membership nothing replaces them.
                    VelratoAppBase.prefs.removeWithPrefix("member.")
                    member?.let {
                        clubMemberInteractor.updatePrefs(it)
                    }
                    // Runs only after the prefs above have been rewritten.
                    firebaseAnalyticsInteractor.setUserProperties()
                    // The emitted club is the same instance that was just applied to prefs.
                    club
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
