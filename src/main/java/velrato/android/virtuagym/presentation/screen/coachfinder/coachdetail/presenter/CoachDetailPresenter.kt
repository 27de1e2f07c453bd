/*
 * Drives the coach detail screen. onActivityCreated takes the profile and connected coach ids from
 * the view, then shows them directly or, when the view reports the profile missing, fetches it in
 * a coroutine. A loaded profile is stored, published with the connected ids through
 * CoachDetailsBus after a 200 ms delay, and the view switches from loader to content while a
 * screen-view analytics event is logged. While resumed it listens on the bus for changed connected
 * ids, which exitCoachProfileScreen returns as the activity result. onActivityCreated must run
 * first because view and myConnectedCoachIds are lateinit.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter

import android.content.Intent

import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ioToMainObservable
import velrato.android.common.extensions.subscribeOnComplete
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.Observable
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class CoachDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var coachDetailsBus: CoachDetailsBus
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var coachProfileRequester: CoachProfileRequester
    @Inject lateinit var coachProfileMapper: CoachProfileMapper

    private val compositeSubscription = CompositeSubscription()

    lateinit var view: View
    lateinit var myConnectedCoachIds: ArrayList<Long>
    var coachProfile: CoachProfile? = null

    fun loadData() {
        // The loader is shown before the connectivity check, so the offline branch and every
        // failure path must hide it again.
        view.showLoader()

        if (networkDetector.isConnected()) {
            scope.launch {
                try {
                    // Make call to fetch detailed coach profile
                    val response = coachProfileRequester.getProfileDetails(userDetails.clubId, view.getCoachId(), true)
                    // A null body and a null result both reach the run block and take the same
                    // failure path.
                    response.body()?.result?.let {
                        // Map json model to domain and show on detail page
                        val coachProfile = coachProfileMapper.fromJsonModel(it)
                        showDetailPageContent(coachProfile)
                    } ?: run {
                        onDataLoadFailed()
                    }

                } catch (throwable: Throwable) {
                    onDataLoadFailed()
                }
            }
        } else {
            // Show error page
            view.hideLoader()
            view.showError()
        }
    }

    /**
     * Shared failure path, matching the offline branch: hide the loader, then show the error view.
     */
    private fun onDataLoadFailed() {
        view.hideLoader()
        view.showError()
    }

    /**
     * Requires a non-null profile: the !! uses below throw a NullPointerException when it is null.
     */
    private fun showDetailPageContent(coachProfile: CoachProfile?) {
        this.coachProfile = coachProfile

        // Publish the profile to the view after a short delay
        val subscription = Observable.interval(200, TimeUnit.MILLISECONDS)
                .take(1)
                .ioToMainObservable()
                .subscribeOnComplete {
                    // interval emits its first tick after 200 ms and take(1) then completes, so
                    // this block runs once on the main thread; it reads this.coachProfile at that
                    // moment, not the argument.
                    coachDetailsBus.publishCoachProfile(this.coachProfile!!)
                    coachDetailsBus.publishConnectedCoachIds(myConnectedCoachIds)
                    view.showProfileDetails()
                    view.hideLoader()
                    view.showCoachActions()

                    // Users with coaching features also get the own-profile actions.
                    if (userDetails.hasCoachingFeatures()) {
                        view.showOwnProfileActions()
                    }
                }
        // Holding it in the composite lets onDestroy's clear cancel a publish that is still
        // waiting on its delay.
        compositeSubscription.add(subscription)

        // Without coaching features the event carries the coach's full name and user id; with them
        // only the screen name is logged.
        if (!userDetails.hasCoachingFeatures()) {
            val paramsBuilder = AnalyticsParameterBuilder()
            paramsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, this.coachProfile!!.fullName)
            paramsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_ID, this.coachProfile!!.userId.toString())
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.COACH_DETAIL, paramsBuilder)
        } else {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_DETAIL)
        }
    }

    /**
     * Takes the coach and the user's connected coach ids from the view, then shows the coach.
     */
    fun onActivityCreated(view: View) {
        this.view = view
        // Both values are set before showCoachProfile because the delayed publish reads
        // myConnectedCoachIds.
        myConnectedCoachIds = view.getMyConnectedCoachIds()
        coachProfile = view.getCoachProfile()
        showCoachProfile(coachProfile)
    }

    /**
     * Connecting or disconnecting on a card changes the ids the screen hands back on exit.
     */
    fun onResume() {
        // Each bus emission replaces the whole id list; the subscription is removed only by
        // onDestroy's clear, so every onResume adds another one.
        compositeSubscription.add(coachDetailsBus.subscribeToConnectedCoachesChanged(Action1 { ids -> myConnectedCoachIds = ids }))
    }

    fun onDestroy() {
        // clear unsubscribes everything added so far but, unlike unsubscribe, leaves the composite
        // usable for later adds.
        compositeSubscription.clear()
    }

    /**
     * Hands the possibly changed connected coach ids back to the screen that opened this one.
     */
    fun exitCoachProfileScreen() {
        val returnIntent = Intent()
        // Sends the list last delivered by the bus, or the one taken from the view if nothing has
        // arrived.
        returnIntent.putExtra(CoachDetailActivity.EXTRA_CONNECTED_COACH_IDS, myConnectedCoachIds)
        view.setActivityResult(returnIntent)
    }

    /**
     * Passes the stored profile, which stays null until a profile has been taken from the view or
     * loaded.
     */
    fun editCoachProfile() {
        view.showProfile(coachProfile)
    }

    fun showCoachProfile(coachProfile: CoachProfile?) {
        // The view decides the path: a missing profile triggers a network load, otherwise the
        // given profile is shown directly.
        if (view.isCoachProfileMissing()) {
            loadData()
        } else {
            showDetailPageContent(coachProfile)
        }
    }

    companion object

    interface View {
        fun getCoachId(): Long
        fun getCoachProfile(): CoachProfile?
        fun getMyConnectedCoachIds(): java.util.ArrayList<Long>
        fun setActivityResult(returnIntent: Intent)

        fun showProfile(coachProfile: CoachProfile?)
        fun showProfileWithCoachIds(coachProfile: CoachProfile, connectedCoachIds: java.util.ArrayList<Long>)
        fun startActivity(intent: Intent)
        fun showProfileDetails()
        fun showCoachActions()
        fun showOwnProfileActions()
        fun showLoader()
        fun hideLoader()
        fun showError()
        fun showToast(message: String)
        fun isCoachProfileMissing(): Boolean
    }
}
