/*
 * Rx callback that routes values from the profile screen to the presenter. The mode decides how
 * the value is read: as a header item, an ignored trigger, a loaded flag, an error, or a retrieve
 * result.
 */
package app.profile

import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.profile.presenter.UserProfilePresenter
import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem
import rx.functions.Action1

    public class UserProfilePresenterAction(@JvmField val presenter: UserProfilePresenter, @JvmField val mode: Int) : Action1<Any> {
        override fun call(p0: Any?) {
            when (mode) {
                // Tapping your own profile header shows the empty state. Another user's avatar
                // opens in zoom only when that user isn't blocked.
                0 -> {
                    val item = p0 as UserProfileHeaderItem
                    if (presenter.isOwnProfile(item.userProfile.userId)) {
                        presenter.view.showEmptyState()
                    } else {
                        val isBlockedProfile = presenter.blockUserInteractor.isUserBlocked(item.userProfile.userId)

                        if (isBlockedProfile) {
                            // Do nothing. If we tapped a blocked user profile, don't zoom in on the profile image
                        } else {
                            presenter.navigator.openImageZoom(item.userProfile.avatar)
                        }
                    }

                }
                // The incoming value is ignored, and page 1 is always requested.
                1 -> presenter.loadNextPage(1)
                2 -> {
                    val isLoaded = p0 as Boolean
                    // Only a false flag refreshes the view and shows progress; true does nothing.
                    if (!isLoaded) {
                        presenter.refreshView()
                        presenter.view.showProgress()
                    }
                }
                3 -> {
                    // The error is recorded, then handled the same way as the not-loaded case.
                    val e = p0 as Throwable
                    Logger.recordThrowable(e)
                    presenter.refreshView()
                    presenter.view.showProgress()
                }
                else -> presenter.onDataLoaded(p0 as UserProfileRetrieveInteractor.Result)
            }

        }
    }
