/*
 * Connects a club member to a club and then logs them in. The login path checks the credentials
 * first, while `register` skips that check. Both then fetch the device's public IP address, call
 * `connectClubMember` with it, and hand the stored email and password to
 * `AccessPresenter.attemptLogin`. Before any request starts, a listener is installed on
 * `AccessPresenter`. When it asks, the listener loads a club from the newest matching local club
 * member and only then lets it continue. A failure at any step is parsed from the HTTP response
 * body into `ApiError` values and passed to the attached `View`. All subscriptions are collected
 * in one `CompositeSubscription`.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.domain.api.ApiError
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

import app.data.rxmap.SqlQueryBuilderFactory

import rx.subscriptions.CompositeSubscription

class CmaCustomAccessPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var accessView: AccessView
    @Inject
    lateinit var accessPresenter: AccessPresenter
    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var switchClub: SwitchClub
    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var accessRequester: AccessRequester
    @Inject
    lateinit var httpRequester: HttpRequester

    @Inject
    @JvmField
    var cryptLib: CryptLib? = null

    /**
     * Set by `attachView` and read by `showErrors`, so `attachView` must run before any request
     * can fail, or the `lateinit` access throws.
     */
    lateinit var view: View
    val subscriptions = CompositeSubscription()
    /**
     * Filled by `showErrors` from the first "information" entry of an
     * `email_in_use_connect_allowed` error; otherwise it keeps its last value.
     */
    var clubName = ""
    /**
     * `email` and `password` are written by the four-argument `connectAndLogin` and read again in
     * its success callback, so a later call replaces what an earlier one will log in with.
     */
    var email = ""
    var password = ""

    interface View {
        fun showErrors(errors: List<ApiError>)
        val settings: AccessPresenter.Settings
    }

    /**
     * The listener is installed before the credentials check, so it is already in place when
     * `attemptLogin` runs. Only a successful check leads on to connecting, with `isPublicClub` set
     * to true.
     */
    fun connectAndLogin(email: String, password: String, identifiers: List<ClubMemberIdentifier>) {
        accessView.showLoadingDialog(R.string.signuplogin_logging_in)
        switchClubAfterSuccessFulLogin()

        val onCredentialsMatchAction = { connectAndLogin(email, password, identifiers, true) }

        val subscription = RxJavaExtensionsUtils.applySchedulers(accessRequester.checkCredentials(email, password, null))
                .subscribe({ onCredentialsMatchAction() }, { error -> showErrors(error as? HttpError) })
        subscriptions.add(subscription)
    }

    /**
     * Registration of a new account: the member is connected with the given identifiers without a
     * credentials check first, then logged in with the new credentials.
     */
    fun register(email: String, password: String, identifiers: List<ClubMemberIdentifier>) {
        accessView.showLoadingDialog(R.string.signing_up)
        switchClubAfterSuccessFulLogin()
        connectAndLogin(email, password, identifiers, false)
    }

    fun connectAndLogin(email: String, password: String, identifiers: List<ClubMemberIdentifier>, isPublicClub: Boolean) {
        this.email = email
        this.password = password

        // the public IP address is needed to connect the club member
        val subscription = httpRequester.fetch(resourceRetriever.getString(R.string.hostname_api_ipify))
                .flatMap { ipAddress ->
                    clubMemberRequester.connectClubMember(identifiers, email, password, isPublicClub, ipAddress)
                }
                .subscribe({ accessPresenter.attemptLogin(this.email, this.password) },
                        { error -> showErrors(error as? HttpError) })
        // The fetched body is used as-is as the IP address. A failure in either the fetch or the
        // connect call goes to the same error handler.
        subscriptions.add(subscription)

    }

    /**
     * Replaces any listener set earlier on the shared `AccessPresenter`. Each call of
     * `onRequested` queries for rows whose `club_id` or `super_club_id` equals the id, ordered by
     * highest `member_id`, limited to one row.
     */
    private fun switchClubAfterSuccessFulLogin() {
        accessPresenter.listener = object : AccessPresenter.Listener {
            override fun onRequested(onComplete: () -> Unit) {
                val clubId = 12633L
                val builder = SqlQueryBuilderFactory.create()
                builder.from("club_member")
                builder.where("club_id")
                builder.equalTo(clubId)
                builder.or("super_club_id")
                builder.equalTo(clubId)
                builder.orderBy("member_id DESC")
                builder.limit(1)

                // With no matching row, `firstOrNull` gives null and `loadClub` receives `clubId`
                // itself. `onComplete` runs only after the loaded club's `remoteId` is emitted,
                // and that value is ignored.
                val subscription = RxJavaExtensionsUtils.subscribeOnNext(
                        RxJavaExtensionsUtils.applySchedulers(
                                clubMemberRepository.queryMembers(builder.build())
                                        .map { clubMembers -> clubMembers.firstOrNull() }
                                        .flatMap { clubMember -> switchClub.loadClub(clubMember?.clubId ?: clubId).map { club -> club.remoteId } }
                        )
                ) { _: Long -> onComplete() }
                subscriptions.add(subscription)
            }
        }
    }

    /**
     * For example, the body
     * {"errors":[{"type":"email_in_use_connect_allowed","information":[{"value":"A"}]}]} yields
     * the types ["email_in_use_connect_allowed"] and sets `clubName` to "A".
     */
    fun showErrors(e: HttpError?) {
        accessView.hideProgress()
        var errorTypes = mutableListOf<String>()
        if (e != null) {
            val errorString = e.response.responseBody
            // errorJson is null if the response content is not a JSON object.
            val errorJson = try {
                JSONObject(errorString)
            } catch (ex: JSONException) {
                null
            }
            // A body that is JSON but has no "errors" array is treated like a non-JSON body.
            val errors = errorJson?.optJSONArray("errors")
            if (errors != null) {
                errorTypes = (0 until errors.length()).map {
                    val errorType = errors.getJSONObject(it).getString("type")
                    if (errorType == "email_in_use_connect_allowed") {
                        //club name
                        val optJsonClubNameArray = errors.getJSONObject(it).optJSONArray("information")
                        if (optJsonClubNameArray != null) {
                            clubName = optJsonClubNameArray.optJSONObject(0).optString("value")
                        }
                    }
                    errorType
                }.toMutableList()
            }
            // When no types were parsed, the raw body itself is used as a type, so a plain-text
            // body equal to a `technicalName` still maps to that error.
            if (errorTypes.isEmpty()) {
                errorTypes.add(e.response.responseBody)
            }
        }
        // A type with no matching `technicalName` becomes `UNEXPECTED`. A null `e` leaves the list
        // empty, which the `takeIf` turns into [UNEXPECTED].
        val apiErrors = errorTypes.map { errorType ->
            ApiError.values().find { it.technicalName == errorType } ?: ApiError.UNEXPECTED
        }.takeIf(List<ApiError>::isNotEmpty) ?: listOf(ApiError.UNEXPECTED)

        accessView.hideProgress()
        view.showErrors(apiErrors)
    }

    /**
     * Also binds `accessPresenter` to `accessView` using the view's settings, so this must be
     * called before either login path is used.
     */
    fun attachView(view: View) {
        this.view = view
        accessView.attachPresenter(accessPresenter, view.settings)
    }


}
