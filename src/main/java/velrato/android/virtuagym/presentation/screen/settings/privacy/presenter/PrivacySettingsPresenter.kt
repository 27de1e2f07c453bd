/*
 * Runs the privacy settings screen: it loads the user's privacy record through the remote
 * requester, lets the user change single values in option dialogs, and sends the edited record
 * back. Loading and saving are Rx pipelines whose results go to UserPrivacyAction. One class
 * serves as both the success and the error callback, told apart by its integer tag: 0 and 1 for
 * loading, 2 and 3 for saving. The per-setting closures edit the shared userPrivacy record in
 * place, and save reads it. The host calls wakeUp when the screen shows and sleep when it hides,
 * and view must be set before any event method runs.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacyRemoteInteractor
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsModel
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption
import app.data.rxmap.DispatchFunc1
import settings.privacy.UserPrivacyAction
import rx.functions.Action1
import velrato.android.common.data.api.errorhandling.HttpError
import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.api.userprivacy.request.UserPrivacyApiRequestGet
import velrato.android.common.domain.api.userprivacy.request.UserPrivacyApiRequestPut
import velrato.android.common.extensions.ioToMainSingle
import javax.inject.Inject

class PrivacySettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var model: PrivacySettingsModel
    @Inject lateinit var remoteInteractor: UserPrivacyRemoteInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be attached before any event or dialog method runs, because each one calls it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: View
    /**
     * Must be assigned before save or any setting closure runs, because they read or write it
     * directly. Edits stay local until save sends the whole record in a PUT.
     */
    lateinit var userPrivacy: UserPrivacyJsonModel
    /**
     * This is a var so wakeUp can replace it once sleep has unsubscribed it.
     */
    var subscriptions = CompositeSubscription()

    /////////////////////////////////////////////////////////////////////////
    // Events
    /////////////////////////////////////////////////////////////////////////

    fun onSettingsLoaded() {
        view.hideLoader()
        view.showSettings()
        view.showPrivacyOptions()
    }

    /**
     * Loads the settings when the screen comes to the foreground; without a network only the
     * no-network state is shown.
     */
    fun wakeUp() {
        // An unsubscribed CompositeSubscription at once unsubscribes anything added to it later.
        // Without a new set, a wakeUp after sleep would drop its own request.
        if (subscriptions.isUnsubscribed) {
            subscriptions = CompositeSubscription()
        }
        // The offline path clears both the loader and the settings, so no stale list stays on
        // screen, and it sends no request.
        if (!networkDetector.isConnected) {
            view.hideLoader()
            view.hideSettings()
            view.showNoNetworkError()
            return
        }
        view.showLoader()
        // The GET response is mapped through DispatchFunc1 on the same requester and then handed
        // to UserPrivacyAction: tag 0 gets the value and tag 1 gets any error from the chain.
        subscriptions.add(
            remoteInteractor.requester.sendRequest(UserPrivacyApiRequestGet())
                .map(DispatchFunc1(remoteInteractor.requester))
                .ioToMainSingle()
                .subscribe(UserPrivacyAction(this, 0), UserPrivacyAction(this, 1) as Action1<Throwable>)
        )
    }

    /**
     * A failed (or empty) settings load hides the loader and reports the load error.
     */
    fun processSettingsLoadFailed() {
        view.hideLoader()
        view.showLoadError()
    }

    /**
     * Drops running requests while the screen is in the background.
     */
    fun sleep() {
        // This cancels both the load and the save in flight, so no callback reaches the view after
        // this call.
        subscriptions.unsubscribe()
    }

    /**
     * Sends the edited settings; the screen closes on success and shows the failure's message otherwise.
     */
    fun save() {
        // Unlike wakeUp, the offline path here leaves the settings on screen, so the user keeps
        // their edits.
        if (!networkDetector.isConnected) {
            view.showNoNetworkError()
            return
        }
        view.showSaving()
        // A response that is not a success is thrown as HttpError inside map, so Rx sends it to
        // tag 3 and not tag 2. The set is not renewed here, so a save after sleep needs a wakeUp
        // first, or it is cancelled at once.
        subscriptions.add(
            remoteInteractor.requester.sendRequest(UserPrivacyApiRequestPut(userPrivacy))
                .map { response -> if (response.isSuccess) response else throw HttpError(response) }
                .ioToMainSingle()
                .subscribe(UserPrivacyAction(this, 2), UserPrivacyAction(this, 3) as Action1<Throwable>)
        )
    }

    /////////////////////////////////////////////////////////////////////////
    // Option dialog
    /////////////////////////////////////////////////////////////////////////

    fun showOptionsDialog(
            technicalValue: String,
            option: PrivacySettingsOption,
            options: List<PrivacySettingsValueOption>,
            selectionHandler: (PrivacySettingsValueOption) -> Unit
    ) {
        // A technical value with no matching option shows no dialog at all.
        val valueOption = PrivacySettingsValueOption.findByTechnicalValue(technicalValue)
        if (valueOption != null) {
            // The index links the option list to the view. With options [A, B, C] and the current
            // value B, selectedIndex is 1, and a tap on row 2 calls selectionHandler(C). If the
            // value is found but is not in options, indexOf gives -1.
            view.showOptions(option.nameResId, options, options.indexOf(valueOption),
                    { selectionHandler(options[it]) })
        }
    }

    /**
     * The screen behind the presenter. There is one update method per privacy field, and the
     * setting closures call these after they write the field.
     */
    interface View {

        fun showLoader()

        fun showSettings()

        fun hideSettings()

        fun showPrivacyOptions()

        fun showNoNetworkError()

        fun closeScreen()

        fun showSaveError()

        fun showLoadError()

        fun showSaveSuccess()

        fun showSaving()

        fun hideSaving()

        // Activities
        fun updateActivitiesSetting(option: PrivacySettingsValueOption)

        // Challenges and progress
        fun updateAchievementsChallengesSetting(option: PrivacySettingsValueOption)

        // Followers
        fun updateFollowersSetting(option: PrivacySettingsValueOption)

        // Leaderboard
        fun updateLeaderboardSetting(option: PrivacySettingsValueOption)

        // Visible name
        fun updateVisibleNameSetting(option: PrivacySettingsValueOption)

        // Messages and buddy invites
        fun updatePostAndFollowSetting(option: PrivacySettingsValueOption)

        // Nutrition
        fun updateNutritionUpdatesAwardsSetting(option: PrivacySettingsValueOption)

        // Fit profile
        fun updateFitProfileSetting(option: PrivacySettingsValueOption)

        // Progress Picture
        fun updateProgressPictureSetting(option: PrivacySettingsValueOption)

        fun showOption(option: PrivacySettingsOption)

        fun hideLoader()

        fun showOptions(title: Int, options: List<PrivacySettingsValueOption>, selectedIndex: Int, selectionHandler: (Int) -> Unit)

        fun showMessage(message: String)
    }

}
