/*
 * Drives the profile header list item. bind pushes a UserProfileHeaderItem into the View, choosing
 * avatar, name, location, stats, and follow and like controls from the profile's privacy, its
 * blocked flag and whether it is the member's own profile. toggleFollow and toggleLike send PUT
 * requests for the opposite state, and refresh refetches the profile. Their subscriptions collect
 * in subscriptions, and their failures go through handleError. The click methods hand each control
 * to the header's click listener.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter

import android.graphics.Bitmap
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.userprofile.request.UserProfileFollowApiRequestPut
import velrato.android.common.domain.api.userprofile.request.UserProfileLikeApiRequestPut
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileFollowInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.LikeAction
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileLikeInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UnlikeAction
import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import javax.inject.Inject
import app.profile.header.UserProfileHeaderAction
import app.profile.header.UserProfileHeaderClickListener
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView

class UserProfileHeaderItemPresenter @Inject constructor() {

    /**
     * Set only by bind. toggleFollow, toggleLike and refresh read it, so calling them before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: UserProfileHeaderItem
        private set

    /**
     * Must be assigned before bind. The click methods also cast it to UserProfileHeaderView.
     */
    lateinit var view: View

    @Inject lateinit var userProfileBus: UserProfileBus

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var followInteractor: UserProfileFollowInteractor
    @Inject lateinit var likeInteractor: UserProfileLikeInteractor

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Holds the follow, like and refresh subscriptions, so they can be unsubscribed together.
     */
    internal val subscriptions = CompositeSubscription()

    fun bind(item: UserProfileHeaderItem) {
        this.item = item

        val userProfile = item.userProfile

        // A blocked user's avatar URL is never loaded. The gender-neutral drawable is set directly
        // instead of serving as a load placeholder.
        if (!item.userIsBlocked) {
            view.loadImage(userProfile.avatar, R.drawable.ic_gender_neutral)
        } else {
            view.setImage(R.drawable.ic_gender_neutral)
        }

        view.setName(userProfile.displayName)

        // Location appears only for public, unblocked profiles, and it joins whichever of city and
        // country are present.
        if (!userProfile.isPrivate && !item.userIsBlocked) {
            val location = StringBuilder()
            if (!TextUtils.isEmpty(userProfile.city)) {
                location.append(userProfile.city)
            }

            if (!TextUtils.isEmpty(userProfile.countryCode)) {
                // The empty-language Locale carries only the country, so displayCountry gives its
                // name in the default display locale, e.g. FR gives France in English.
                val countryName = Locale("", userProfile.countryCode).displayCountry
                if (!TextUtils.isEmpty(countryName)) {
                    // The separator goes in only when a city came first: Paris with FR gives
                    // "Paris, France", an empty city with FR gives "France", and a city alone gets
                    // no trailing comma.
                    if (!TextUtils.isEmpty(userProfile.city)) {
                        location.append(", ")
                    }
                    location.append(countryName)
                }
            }
            view.setLocation(location.toString())
        } else {
            view.hideLocation()
        }

        // Stats appear only when the profile's userId equals the member's memberId outside a
        // non-fitness club. The counts come from shared preferences rather than the profile, and
        // read 0 when a key is missing.
        if (userProfile.userId == userDetails.memberId && !clubFeatures.isNonFitnessClub()) {
            with(VelratoAppBase.prefs.preferences) {
                view.setNumberOfFollowers(getLong("profile.nr_followers", 0))
                view.setNumberOfFollowings(getLong("profile.nr_following", 0))
                view.setNumberOfLikes(getLong("profile.nr_likes", 0))
            }
            view.showStats()
        } else {
            view.hideStats()
        }

        // Both the label and the button state follow isUserFollowing, so a followed profile shows
        // the unfollow text and button.
        val followTextRes = if (userProfile.isUserFollowing) {
            R.string.social_user_profile_unfollow
        } else {
            R.string.social_user_profile_follow
        }

        view.setFollowButtonText(followTextRes)

        if (userProfile.isUserFollowing) {
            view.showUnfollowButton()
        } else {
            view.showFollowButton()
        }

        if (!userProfile.isPrivate && !item.userIsBlocked) {
            view.showActions()
        } else {
            view.hideActions()
        }

        // A liked profile gets a formatted string holding the count. Otherwise the count, a space
        // and the likes string are joined, e.g. 12 gives "12 " followed by that string.
        val likeText = if (userProfile.isUserLiked) {
            resourceRetriever.getFormattedStringWithInt(R.string.social_user_profile_likes_amount, userProfile.likeCount)
        } else {
            StringBuilder()
                    .append(userProfile.likeCount)
                    .append(' ')
                    .append(resourceRetriever.getString(R.string.social_user_profile_likes))
                    .toString()
        }

        view.setLikeButtonText(likeText)

        if (userProfile.isUserLiked) {
            view.showUnlikeState()
        } else {
            view.showLikeState()
        }

        // This depends on privacy alone, so a blocked but public profile still shows the like
        // button.
        if (!userProfile.isPrivate) {
            view.showLikeButton()
        } else {
            view.hideLikeButton()
        }

        // showLockedProfile is called only for another member's profile that is public and
        // unblocked. The own profile, private profiles and blocked profiles get hideInfo.
        if (userProfile.userId != userDetails.memberId &&
                !userProfile.isPrivate && !item.userIsBlocked) {
            view.showLockedProfile()
        } else {
            view.hideInfo()
        }
    }

    /**
     * HTTP errors show their body in the view. Any other throwable is only recorded through Logger
     * and shows nothing.
     */
    fun handleError(e: Throwable) {
        if (e is HttpError) {
            view.showError(e.body)
        } else {
            Logger.recordThrowable(e)
        }
    }

    /**
     * Sends the opposite of the current follow state, e.g. following=true sends false. The UI only
     * changes once the request succeeds: the follow state is then set and the header rebound.
     */
    fun toggleFollow() {
        // Nothing is changed locally before sending. The PUT carries the target user, the new
        // follow flag and the member's club.
        val userProfile = item.userProfile
        if (userProfile.isUserFollowing) {
            val request: Single<ApiResponse> = followInteractor.userProfileRequester.sendRequest(
                    UserProfileFollowApiRequestPut(
                            userProfile.userId,
                            false,
                            userDetails.clubId
                    ))

            // Success goes to a UserProfileHeaderAction built with this presenter and code 3 here,
            // and code 1 in the follow branch. Errors go to handleError.
            subscriptions.add(ioToMainSingle(request).subscribe(
                    UserProfileHeaderAction(this, 3),
                    { handleError(it) }))
        } else {
            val request: Single<ApiResponse> = followInteractor.userProfileRequester.sendRequest(
                    UserProfileFollowApiRequestPut(
                            userProfile.userId,
                            true,
                            userDetails.clubId
                    ))

            subscriptions.add(ioToMainSingle(request).subscribe(
                    UserProfileHeaderAction(this, 1),
                    { handleError(it) }
            ))
        }
    }

    /**
     * Unlike toggleFollow, this changes the profile object and rebinds before the request goes
     * out. For example, a liked profile with 12 likes at once shows 11 and the like state.
     */
    fun toggleLike() {
        val userProfile = item.userProfile

        if (userProfile.isUserLiked) {
            //update the UI optimistically first
            userProfile.isUserLiked = false
            userProfile.likeCount--
            bind(item)

            val userProfileUnlikeApiRequestPut = UserProfileLikeApiRequestPut(item.userProfile.userId, false)
            // runLikeRequest receives the PUT with false and an UnlikeAction for the same item.
            // Both branches end in a UserProfileHeaderAction with code 5 and in handleError.
            subscriptions.add(likeInteractor.runLikeRequest(likeInteractor.userProfileRequester.sendRequest(userProfileUnlikeApiRequestPut),
                    UnlikeAction(item))
                    .subscribe(
                            UserProfileHeaderAction(this, 5),
                            { handleError(it) }))
        } else {
            //update the UI optimistically first
            userProfile.isUserLiked = true
            userProfile.likeCount++
            bind(item)

            val userProfileLikeApiRequestPut = UserProfileLikeApiRequestPut(item.userProfile.userId, true)

            subscriptions.add(likeInteractor.runLikeRequest(likeInteractor.userProfileRequester.sendRequest(userProfileLikeApiRequestPut),
                    LikeAction(item))
                    .subscribe(
                            UserProfileHeaderAction(this, 5),
                            { handleError(it) }))
        }
    }

    /**
     * Reloads the shown profile from the server and binds the header again with the fresh data.
     */
    fun refresh() {
        // Uses the current item's user ID and carries its blocked flag into the new item. bind
        // then replaces item with it.
        subscriptions.add(followInteractor.userProfileRequester.requestUserProfile(item.userProfile.userId)
                .ioToMainSingle()
                .subscribe({ bind(UserProfileHeaderItem(it, item.userIsBlocked)) }, { handleError(it) }))
    }

    /**
     * The header's clicks run the header's click listener for that control: the image publishes the
     * shown item, follow (1001) and unfollow (1002) and both like buttons toggle, the counts open the
     * follower, following and liker lists, and the name leads the own profile to its settings.
     */
    fun onProfileImageClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 5).onClick(null)

    /**
     * Each click builds a new listener with its own code and a null clicked view. The cast throws
     * ClassCastException when view is not a UserProfileHeaderView.
     */
    fun onFollowClicked(requestCode: Int) = UserProfileHeaderClickListener(view as UserProfileHeaderView, 2).onClick(null)

    fun onLikeIconClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 0).onClick(null)

    fun onLikeLikedClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 1).onClick(null)

    fun onFollowersClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 4).onClick(null)

    fun onFollowingClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 6).onClick(null)

    fun onLikesClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 8).onClick(null)

    fun onNameClicked() = UserProfileHeaderClickListener(view as UserProfileHeaderView, 7).onClick(null)

    /**
     * Implemented by the header view, which bind fills in and the click methods cast.
     */
    interface View {

        // This overload takes a drawable resource and is used for blocked users, while the bitmap
        // overload takes a decoded image.
        fun setImage(drawableResId: Int)

        fun loadImage(url: String, placeholderResourceId: Int)

        fun setImage(bitmap: Bitmap)

        fun setName(name: String)

        fun setLocation(location: String)

        fun hideLocation()

        fun setNumberOfFollowers(nrFollowers: Long)

        fun setNumberOfFollowings(nrFollowings: Long)

        fun setNumberOfLikes(nrLikes: Long)

        fun showFollowStats()

        fun setFollowButtonText(textResId: Int)

        fun showUnfollowButton()

        fun setLikeButtonText(text: String)

        fun showStats()

        fun hideStats()

        fun showFollowButton()

        fun showLikeState()

        fun showUnlikeState()

        fun showActions()

        fun hideActions()

        fun showLikeButton()

        fun hideLikeButton()

        fun showLockedProfile()

        fun hideInfo()

        fun hideProfileControls()

        // Receives the body of an HttpError from handleError.
        fun showError(string: String)
    }
}
