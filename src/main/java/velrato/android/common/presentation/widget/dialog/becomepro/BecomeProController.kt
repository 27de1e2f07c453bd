package velrato.android.common.presentation.widget.dialog.becomepro

import android.app.Dialog
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * The idea behind this class is to correctly display a message to a user when they are in a club
 * that they cannot access an item of 'pro' status.
 *
 * This class is responsible for displaying the correct dialog, and then calling the specified action
 * for whatever purpose has been blocked.
 */
class BecomeProController @Inject constructor() {
    /**
     * A list of potential requirements where you will have to become a pro of the active club
     * in order to access a specific action.
     *
     * @param translation   The id of the translation for the message
     */
    enum class BecomeProMessageType (var translation: Int) {
        /**
         * The user does not have access to a pro workout with the ability to view it.
         */
        WORKOUT_VIEW(R.string.become_pro_view_pro_workout),

        /**
         * The user does not have access to a pro workout with the ability to create more workouts.
         */
        WORKOUT_CREATE(R.string.become_pro_create_more_workouts),

        /**
         * The user does not have access to a pro exercise with the ability to view the animation
         */
        ACTIVITY_ANIMATION(R.string.become_pro_play_video_of_pro_activity),

        /**
         * The user does not have access to pro challenge with the ability to join
         */
        CHALLENGE_JOIN(R.string.become_pro_join_challenge),

        /**
         * The the user does not have access to a pro body metric category.
         */
        ADD_METRIC(R.string.become_pro_add_new_metric_value),

        /**
         * Setting a custom diet plan is a pro-only feature.
         */
        FOOD_CUSTOM_PLAN(R.string.become_pro_custom_diet_plan),

        /**
         * Creating a brand new meal is a pro-only feature
         */
        FOOD_CREATE_MEAL(R.string.become_pro_create_new_meal),

        /**
         * The user does not have access to the nutrition app. The message for this type
         * includes the app name.
         */
        FOOD_APP_USAGE(R.string.become_pro_nutrition_branded_non_pro),


        /**
         * The user does not have access to exercise instructions
         */
        ACTIVITY_INSTRUCTIONS(R.string.become_pro_activity_instructions),

        /**
         * The user does not have access to mindvibe
         */
        MINDVIBE(R.string.become_pro_mindvibe),

        /**
         * The user does not have access to video on demand
         */
        VOD_VIDEO(R.string.become_pro_vod),

        /**
         * The user does not have access to live (video) workouts
         */
        CLUB_VIDEO(R.string.become_pro_video_workouts)
    }

    /**
     * Field-injected after construction, so these must not be touched before injection has
     * happened.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var userDetails: UserDetails

    /**
     * This method is typically used when blocking an action that has translations based on 'pro' status.
     *
     * In short, it lets a user know that they will have to 'become a pro' in order to access this feature, and
     * links them off to become a pro if they aren't.
     *
     * @param becomeProMessageType The type of message to show to the user (examples for text can be found in the enum)
     * @param listener A listener to handle the callbacks from the dialog (typically where to do the callback at)
     */
    fun showClubUserBecomeProDialog(becomeProMessageType: BecomeProMessageType, listener: Listener) {
        // A logged-out user gets no dialog; the listener is called at once so the caller decides
        // where to send them.
        if (!userDetails.isLoggedIn) {
            listener.onProRequired(becomeProMessageType)
        } else {
            // Only FOOD_APP_USAGE has a format argument in its string, so only it is filled with
            // the app name; the other types are read as plain strings.
            val message: String = if (becomeProMessageType == BecomeProMessageType.FOOD_APP_USAGE) {
                val appName = resourceRetriever.getString(R.string.app_name)
                resourceRetriever.getFormattedStringWithArg(
                    becomeProMessageType.translation, appName
                )
            } else {
                resourceRetriever.getString(becomeProMessageType.translation)
            }

            // The positive button reads "learn more" rather than "ok", so pressing it is what
            // leads on to the pro flow.
            val promptDialog = dialogFactory.getPromptDialogWithTitleAndMessage(
                R.string.become_pro_become_pro, message, R.string.learn_more
            )
            // Replaces any listener the factory set, so the dialog's buttons drive only this flow.
            promptDialog.setListener(object : OkCancelDialog.Listener {
                // The caller's action runs only from the positive button; cancelling never calls
                // the listener.
                override fun onOkClicked(dialog: Dialog?) {
                    listener.onProRequired(becomeProMessageType)
                    dialog?.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.cancel()
                }
            })
            promptDialog.show()
        }
    }

    /**
     * Receives the type that was blocked, so one listener can serve several features.
     */
    interface Listener {
        fun onProRequired(becomeProMessageType: BecomeProMessageType)
    }
}
