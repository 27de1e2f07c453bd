/*
 * Copies a synced User into the app preferences and rebuilds its club memberships. The init block
 * wires a ClubMemberInteractor and UserDetails by hand from a newly built database component
 * instead of injecting them. runStatements first writes the profile scalars, then the club id
 * lists and primary club, then the avatar, cover image and a last-update time. It finishes by
 * replacing the user's stored club members and updating the member prefs for the primary club. The
 * club list must be computed before the role lists, because admin, coach and employee ids are kept
 * only when they are among the user's clubs.
 */
package velrato.android.common.domain.db.user.operation

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.subscribeQuietly
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject

class InsertUser(private val user: User) : AsyncDatabaseTransaction() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubMemberInteractor: ClubMemberInteractor

    /**
     * The component's createUserDetails supplies the UserDetails used both by the club member
     * repository and by this transaction.
     */
    init {
        val component = DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build() as DaggerDatabaseComponent
        val clubMemberDataMapper = ClubMemberDataMapper()
        val clubMemberMapper = ClubMemberMapper()
        val clubMemberRepository = ClubMemberRepository()
        clubMemberRepository.userDetails = component.createUserDetails()
        clubMemberRepository.mapper = clubMemberMapper

        clubMemberInteractor = ClubMemberInteractor()
        clubMemberInteractor.dataMapper = clubMemberDataMapper
        clubMemberInteractor.clubMemberRepository = clubMemberRepository
        UserMapper().apply {
            this.userDetails = component.createUserDetails()
        }
        userDetails = component.createUserDetails()
    }

    override fun runStatements(): Int {
        val systemUserId = user.remoteId
        // Clamps the Long remote id into Int range before storing it; for example, 3000000000
        // becomes 2147483647, while 42 stays 42.
        val userId = Math.max(Math.min(Integer.MAX_VALUE.toLong(), systemUserId), Integer.MIN_VALUE.toLong()).toInt()
        // Any unit other than CM or KG stores false for the matching metric flag.
        val lengthUsesMetric = user.height.unit == HeightUnit.CM
        val weightUsesMetric = user.weight.unit == WeightUnit.KG

        VelratoAppBase.prefs.putBoolean2("profile.prouser", user.isPro)
        VelratoAppBase.prefs.putInt2("profile.userid", userId)
        VelratoAppBase.prefs.putLong2("profile.lastmodified", user.modified.timeInMillis)
        VelratoAppBase.prefs.putBoolean2("profile.length_uses_metric", lengthUsesMetric)
        VelratoAppBase.prefs.putBoolean2("profile.weight_uses_metric", weightUsesMetric)
        VelratoAppBase.prefs.putBoolean2("profile.activated", user.isActivated)
        // A null or empty language is stored as en.
        val language = user.language.let { if (it.isNullOrEmpty()) "en" else it }
        VelratoAppBase.prefs.putString2("profile.language", language)

        VelratoAppBase.prefs.putString2("profile.gender", user.gender.initial)
        VelratoAppBase.prefs.putFloat2("profile.length", user.height.value.toFloat())
        VelratoAppBase.prefs.putFloat2("profile.weight", user.weight.value)

        VelratoAppBase.prefs.putLong2("profile.total_min", user.totalMin)
        VelratoAppBase.prefs.putLong2("profile.total_km", user.totalKm)
        VelratoAppBase.prefs.putLong2("profile.total_kcal", user.totalKcal)
        VelratoAppBase.prefs.putLong2("profile.fitnesspoints", user.fitnessPoints)
        VelratoAppBase.prefs.putLong2("profile.nr_likes", user.numberOfLikes)
        VelratoAppBase.prefs.putLong2("profile.nr_followers", user.numberOfFollowers)
        VelratoAppBase.prefs.putLong2("profile.nr_following", user.numberOfFollowing)
        VelratoAppBase.prefs.putBoolean2("profile.has_coach", user.hasCoach)

        // Don't override the test account's email
        if (!VelratoAppBase.prefs.getBooleanOrPut("dev.act_as_user", false) && !VelratoAppBase.prefs.hasTestAccount()) {
            VelratoAppBase.prefs.setEmail(user.email)
        }
        // A null or empty name or birthdate overwrites the stored value with a dash placeholder
        // instead of leaving the old value in place.
        putStringFilterEmpty("profile.fullname", user.fullName)
        putStringFilterEmpty("profile.firstname", user.firstName)
        putStringFilterEmpty("profile.lastname", user.lastName)
        putStringFilterEmpty("profile.username", user.userName)
        putStringFilterEmpty("profile.username_url", user.userNameUrl)
        putStringFilterEmpty("profile.birthdate", user.birthday)

        // Location fields keep their previous stored value when the user carries none.
        putStringRetainIfEmpty("profile.city", user.city)
        putStringRetainIfEmpty("profile.country", user.country)
        putStringRetainIfEmpty("profile.timezone", user.timezone)
        // When the user has no content language, the device locale's language is stored instead.
        val defaultContentLanguage = user.contentLanguage.let { if (it.isNullOrEmpty()) Locale.getDefault().language else it }
        VelratoAppBase.prefs.putString2("profile.content_lang", defaultContentLanguage)
        // Metrics are merged only when the user carries a selection; null leaves the stored
        // selection unchanged.
        user.selectedBodyMetrics?.let {
            VelratoAppBase.prefs.updateSelectedUserMetrics(it)
        }

        // With coaching features, the clubs come from memberships with a non-zero member id, each
        // club id narrowed to Int; otherwise the user's plain club id list is used.
        val clubIds = if (userDetails.hasCoachingFeatures()) {
            user.clubMembers.filter { it.memberId != 0L }
                    .map { it.clubId.toInt() }
        } else {
            user.clubIds
        }
        if (clubIds.isNotEmpty()) {
            // Without coaching features, the primary club is chosen among all clubs; with them, it
            // is chosen among the coach clubs further down.
            if (!userDetails.hasCoachingFeatures()) {
                putPrimaryClub(clubIds)
            }
            VelratoAppBase.prefs.putString2("profile.clubs", clubIds.toPipeDelimitedString())
        } else {
            // With no clubs, this drops the primary club, the club list and every key prefixed
            // with primary_club., feature. or member.
            VelratoAppBase.prefs.remove("profile.primary_club")
            VelratoAppBase.prefs.remove("profile.clubs")
            VelratoAppBase.prefs.removeWithPrefix("primary_club.")
            VelratoAppBase.prefs.removeWithPrefix("feature.")
            VelratoAppBase.prefs.removeWithPrefix("member.")
        }

        // Each role list is removed first so that a role the user no longer has does not survive,
        // and it is rewritten only with ids found in clubIds; for example, admin [3, 9] with clubs
        // [3, 5] stores |3|.
        VelratoAppBase.prefs.remove("profile.admin_clubs")
        val adminClubIds = user.adminClubIds.filter { adminClubId ->
            clubIds.contains(adminClubId)
        }
        if (adminClubIds.isNotEmpty()) {
            VelratoAppBase.prefs.putString2("profile.admin_clubs", adminClubIds.toPipeDelimitedString())
        }

        VelratoAppBase.prefs.remove("profile.coach_clubs")
        val coachClubIds = user.coachClubIds.filter { coachClubId ->
            clubIds.contains(coachClubId)
        }
        // Coach clubs are restricted to clubIds, so the primary club picked here is always one of
        // the user's clubs.
        if (coachClubIds.isNotEmpty()) {
            if (userDetails.hasCoachingFeatures()) {
                putPrimaryClub(coachClubIds)
            }
            VelratoAppBase.prefs.putString2("profile.coach_clubs", coachClubIds.toPipeDelimitedString())
        }

        VelratoAppBase.prefs.remove("profile.employee_clubs")
        val employeeClubIds = user.employeeClubIds.filter { employeeClubId ->
            clubIds.contains(employeeClubId)
        }
        if (employeeClubIds.isNotEmpty()) {
            VelratoAppBase.prefs.putString2("profile.employee_clubs", employeeClubIds.toPipeDelimitedString())
        }

        // The avatar is cleared first and written back only when non-blank, so a null, empty or
        // whitespace-only avatar leaves no key.
        VelratoAppBase.prefs.remove("profile.avatar")
        val avatar = user.userAvatar ?: ""
        if (avatar.isNotEmpty() && TextUtils.getTrimmedLength(avatar) > 0) {
            VelratoAppBase.prefs.putString2("profile.avatar", avatar)
        }

        // The cover image follows the same clear-then-write rule as the avatar.
        VelratoAppBase.prefs.remove("profile.coverimg")
        val coverPhoto = user.coverPhoto ?: ""
        if (coverPhoto.isNotEmpty() && TextUtils.getTrimmedLength(coverPhoto) > 0) {
            VelratoAppBase.prefs.putString2("profile.coverimg", coverPhoto)
        }

        VelratoAppBase.prefs.putLong2("profile.lastupdate", System.currentTimeMillis())
        val userToInsert = user
        // Deletes the user's existing club member rows and then stores the user's current members;
        // subscribeQuietly starts the chain without this method using its result.
        clubMemberInteractor
                .deleteClubMembersByUserId(userToInsert).asSingle()
                .flatMap {
                    clubMemberInteractor.putMembers(userToInsert.clubMembers)
                }
                .subscribeQuietly()

        // Looks up the membership for the primary club in the user object rather than the
        // database, so it does not depend on the chain above having finished; the result is null
        // when no membership matches.
        val clubIdMemberIdMap = userToInsert.clubMembers.firstOrNull {
            it.clubId == VelratoAppBase.prefs.getPrimaryClubId()
        }
        clubMemberInteractor.updatePrefs(clubIdMemberIdMap)
        // Reports one affected record regardless of how many prefs were written.
        return 1
    }


    /**
     * Encloses every id in pipes: [4, 7] gives |4|7|, and an empty list gives |.
     */
    private fun List<Int>.toPipeDelimitedString(): String {
        return buildString {
            append('|')
            for (element in this@toPipeDelimitedString) {
                append(element)
                append('|')
            }
        }
    }

    private fun putStringFilterEmpty(key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            VelratoAppBase.prefs.putString2(key, "-")
        } else {
            VelratoAppBase.prefs.putString2(key, value)
        }
    }

    private fun putStringRetainIfEmpty(key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            VelratoAppBase.prefs.putString2(key, value)
        }
    }

    /**
     * Keeps the metrics both sides share in the app's current order, then appends the ones only
     * the user has in the user's order; app metrics missing from the user's set are dropped. For
     * example, app [a, b, c] and user {c, d, a} yield [a, c, d].
     */
    private fun VelratoPrefs.updateSelectedUserMetrics(metrics: Set<String>) {
        VelratoAppBase.prefs.apply {
            val appMetrics = VelratoAppBase.prefs.getSelectedMetrics()
            val retainedSelectedMetrics = LinkedHashSet<String>()
            val newSelectedMetrics = LinkedHashSet<String>()
            for (appMetric in appMetrics) {
                if (metrics.contains(appMetric)) {
                    retainedSelectedMetrics.add(appMetric)
                }
            }
            for (metric in metrics) {
                if (!appMetrics.contains(metric)) {
                    newSelectedMetrics.add(metric)
                }
            }
            val updatedSelectedMetrics = LinkedHashSet<String>()
            updatedSelectedMetrics.addAll(retainedSelectedMetrics)
            updatedSelectedMetrics.addAll(newSelectedMetrics)
            setSelectedMetrics(updatedSelectedMetrics)
        }
    }

    /**
     * Tries to update the user's current primary club to one of the clubs in the provided list.
     * - If the user does not currently have a primary club, the first club id in the list is selected.
     * - If the user's primary club is not present in the list, the first club id in the list is selected.
     * - Otherwise the user's primary club is retained.
     *
     * @param clubs the list of clubs into which the user's primary club should be changed
     */
    private fun putPrimaryClub(clubs: List<Int>) {
        val primaryClubId: Long = VelratoAppBase.prefs.getPrimaryClubId()
        // The comparison is made after narrowing the stored Long id to Int.
        val notContains: Boolean = clubs.none { clubId -> clubId == primaryClubId.toInt() }

        // User does not yet have a primary club or current primary club is not one of the new clubs
        if (!VelratoAppBase.prefs.hasPrimaryClub() || notContains) {
            // clubs[0] needs a non-empty list, and both callers check isNotEmpty first. A primary
            // club of 5 with [8, 5] is kept, while with [8, 2] it becomes 8.
            VelratoAppBase.prefs.putLong2("profile.primary_club", clubs[0].toLong());
        }
    }
}
