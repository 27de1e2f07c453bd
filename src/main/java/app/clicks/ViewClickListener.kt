/*
 * Dispatches clicks for thirty kinds of screen objects through one View.OnClickListener. Each
 * public constructor fixes an integer action code that matches its target's type. onClick switches
 * on that code, casts target back to the matching type and runs that screen's click behaviour:
 * navigation, analytics tracking, publishing to a shared static bus subject, or an Rx subscription
 * that is kept in the presenter's subscriptions. Code and target never change after construction,
 * so a listener instance holds no state of its own between clicks; everything it reads or changes
 * lives on the target.
 */
package app.clicks

import actions.SubscriptionErrorAction
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.comment.request.MessageCommentsApiRequestPut
import velrato.android.common.domain.api.comment.request.SocialUpdateCommentsApiRequestPut
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.subscribeQuietly
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardMoreItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.measurement.result.presenter.ZallaFenOnyxMeasurementPresenterSaveMeasurementSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenOnyxUnitPickerDialog
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsItemAdapter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.NavigationItemView
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R

/** Click listener shared by many screens; [action] selects which click handling runs for [target]. */
class ViewClickListener private constructor(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Each constructor binds one target type to one fixed code, and the private primary
     * constructor keeps callers from pairing a code with the wrong type, because onClick casts
     * target purely by code. To add a target, give it a new constructor with an unused code and a
     * matching branch. Code 29 has no branch of its own and falls to else, so any code without a
     * branch would also reach the CoachUserProfileCard cast and throw ClassCastException.
     */
    constructor(target: GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder) : this(0, target)
    constructor(target: ClubBannerItemFragment) : this(1, target)
    constructor(target: CustomHomeScreenFragment) : this(2, target)
    constructor(target: AccountClubView) : this(3, target)
    constructor(target: ZallaFenOnyxMeasurementActivity) : this(4, target)
    constructor(target: ZallaFenPulseSettingsActivity) : this(5, target)
    constructor(target: NotificationItemViewHolder) : this(6, target)
    constructor(target: UserProfileActivity) : this(7, target)
    constructor(target: BodyCompositionFragment) : this(8, target)
    constructor(target: BodyCompositionListViewHolder) : this(9, target)
    constructor(target: ZallaFenOnyxUnitPickerDialog) : this(10, target)
    constructor(target: QrCodeGeneratorActivity) : this(11, target)
    constructor(target: ClubWebSchedule) : this(12, target)
    constructor(target: ExploreSearchHeaderItemViewHolder) : this(13, target)
    constructor(target: ExploreSearchResultItemViewHolder) : this(14, target)
    constructor(target: SearchGroupsItemAdapter.ViewHolder) : this(15, target)
    constructor(target: SearchUsersActivity) : this(16, target)
    constructor(target: SocialSearchActivity) : this(17, target)
    constructor(target: StreamItemDetailActivity) : this(18, target)
    constructor(target: TrainingSummaryListItemView) : this(19, target)
    constructor(target: UserListItemViewHolder) : this(20, target)
    constructor(target: WorkoutEditorAddDayItemViewHolder) : this(21, target)
    constructor(target: WorkoutEditorDayItemViewHolder) : this(22, target)
    constructor(target: WorkoutEditorImagesAdapter) : this(23, target)
    constructor(target: WorkoutHistoryActivity) : this(24, target)
    constructor(target: NavigationItemView) : this(25, target)
    constructor(target: ActivitiesExploreCard) : this(26, target)
    constructor(target: AchievementCard) : this(27, target)
    constructor(target: AchievementCardItemView) : this(28, target)
    constructor(target: CoachUserProfileCard) : this(29, target)

    /**
     * The clicked view argument is never read; each branch works only on target, and the locals
     * named view refer to presenter views, not this parameter.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder
                holder.navigator.openGroupOverview()
                return
            }
            1 -> {
                val fragment = target as ClubBannerItemFragment
                val presenter = fragment.presenter
                // The banner click is always tracked, with the title and the remote id as a
                // string, before any navigation. The deep link is followed only when the link is
                // non-empty, so a banner with an empty link records the click and does nothing
                // else.
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, presenter.bannerItem.title)
                builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, presenter.bannerItem.remoteId.toString())
                presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_CHS_BANNER_CLICK, builder)
                if (presenter.bannerItem.link.isNotEmpty()) {
                    presenter.deeplinkHandler.handleDeepLink(Uri.parse(presenter.bannerItem.link), presenter.bannerItem.title)
                }
                return
            }
            2 -> {
                val fragment = target as CustomHomeScreenFragment
                fragment.presenter.navigator.openClubSwitcher()
                return
            }
            3 -> {
                val clubView = target as AccountClubView
                val navigator = clubView.presenter.navigator
                // Opens the club switcher for a result with request code 27 and a
                // push-in-from-right transition; whatever handles the returned result must check
                // that same 27.
                navigator.startActivityForResultWithTransition(
                    Intent(navigator.activity, CoachClubSwitcherActivity::class.java),
                    27, ActivityTransition.PUSH_IN_FROM_RIGHT)
                return
            }
            4 -> {
                val activity = target as ZallaFenOnyxMeasurementActivity
                val presenter = activity.presenter
                val model = presenter.model
                // Sends one analytics event per metric that is non-null and valid, with source
                // "hardware". For example, the list [valid weight, null, invalid fat] produces
                // exactly one event.
                for (metric in model.bodyMetrics) {
                    if (metric != null && metric.isValid()) {
                        val builder = AnalyticsParameterBuilder()
                        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, metric.type)
                        builder.addParameter(AnalyticsParameterEvent.SOURCE, "hardware")
                        model.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, builder)
                    }
                }
                // The insert takes every non-null metric, including ones that failed isValid, so
                // the saved set can be larger than the tracked set. The subscription is kept in
                // presenter.subscriptions so the presenter can dispose it with its other work.
                val subscription = model.bodyMetricDataMapper.insertAll(
                    model.bodyMetrics.filterNotNull())
                    .ioToMainSingle()
                    .subscribeOnSuccess(ZallaFenOnyxMeasurementPresenterSaveMeasurementSubscriptionClosure(presenter))
                presenter.subscriptions.add(subscription)
                return
            }
            5 -> {
                val activity = target as ZallaFenPulseSettingsActivity
                val view = activity.presenter.view
                view.showEditMaxHeartRateDialog()
                return
            }
            6 -> {
                val holder = target as NotificationItemViewHolder
                val presenter = holder.presenter
                // Only a notification whose isClicked is still false is marked read and persisted;
                // later clicks skip straight to the deep link, which is followed in both cases.
                if (!presenter.notification.isClicked) {
                    val view = presenter.view
                    view.markAsRead()
                    val subscriptions = presenter.subscriptions
                    // fails early when the data mapper has not been injected
                    presenter.notificationDataMapper
                    // The flags are set directly on the presenter's own notification object.
                    // isClicked is therefore already true for the next click even before
                    // ReplaceNotifications finishes, and the list exists only because
                    // ReplaceNotifications takes a list.
                    val list = listOf(presenter.notification)
                    for (notification in list) {
                        notification.isClicked = true
                        notification.isViewed = true
                        notification.isDirty = true
                    }
                    // The replace runs through subscribeQuietly, and its subscription joins the
                    // presenter's subscriptions so it can be disposed.
                    val subscription = ReplaceNotifications(list).asSingle().subscribeQuietly()
                    subscriptions.add(subscription)
                }
                val uri = Uri.parse(presenter.notification.deeplink)
                presenter.deeplinkHandler.handleDeepLink(uri, null)
                return
            }
            7 -> {
                val activity = target as UserProfileActivity
                val presenter = activity.presenter
                // If the profile has not been loaded yet (null), the click does nothing. Your own
                // profile opens account settings; anyone else's profile opens ComposePostActivity
                // to write a post addressed to that user.
                val currentProfile: UserProfile? = presenter.userProfile
                if (currentProfile != null) {
                    if (presenter.isOwnProfile(currentProfile.userId)) {
                        presenter.navigator.openAccountSettings()
                    } else {
                        val navigator = presenter.navigator
                        val userId = presenter.userProfile.userId
                        val userProfile = presenter.userProfile
                        val displayName = userProfile.displayName
                        val navigatorActivity = navigator.activity
                        val intent = Intent(navigatorActivity, ComposePostActivity::class.java)
                        // The receiving activity reads these three extras by key: the type
                        // ANOTHER_USER, the target user's id and their display name.
                        intent.putExtra("extra_type", ComposePostActivity.Type.ANOTHER_USER)
                        intent.putExtra("extra_id", userId)
                        intent.putExtra("extra_name", displayName)
                        // Started for a result with request code 9 and no transition.
                        navigator.startActivityForResultWithTransition(intent, 9, null)
                    }
                }
                return
            }
            8 -> {
                val fragment = target as BodyCompositionFragment
                // The body composition detail opens on the "weight" entry when this is clicked.
                fragment.presenter.openDetail("weight")
                return
            }
            9 -> {
                val holder = target as BodyCompositionListViewHolder
                val listener = holder.listener
                // Hands the holder's current item to its listener, so the item must be bound
                // before the view is clickable.
                listener.onItemClick(holder.item)
                return
            }
            10 -> {
                val dialog = target as ZallaFenOnyxUnitPickerDialog
                val navigator = dialog.navigator
                // The shop URL comes from a string resource, so it can change per build or locale
                // without code changes. The dialog is dismissed after the shop opens so it does
                // not stay on screen behind it.
                val string = dialog.context.getString(R.string.neo_health_onyx_banner_url)
                navigator.openShop(string)
                dialog.dismiss()
                return
            }
            11 -> {
                val activity = target as QrCodeGeneratorActivity
                // Closes the QR screen.
                activity.finish()
                return
            }
            12 -> {
                val schedule = target as ClubWebSchedule
                val activity = schedule.activity
                (activity as AppCompatActivity).finish()
                return
            }
            13 -> {
                val holder = target as ExploreSearchHeaderItemViewHolder
                val listener = holder.listener
                listener.onHeaderClicked(holder.item.type)
                return
            }
            14 -> {
                val holder = target as ExploreSearchResultItemViewHolder
                // The listener is nullable, so a click with no listener attached is silently
                // ignored.
                val listener: ExploreSearchResultItemViewHolder.Listener? = holder.listener
                if (listener != null) {
                    listener.onResultItemClicked(holder.item)
                }
                return
            }
            15 -> {
                val holder = target as SearchGroupsItemAdapter.ViewHolder
                // fails early when the bus has not been injected
                holder.groupsBus
                val item = holder.item
                // The item is published on the shared static subject, not through the holder's bus
                // instance, so every subscriber of that subject receives it.
                SearchGroupsBus.groupItemSubject.onNext(item)
                return
            }
            16 -> {
                val activity = target as SearchUsersActivity
                // Looks up the search bar by the androidx appcompat search_bar id and switches its
                // behaviour on with true; codes 16 and 17 do the same for two different
                // activities.
                val search = activity.findViewById<SearchBar>(androidx.appcompat.R.id.search_bar)
                search.toggleSearchBarBehaviour(true)
                return
            }
            17 -> {
                val activity = target as SocialSearchActivity
                val search = activity.findViewById<SearchBar>(androidx.appcompat.R.id.search_bar)
                search.toggleSearchBarBehaviour(true)
                return
            }
            18 -> {
                val activity = target as StreamItemDetailActivity
                val presenter = activity.presenter
                val view = presenter.view
                val commentText = view.commentText
                // An empty comment sends nothing and shows no loading state. Otherwise loading is
                // shown first and then hidden by the success or error handler.
                if (commentText.isNotEmpty()) {
                    presenter.view.showLoading()
                    // The error handler is built with the presenter and the fixed code 5.
                    val onError = SubscriptionErrorAction(presenter, 5)
                    val interactor = presenter.sendCommentInteractor
                    val itemType = presenter.view.itemType
                    val entityId = presenter.view.socialUpdateId
                    // The when has no else, so as an expression it compiles only while MESSAGE and
                    // SOCIAL_UPDATE cover every Type. A message comment uses entityId as it is,
                    // while a social-update comment converts it to Long.
                    val single = when (itemType) {
                        StreamItem.Type.MESSAGE ->
                            interactor.commentRequester.sendRequest(
                                MessageCommentsApiRequestPut(entityId, commentText))
                        StreamItem.Type.SOCIAL_UPDATE ->
                            interactor.commentRequester.sendRequest(
                                SocialUpdateCommentsApiRequestPut(entityId.toLong(), commentText))
                    }
                    val subscription = single
                        .ioToMainSingle()
                        .subscribe(presenter.OnCommentSendSuccessful(), onError)
                    presenter.subscriptions.add(subscription)
                }
                return
            }
            19 -> {
                val itemView = target as TrainingSummaryListItemView
                val sw = itemView.findViewById<BrandAwareSwitch>(R.id.summary_option_switch)
                // Clicking anywhere on the row flips the switch as if the switch itself were
                // tapped, and any checked-change listener on the switch fires for the new state.
                sw.isChecked = !sw.isChecked
                return
            }
            20 -> {
                val holder = target as UserListItemViewHolder
                // fails early when the bus has not been injected
                holder.userListBus
                val item = holder.item
                // Published on the static UserListBus subject, so all subscribers of that subject
                // see the clicked item.
                UserListBus.sUserListItemClickedObservable.onNext(item)
                return
            }
            21 -> {
                val holder = target as WorkoutEditorAddDayItemViewHolder
                // fails early when the bus has not been injected
                holder.eventBus
                // The add-day event carries no payload.
                WorkoutEditorBus.refreshSubject.onNext(Unit)
                return
            }
            22 -> {
                val holder = target as WorkoutEditorDayItemViewHolder
                // fails early when the bus has not been injected
                holder.eventBus
                val item: WorkoutEditorDayListItem? = holder.item
                // The item may be null and is emitted unchanged, so subscribers of
                // daySelectedSubject must accept null.
                WorkoutEditorBus.daySelectedSubject.onNext(item)
                return
            }
            23 -> {
                val adapter = target as WorkoutEditorImagesAdapter
                // The click on the add tile goes to the adapter's click listener; no image or
                // position is passed.
                adapter.clickListener.onAddClicked()
                return
            }
            24 -> {
                val activity = target as WorkoutHistoryActivity
                val navigator = activity.presenter.navigator
                // Opens the workout overview for the current time, with null as the second
                // argument.
                navigator.openWorkoutOverview(Timestamp.Factory.now(), null)
                return
            }
            25 -> {
                val itemView = target as NavigationItemView
                // The item is tracked under its localised title, so the tracked value depends on
                // the device language; the item is tracked before the listener runs.
                itemView.analyticsInteractor.trackHomeNavigationEvent(itemView.resources.getString(itemView.navigationItem.titleId))
                itemView.listener.onItemClicked(itemView.navigationItem)
                return
            }
            26 -> {
                val card = target as ActivitiesExploreCard
                val cardPresenter = card.cardPresenter
                val builder = AnalyticsParameterBuilder()
                // The show-all click is tracked with content type "activity" before navigating.
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "activity")
                cardPresenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                // The flow config is planned for now and allows notes and distance; both flags
                // must be set before build(), because the built config is what the activity
                // browser receives.
                val notesAndActivityFlowConfigBuilder = ActivityFlowConfig.Builder()
                notesAndActivityFlowConfigBuilder.withPlannedFor(Timestamp.Factory.now())
                notesAndActivityFlowConfigBuilder.allowsNotes = true
                notesAndActivityFlowConfigBuilder.allowsDistance = true
                val config: ActivityFlowConfig = notesAndActivityFlowConfigBuilder.build()
                cardPresenter.navigator.openActivityBrowser(config, null)
                return
            }
            27 -> {
                val card = target as AchievementCard
                val navigator = card.presenter.navigator
                // Always opens the achievement with id 0L; nothing from the card picks which
                // achievement opens.
                navigator.openAchievement(0L)
                return
            }
            28 -> {
                val itemView = target as AchievementCardItemView
                // The bus is read from the item view, but the achievement is published on the
                // static AchievementCardBus subject, which reaches all of its subscribers.
                val bus = itemView.bus
                val achievement = itemView.achievement
                AchievementCardBus.achievementSubject.onNext(achievement)
                return
            }
            else -> {
                // Handles code 29, the CoachUserProfileCard constructor, and also any code that
                // has no branch of its own.
                val card = target as CoachUserProfileCard
                // fails early when the bus has not been injected
                card.presenter.profilePickerBus
                // The picker event carries no payload, so null is emitted.
                ProfilePickerBus.pickerEvents.onNext(null)
                return
            }
        }
    }
}
