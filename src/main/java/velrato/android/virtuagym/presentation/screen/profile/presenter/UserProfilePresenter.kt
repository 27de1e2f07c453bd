/*
 * Drives a user profile screen: it loads a profile and its first page of social updates, decides
 * what the injected View shows, and fills a keyed list of header, stats and message items. That
 * list is flattened into one stream on each refresh. onDataLoaded must run first, since it sets
 * userProfile, which isBlocked, showSocialUpdates and showCorrectButtons read; trackScreen and
 * loadNextPage skip their work until it is set. Later pages arrive through loadNextPage and are
 * appended to the messages slot, and both Rx subscriptions made here are collected in one
 * CompositeSubscription.
 */
package velrato.android.virtuagym.presentation.screen.profile.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem
import velrato.android.virtuagym.presentation.screen.profile.view.stats.model.UserProfileStatsItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItemMessage
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class UserProfilePresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Must be set before reloadData or any callback runs; every method here calls into it without
     * a check, and reading it unset throws.
     */
    lateinit var view: View

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userProfileBus: UserProfileBus
    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var userProfileImageInteractor: UserProfileImageInteractor
    @Inject lateinit var bitmapResizer: BitmapResizer
    @Inject lateinit var retrieveInteractor: UserProfileRetrieveInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var blockUserInteractor: BlockUserInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var reportPresenter: ReportPresenter

    /**
     * Set only in onDataLoaded when the result carries a profile; reading it before then throws,
     * which is why trackScreen and loadNextPage test isInitialized.
     */
    internal lateinit var userProfile: UserProfile
    /**
     * Insertion order fixes display order: re-assigning an existing key keeps its place, so after
     * the first load the header, stats and messages slots stay in that order in refreshView's
     * flattened list.
     */
    internal val listItemsByKey = LinkedHashMap<MapKey, List<ListItem>>()
    internal val subscriptions: CompositeSubscription = CompositeSubscription()

    interface View {

        fun showLoading()

        fun setCoverImage(coverImageId: String)

        fun setName(name: String)

        fun hidePrivateProfile()

        fun showPrivateProfile()

        fun showStreamItems(items: List<ListItem>)

        fun showEmptyState()

        fun showFollowOptions()

        fun showBlockedUser()

        fun showProfileOptions()

        fun getUserId(): Int

        fun clearSocialUpdates()

        fun showProgress()

        fun hideProgress()
    }

    fun reloadData() {
        // Failures go to this logging subscriber only, so the view gets no call and keeps its
        // current items.
        val onErrorSubscriber = object : OnErrorLogException() {}
        subscriptions.add(retrieveInteractor.getUserProfile(view.getUserId())
                .subscribe({ onDataLoaded(it) }, onErrorSubscriber))
    }

    /**
     * Builds the screen in stages, calling refreshView after the header and again after the stats,
     * so each appears as soon as it is set. A blocked user gets one notice instead of social
     * updates; otherwise the first page of updates is shown, or a private or no-content message
     * when there are none.
     */
    fun onDataLoaded(result: UserProfileRetrieveInteractor.Result) {
        result.userProfile?.let { user: UserProfile ->
            userProfile = user
            showCorrectButtons()

            view.setCoverImage(userProfile.coverImageId)
            view.setName(userProfile.displayName)
            // Other users' profiles stay hidden when they are private or blocked
            if (isOwnProfile(userProfile.userId) || (!userProfile.isPrivate && !isBlocked())) {
                view.hidePrivateProfile()
            } else {
                view.showPrivateProfile()
            }

            listItemsByKey[MapKey.HEADER] = listOf(UserProfileHeaderItem(userProfile, isBlocked()))
            refreshView()

            // Stats appear only when all four totals are present and the user is not blocked;
            // otherwise the slot becomes an empty list, which clears stats from an earlier load
            // while keeping the slot's place in the map.
            if (user.totalKcal != null && user.fitnessPoints != null && user.totalKm != null && user.totalMin != null && !isBlocked()) {
                listItemsByKey[MapKey.STATS] = listOf(UserProfileStatsItem(userProfile))
            } else {
                listItemsByKey[MapKey.STATS] = arrayListOf()
            }
            refreshView()

            trackScreen()
        }

        // The return skips social updates entirely, so a blocked profile's messages slot holds
        // only this notice.
        if (isBlocked()) {
            val blockedUserMessage = resourceRetriever.getFormattedStringWithArg(R.string.user_is_blocked, userProfile.displayName)
            listItemsByKey[MapKey.MESSAGES] = listOf(StreamItemMessage(blockedUserMessage, R.drawable.ic_no))
            refreshView()
            return
        }

        val socialUpdates = result.socialUpdates
        if (socialUpdates.isNotEmpty()) {
            // Page 1 replaces the messages slot and clears the view's social updates before adding
            // these.
            showSocialUpdates(1, socialUpdates)
        } else {
            if (result.userProfile!!.isPrivate) {
                listItemsByKey[MapKey.MESSAGES] = listOf(StreamItemMessage(R.string.user_profile_social_updates_private, R.drawable.ic_private_profile))
                refreshView()
            } else {
                listItemsByKey[MapKey.MESSAGES] = listOf(StreamItemMessage(R.string.user_profile_socail_updates_no_content, R.drawable.ic_empty_community))
                refreshView()
            }
        }
    }

    open fun trackScreen() {
        if (::userProfile.isInitialized) {
            // Chooses the own-profile screen when the loaded user id equals the signed-in member
            // id.
            val screen = if (isOwnProfile(userProfile.userId)) AnalyticsScreen.USER_PROFILE_ME else AnalyticsScreen.USER_PROFILE
            analyticsInteractor.trackScreen(screen)
        }
    }

    /**
     * Copies every slot's items in map order into a new list, so the view always receives the
     * whole stream.
     */
    internal fun refreshView() {
        val allListItems = ArrayList<ListItem>()
        for (mapValue in listItemsByKey.values) {
            allListItems.addAll(mapValue)
        }
        view.showStreamItems(allListItems)
    }

    fun isOwnProfile(userId: Int): Boolean {
        return userId == userDetails.memberId
    }

    fun isBlocked(): Boolean {
        return blockUserInteractor.isUserBlocked(userProfile.userId)
    }

    /**
     * Page 1 or lower starts a new list and clears the view; later pages append to a copy of the
     * current messages slot (empty when there is none), which may hold a read-only message list.
     */
    fun showSocialUpdates(page: Int, socialUpdateItems: List<SocialUpdate>) {
        // For example, 3 items already in the slot plus page 2 with 2 updates gives 5 items; page
        // 1 with 2 updates gives 2.
        var streamItems: MutableList<ListItem> = listItemsByKey[MapKey.MESSAGES].orEmpty().toMutableList()
        if (page <= 1) {
            streamItems = ArrayList()
            view.clearSocialUpdates()
        }
        for (item in socialUpdateItems) {
            // The last flag is true when the update was written by someone other than the profile
            // owner.
            streamItems.add(StreamItem(item, true, false, (item.userId != userProfile.userId)))
        }
        listItemsByKey[MapKey.MESSAGES] = streamItems
        refreshView()
    }

    /**
     * Leaves the buttons untouched on the user's own profile; for others it shows the blocked-user
     * control or the follow options, then the profile options in either case.
     */
    private fun showCorrectButtons() {
        if (userProfile.userId == userDetails.memberId)
            return

        if (isBlocked()) {
            view.showBlockedUser()
        } else {
            view.showFollowOptions()
        }

        view.showProfileOptions()
    }

    /**
     * Slot keys for listItemsByKey; display order comes from the map's insertion order, not from
     * the declaration order here.
     */
    internal enum class MapKey private constructor(val key: String) {
        HEADER("header"),
        STATS("stats"),
        MESSAGES("messages");
    }

    /**
     * Does nothing until a profile has loaded, because the request is built from userProfile; the
     * page number travels with the result so showSocialUpdates knows whether to replace or append.
     */
    fun loadNextPage(page: Int) {
        if (::userProfile.isInitialized) {
            subscriptions.add(retrieveInteractor.getSocialUpdatesForProfile(userProfile, page)
                    .subscribe(OnNextPageSuccessful(page), OnErrorLogException()))
        }
    }

    /**
     * Inner so it can reach this presenter's showSocialUpdates, passing along the page it was
     * created for.
     */
    private inner class OnNextPageSuccessful(private val page: Int) : Action1<List<SocialUpdate>> {

        override fun call(socialUpdates: List<SocialUpdate>) {
            showSocialUpdates(page, socialUpdates)
        }
    }
}
