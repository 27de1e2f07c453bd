/*
 * Supplies the session key and password for authentication, and adds a club group id when data
 * segregation is on.
 */
package velrato.android.common.data.api

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.networking.api.auth.IUserCredentialsProvider
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class UserCredentialsProvider @Inject constructor() : IUserCredentialsProvider {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    /**
     * Rebuilt on every read, so a changed preference or session key is picked up by the next
     * caller.
     */
    override val credentials: UserCredentials
        get() {
            val userCredentials: UserCredentials

            // A stored preference wins over the default, which comes from a resource flag. For
            // example, with no preference saved and the flag true, the segregated branch is taken.
            val isUsingDataSegregation = VelratoAppBase.prefs.getBoolean(
                "authtype.uses_data_segregation",
                userDetails.context.resources.getBoolean(R.bool.feature_enable_data_segregation)
            )
            if (isUsingDataSegregation) {
                // The club id is read through the injected context, while the flag above is read
                // through userDetails.context.
                userCredentials = UserCredentials(
                    userDetails.sessionKey,
                    userDetails.password,
                    dataSegregatedClubId = context.resources.getInteger(R.integer.data_segregation_private_club_group_id)
                )
            } else {
                userCredentials = UserCredentials(
                    userDetails.sessionKey, userDetails.password
                )
            }

            return userCredentials
        }
}
