/*
 * Gives the presenter what it needs to build a likers line. The requesters fetch the likers,
 * getDisplayName shows the current user as a localized "you" string, and SortUserFirst puts that
 * user at the front. Both compare ids against the injected UserDetails.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Func1
import javax.inject.Inject

class StreamItemLikersInteractor @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    @Inject lateinit var socialUpdateRequester: SocialUpdateRequester
    @Inject lateinit var messageRequester: MessageRequester

    fun getDisplayName(userCompact: UserCompact): String {

        val name = userCompact.name

        // The match is by id, not by name, so the current user always appears as the localized
        // string whatever their stored name is.
        return if (userCompact.userId == userDetails.userId) {
            resourceRetriever.getString(R.string.social_you)

        } else {
            name
        }
    }

    /**
     * Moves the current user to the front of the likers list.
     */
    inner class SortUserFirst : Func1<List<UserCompact>, List<UserCompact>> {
        /**
         * Works on a copy so the input list is not changed. Only the first match is moved, so [A,
         * Me, B] becomes [Me, A, B]. If there is no match, or the list is empty, the copy comes
         * back in its input order.
         */
        override fun call(likers: List<UserCompact>): List<UserCompact> {

            val listCopy = likers.toMutableList()
            val innerUser = listCopy.firstOrNull { userDetails.userId == it.userId }

            if (innerUser != null) {
                listCopy.remove(innerUser)
                listCopy.add(0, innerUser)
            }

            return listCopy
        }
    }

    companion object {
        const val MAX_USERS = 200
    }
}
