/*
 * Drives the workout player's control panel by turning playlist state and bus events into calls on
 * the View, and by writing analytics for start, pause and completion. loadItems must run first: it
 * builds the playlist, and startPlayingActivity returns early until it exists.
 * subscribeToPlayerEvents then routes progress ticks to the update methods, which turn remaining
 * counts into a text and a percentage. At an item's end, isPlaylistEnding and fetchActivityInfos
 * work out the chain of linked activities. They mark that chain's playlist items done and save
 * calories or the not-done state through ActivityInfoInteractor.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import activity.player.ListUpdateAction
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.zipSingles
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylist
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactory
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.StrengthActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController
import rx.Observable
import rx.functions.Action1
import kotlinx.coroutines.launch
import velrato.android.common.extensions.awaitSingle
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import velrato.android.activity_core.domain.model.activityplayeritem.ActivityPlayerItem
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject
import kotlin.math.roundToInt
import java.util.concurrent.TimeUnit

class ActivityPlayerControlsPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var viewBus: ActivityPlayerViewBus
    @Inject lateinit var activityPlayerBus: ActivityPlayerBus
    @Inject lateinit var playlistFactory: ActivityPlaylistFactory
    @Inject lateinit var activityPlayerController: ActivityPlayerController
    @Inject lateinit var retrieveInteractor: ActivityPlayerRetrieveInteractor
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var activityInfoInteractor: ActivityInfoInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View
    lateinit var playlist: ActivityPlaylist

    /** False until loadItems has built the playlist. */
    val hasPlaylist: Boolean
        get() = ::playlist.isInitialized
    /**
     * Wall-clock start of the current playback in milliseconds; trackPause measures the elapsed
     * time from it.
     */
    var startTime: Long = 0
    /**
     * One-shot flag: startPlayingActivity reads it to skip rest items in its search, then clears
     * it.
     */
    var isRestSkipping: Boolean = false
    /**
     * When set, startPlayingActivity stops instead of starting, and stopPlayer resumes the view
     * and clears the flag.
     */
    var isPaused: Boolean = false
    /**
     * Holds the load and bus subscriptions so that they can be cleared together.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Ordered activity infos of the session, used for analytics positions and to find chains of
     * activities linked in series.
     */
    var activityInfos: List<ActivityInfo> = ArrayList()

    interface View {
        fun showTransition(previous: ActivityPlaylistItem, next: ActivityPlaylistItem, playerAlpha: Int)
        fun showItem(item: ActivityPlaylistItem)
        fun showRestItem(item: ActivityRestPlaylistItem)
        fun showStrengthSet(setNumber: Int, totalSets: Int, set: StrengthSet, isEvent: Boolean)
        fun showCardioPlaying()
        fun showCardioInfo(duration: Duration, speed: Velocity, isDeleted: Boolean)
        fun showProgress(remainingTime: String, progress: Float)
        fun showRestProgress(remainingTime: Float, duration: Int)
        fun showRound(round: Int)
        fun startPlayer()
        fun resumePlayer()
        fun hidePlayer()
        fun showError(text: String, remaining: List<ActivityInfo>)
        fun showPlaylistItems(remaining: List<ActivityInfo>, current: ActivityPlaylistItem)
        fun showItemChanged(item: ActivityPlaylistItem)
        fun showCompleted(isShowing: Boolean)
        fun showLoading()
        fun showActivityInfos(activityInfos: List<ActivityInfo>)
    }

    /**
     * Progress is the share of the activity's planned duration already used, with one second taken
     * off the remaining time. Example: planned 600 s with 300 s remaining gives (1 - 299/600) *
     * 100 ≈ 50.2; with 1 s remaining the result is 100.
     */
    fun updateCardioProgress(item: CardioActivityPlaylistItem) {
        val duration = item.activityInfo.activity!!.duration
        val remaining = item.duration.totalSeconds
        val durationString = durationFormatter.format(item.duration, DurationFormatter.DurationFormat.TECHNICAL_SHORT)
        val progress = (1 - Math.max(0, remaining - 1) / duration.totalSeconds.toFloat()) * 100f
        view.showProgress(durationString, progress)
    }

    fun updateRestProgress(item: ActivityRestPlaylistItem) {
        val remaining = item.restSeconds.toFloat()
        val initialDurationSeconds = item.initialRestSeconds
        val duration = Duration(initialDurationSeconds.toLong(), TimeUnit.SECONDS)
        val durationString = durationFormatter.format(duration, DurationFormatter.DurationFormat.TECHNICAL_SHORT)
        val progress = Math.max(0, initialDurationSeconds - 1) / remaining * 100
        view.showProgress(durationString, progress)
    }

    /**
     * Progress is shown only for remotely known definitions that are not club definitions seen by
     * a non-pro user, and never for rest items; every other item starts playing the current item
     * instead.
     */
    fun showItemProgress(item: ActivityPlaylistItem) {
        val definition = item.activityInfo.definition

        val showProgress = definition.remoteId > 0
                && !(definition.clubId != null && !userDetails.isPro)
                && item !is ActivityRestPlaylistItem

        if (showProgress) {
            when (item) {
                is ActivityRestPlaylistItem -> updateRestProgress(item)
                is CardioActivityPlaylistItem -> updateCardioProgress(item)
                is StrengthActivityPlaylistItem -> updateStrengthProgress(item)
            }
        } else {
            activityPlayerController.playCurrentItem()
        }
    }

    fun startPlayingActivity(activityLocalId: Long) {
        if (!::playlist.isInitialized) return

        // When paused, the same call acts as a stop: it records the pause and hides the player.
        if (!isPaused) {
            activityPlayerController.audioPlayer.reset()
            // Reading and clearing the skip flag here means a single start ignores rest items;
            // later starts include them again.
            val includeRest = !isRestSkipping
            isRestSkipping = false


            // Rest items are matched through the activity before them, so starting an activity can
            // land on the rest that follows it. Items already done are passed over, and the result
            // is -1 when every matching item is done.
            var index = playlist.items.indexOfFirst {
                (if (it is ActivityRestPlaylistItem) {
                    includeRest && it.previousItem.activityInfo.activity!!.localId == activityLocalId
                } else {
                    it.activityInfo.activity!!.localId == activityLocalId
                })
                && !it.done // Select the first item that is not done
            }

            val foundItem = index >= 0

            if (foundItem) {
                // When playback leaves a running rest item, its remaining seconds become its new
                // initial length, so the next rest progress starts from what was left.
                if (playlist.currentIndex != index && playlist.currentItem is ActivityRestPlaylistItem) {
                    val restItem = playlist.currentItem as ActivityRestPlaylistItem
                    restItem.initialRestSeconds = restItem.restSeconds
                }

                playlist.currentIndex = index
            } else {
                // Every item of this activity is already done, so the loop clears their done flags
                // and the activity is played again from the start.
                for (item in playlist.items) {
                    if (item is ActivityRestPlaylistItem) {
                        if (item.previousItem.activityInfo.activity!!.localId == activityLocalId) {
                            item.done = false
                        }
                    } else {
                        if (item.activityInfo.activity!!.localId == activityLocalId) {
                            item.done = false
                        }
                    }
                }
                playlist.selectItemForActivity(activityLocalId, 0)
            }

            showItemInfo(playlist.currentItem)

            startTime = System.currentTimeMillis()

            val activityInfoIndex = activityInfos.indexOfFirst { it.activity!!.localId == activityLocalId }

            // An activity missing from activityInfos gives -1 from indexOfFirst, which is reported
            // as position 0.
            val source = Math.max(0, activityInfoIndex) // position of the started activity in the list

            val properties = AnalyticsParameterBuilder()
            properties.addParameter(AnalyticsParameterEvent.SOURCE, source.toString())
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PLAYER_START, properties)
            analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_PLAYER)

            view.startPlayer()
        } else {
            trackPause("video")

            stopPlayer()
        }
    }

    fun trackPause(method: String) {
        // Elapsed milliseconds are rounded to whole seconds; for example, 12,400 ms is reported as
        // 12.
        val duration = ((System.currentTimeMillis() - startTime) / 1000.0f).roundToInt() // view in seconds
        val properties = AnalyticsParameterBuilder()
        properties.addParameter(AnalyticsParameterEvent.DURATION, duration.toString())
        properties.addParameter(AnalyticsParameterEvent.METHOD, method)
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PLAYER_PAUSE, properties)
    }

    fun stopPlayer() {
        activityPlayerController.stopPlayback()
        activityPlayerController.audioPlayer.stop()
        view.hidePlayer()
        // The paused state ends with this stop, so the next start plays again.
        if (isPaused) {
            view.resumePlayer()
            isPaused = false
        }
    }

    /**
     * Loads the activity info of every player item in order, builds the playlist with rest items
     * starting at startIndex (clamped to the list) and shows the current item. Items whose activity
     * cannot be loaded are left out.
     */
    fun loadItems(startIndex: Int, playerItems: List<ActivityPlayerItem>) {
        // concatMap keeps the player items' order. A lookup that fails is replaced with an empty
        // result, so it drops out of the list rather than ending the stream.
        subscriptions.add(
            Observable.from(playerItems)
                .concatMap {
                    retrieveInteractor.activityInfoRepository
                        .findByActivityLocalIdAndDefinitionId(it.activityLocalId, it.activityDefinitionRemoteId)
                        .toObservable()
                        .onErrorResumeNext(Observable.empty())
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { infos ->
                    if (infos.isNotEmpty()) {
                        // startIndex is clamped to the loaded list; for example, 5 with three
                        // infos becomes 2 and -1 becomes 0.
                        ListUpdateAction(this, startIndex.coerceIn(0, infos.lastIndex)).call(infos)
                        showCurrentItem()
                    }
                }
        )
    }

    /**
     * Follows the player while the screen is resumed: progress of the playing strength, cardio and
     * rest items, the move from one playlist item to the next (shown once the linked activities are
     * saved), the start of the page's video or placeholder (the current item plays with it) and the
     * end of the playlist. The subscriptions go into [subscriptions], which the
     * screen clears on pause.
     */
    fun subscribeToPlayerEvents() {
        subscriptions.add(activityPlayerBus.subscribeOnMainThread(ActivityPlayerBus.strengthItemSubject,
            Action1<StrengthActivityPlaylistItem> { updateStrengthProgress(it) }))
        subscriptions.add(activityPlayerBus.subscribeOnMainThread(ActivityPlayerBus.cardioItemSubject,
            Action1<CardioActivityPlaylistItem> { updateCardioProgress(it) }))
        subscriptions.add(activityPlayerBus.subscribeOnMainThread(ActivityPlayerBus.restItemSubject,
            Action1<ActivityRestPlaylistItem> { updateRestProgress(it) }))
        subscriptions.add(activityPlayerBus.subscribeToEndOfPlaylist(Action1 { items ->
            val previousItem = items.first
            val nextItem = items.second
            // Position of the next item's activity in activityInfos, with a missing activity
            // reported as 0.
            val position = Math.max(0, activityInfos.indexOfFirst { it.activity?.localId == nextItem.activityInfo.activity?.localId })
            scope.launch {
                // The ending check may save activities, so it is awaited in the coroutine scope
                // instead of on the bus callback.
                val completed = isPlaylistEnding(previousItem).awaitSingle()
                ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemSubscriptionClosure1x1(this@ActivityPlayerControlsPresenter, previousItem, nextItem, position)
                    .invoke(completed)
            }
        }))
        // Each activity info sent on the view bus starts playback of the current item.
        subscriptions.add(viewBus.subscribeOnMainThread(ActivityPlayerViewBus.activityInfoSubject,
            Action1<ActivityInfo> { activityPlayerController.playCurrentItem() }))
        subscriptions.add(activityPlayerBus.subscribeOnMainThread(ActivityPlayerBus.finishSubject,
            Action1<Void> { scope.launch(block = ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure1x1(this)) }))
    }

    fun showCurrentItem() {
        val item = playlist.currentItem
        if (item is ActivityRestPlaylistItem) {
            view.showRestItem(item)
        } else {
            // Rep-based activities also get the cardio playing state before the item itself is
            // shown.
            if (item.activityInfo.isRepBased) {
                view.showCardioPlaying()
            }
            view.showItem(item)
        }
        showItemProgress(item)
    }

    /**
     * A rest item shows the info of the item after it. A strength set is shown with a 1-based
     * number: setIndex 0 of 4 sets shows as 1 of 4.
     */
    fun showItemInfo(item: ActivityPlaylistItem) {
        val activityInfo = item.activityInfo
        when (item) {
            is CardioActivityPlaylistItem -> view.showCardioInfo(
                    activityInfo.activity!!.duration,
                    activityInfo.activity!!.speed, activityInfo.definition.deleted)
            is StrengthActivityPlaylistItem -> {
                val setIndex = item.setIndex
                val totalSets = activityInfo.activity!!.sets.size
                val set = activityInfo.activity!!.getSet(setIndex)!!
                view.showStrengthSet(setNumber = setIndex + 1, totalSets = totalSets, set = set, isEvent = activityInfo.definition.isClass)
            }
            is ActivityRestPlaylistItem -> showItemInfo(item.nextItem)
        }
    }

    /**
     * Timed sets take one second off the remaining time and show 0 while nothing has been used;
     * for example, 10 of 30 s left gives (1 - 9/30) * 100 = 70. Rep sets use the plain ratio: 3 of
     * 12 reps left gives 75.
     */
    fun updateStrengthProgress(item: StrengthActivityPlaylistItem) {
        val set = item.activityInfo.activity!!.sets[item.setIndex]
        val totalAmount = set.amount
        val remainingReps = item.reps
        val progress: Float
        val remainingText: String
        if (set.setType === SetType.SECONDS) {
            val duration = Duration(remainingReps.toLong(), TimeUnit.SECONDS)
            remainingText = durationFormatter.format(duration, DurationFormatter.DurationFormat.TECHNICAL_SHORT)
            progress = if (remainingReps == totalAmount) {
                0f
            } else {
                (1 - Math.max(0f, remainingReps - 1f) / totalAmount) * 100
            }
        } else {
            remainingText = Integer.toString(remainingReps)
            progress = (1 - remainingReps / totalAmount.toFloat()) * 100
        }
        view.showProgress(remainingText, progress)
    }

    /**
     * Collects the current activity and the activities linked to it in series, marks their
     * playlist items, then saves each one. For example, with A and B linked to the next and C not
     * linked, current B gives B and C going forward, then A going backward, so the result is [B,
     * C, A].
     */
    fun fetchActivityInfos(currentItemId: Long, calculateCalories: Boolean): Single<List<Int>> {
        val activityInfosToSave = mutableListOf<ActivityInfo>()
        var foundInfoIndex = 0

        // Get all activities linked in series to the one that just completed
        for (info in activityInfos) {
            val isCurrent = info.activity!!.localId == currentItemId
            // After the current activity is found, later activities are added until one is reached
            // that is not linked to the next.
            if (isCurrent || activityInfosToSave.isNotEmpty()) {
                activityInfosToSave.add(info)
                if (isCurrent) {
                    foundInfoIndex = activityInfos.indexOf(info)
                }
                if (!info.activity!!.linkedToNextInOrder) {
                    break
                }
            }
        }

        // Go backwards from the current activity and add each activity to the list as long as the previous has a link
        var infoIndex = foundInfoIndex
        // The backward walk adds earlier activities for as long as each is linked to its
        // successor, and it stops at the start of the list.
        if (infoIndex > 0) {
            infoIndex--
            if (infoIndex >= 0) {
                var info = activityInfos[infoIndex]
                while (info.activity!!.linkedToNextInOrder) {
                    activityInfosToSave.add(info)
                    infoIndex = infoIndex - 1
                    if (infoIndex < 0) {
                        break
                    }
                    info = activityInfos[infoIndex]
                }
            }
        }

        // Set the done state of all playlist items belonging to these activities
        val completedActivityIds = mutableListOf<Long>()
        activityInfosToSave.forEach { if (it.activity!!.localId != null) completedActivityIds.add(it.activity!!.localId!!) }

        // Rest items count as part of the activity before them. With calculateCalories the chain's
        // items become done; otherwise they become not done again.
        playlist.items.forEach {
            var id = it.activityInfo.activity!!.localId!!
            if (it is ActivityRestPlaylistItem) {
                id = it.previousItem.activityInfo.activity!!.localId!!
            }

            if (completedActivityIds.contains(id)) {
                it.done = calculateCalories
            }
        }


        // Each save yields a Single; zipSingles joins their results into one list in the chain's
        // order.
        return activityInfosToSave
                .map {
                    when (calculateCalories) {
                        true -> activityInfoInteractor.updateCalories(it)
                        false -> {
                            it.activity!!.markNotDone()
                            activityInfoInteractor.saveActivity(it)
                        }
                    }
                }
                .zipSingles()
    }

    /**
     * Completion applies only to an activity planned before the end of today that is not yet done.
     * The item must also be a cardio item, or the last set of a strength activity that is not
     * linked to the next.
     */
    fun isPlaylistEnding(item: ActivityPlaylistItem): Single<Boolean> {

        val activityInfo = item.activityInfo

        val isToday = activityInfo.activity!!.plannedFor!!.isBefore(Timestamp.now().endOfDay())
        val isNotDone = !activityInfo.activity!!.isDone
        val lastIsStrength = item is StrengthActivityPlaylistItem
                && !activityInfo.activity!!.linkedToNextInOrder
                && item.setIndex == activityInfo.activity!!.sets.size - 1
        val lastIsCardio = item is CardioActivityPlaylistItem

        val showCompleted = isToday && isNotDone && (lastIsStrength || lastIsCardio)

        return if (showCompleted) {
            // On completion the linked chain is saved with calories, and a non-empty save result
            // means completion is reported.
            fetchActivityInfos(item.activityInfo.activity!!.localId!!, calculateCalories = true)
                    .map { requestCodes -> requestCodes.isNotEmpty() }
        } else {
            Single.just(false)
        }
    }

    companion object
}
