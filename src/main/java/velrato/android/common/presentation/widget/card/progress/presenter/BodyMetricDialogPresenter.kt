/*
 * Shows a numeric dialog for entering a body metric value and prefills it from the latest
 * measurement or, for weight, from the stored user weight. A ShowValueDialogListener then saves
 * the entry. That listener reads this presenter's injected collaborators, `subscriptions`, `scope`
 * and `weightKey`, so injection must finish before `showValueDialog` is called. After a weight
 * entry, `updateUserPrefsWithLatestLoggedWeight` copies the newest stored weight back into the
 * user details.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor
import velrato.android.common.presentation.progress.detail.view.BodyMetricDialogFactory
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * The presenter used for the dialog to add a new body metric measurement value from the body metric card.
 */
class BodyMetricDialogPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricDialogFactory: BodyMetricDialogFactory
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter
    @Inject lateinit var bodyMetricFactory: BodyMetricFactory
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var progressTrackerBus: ProgressOverviewBus
    @Inject lateinit var detailInteractor: ProgressTrackerDetailInteractor

    /**
     * Replaced on each `showValueDialog` call, before the dialog is even created, so it holds the
     * last caller's listener even if the factory then rejects the definition.
     */
    var listener: Listener? = null
    /**
     * Serves both as the key for looking up the latest weight measurement and as the definition
     * type that marks a weight dialog.
     */
    val weightKey = "weight"

    /**
     * Collects the save subscriptions that ShowValueDialogListener adds after each OK click.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    interface Listener {
        fun onBodyMetricChanged()
    }

    /**
     * Copies the most recent stored weight measurement into the user's details, converted from its
     * own unit into the user's current weight unit. Nothing changes when no weight measurement is
     * found.
     */
    suspend fun updateUserPrefsWithLatestLoggedWeight() {
        // Looks up the measurement by `weightKey`, and `let` skips everything when the lookup
        // returns null.
        detailInteractor.getBodyMetric(weightKey)?.let { weightBodyMetric ->
            val updatedUserWeight = UserWeight(
                    weightBodyMetric.userId,
                    bodyMetricUnitSystemConverter.toPreferredUnit(weightBodyMetric.value, weightBodyMetric.unit),
                    userDetails.weightUnit
            )
            // Keeps the measurement's user id but writes the value in the user's current weight
            // unit.
            userDetails.setWeight(updatedUserWeight)
        }
    }

    /**
     * Prefill order: a latest measurement always wins. With none, only weight definitions get a
     * value from user data. Any other type opens without a set value.
     */
    fun showValueDialog(bodyMetricDefinition: BodyMetricDefinition, latestBodyMetric: BodyMetric?, timestamp: Timestamp?, listener: Listener) {
        try {
            this.listener = listener

            val bodyValueDialog: ValueFloatDialog = bodyMetricDialogFactory.createDialog(bodyMetricDefinition)
            when {
                latestBodyMetric != null -> {
                    // Converts the latest measurement into the unit the definition expects, so the
                    // shown value matches the dialog's field.
                    val initialValue: Float = bodyMetricUnitSystemConverter.convertValue(latestBodyMetric, bodyMetricDefinition)
                    bodyValueDialog.setValue(initialValue)
                }
                bodyMetricDefinition.type == weightKey -> {
                    val initialUnit: WeightUnit
                    val initialValue: Float

                    // For a coach client the value comes from shared preferences. If no value is
                    // stored there, the default `Float.NaN` is used.
                    if (userDetails.isLocalCoachClient) {
                        initialUnit = userDetails.weightUnit
                        val weight = VelratoAppBase.prefs.preferences
                                .getFloat("selected_coach_client.weight", Float.NaN)
                        initialValue = Weight(weight, initialUnit).value
                    } else {
                        // Otherwise the user's own stored weight is used, and no unit is read.
                        initialValue = userDetails.weight.value
                    }
                    bodyValueDialog.setValue(initialValue)
                }
            }

            // A new listener is built for each dialog. It captures this timestamp, and a null
            // timestamp means the value is stamped when OK is clicked.
            bodyValueDialog.setListener(ShowValueDialogListener(timestamp, this, bodyMetricDefinition, listener))

            bodyValueDialog.show()
        } catch (e: BodyMetricDialogFactory.InvalidBodyMetricDefinition) {
            e.printStackTrace()
        }
    }
}
