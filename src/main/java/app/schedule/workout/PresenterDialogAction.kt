/*
 * The constructor used stores an owner and two arguments in untyped fields plus a mode, and call
 * casts them back by that mode. In mode 0 data is a pair of plan definition and actions. Analytics
 * are tracked and an assigned message may be shown. The latest plan instance is then read from the
 * database, and its id pair goes on the main thread to PrepareScreenToFinishSubscription. Mode 1
 * stores the entered name and closes the edit name dialog.
 */
package app.schedule.workout

import app.data.rxmap.CursorResultMapper
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.PrepareScreenToFinishSubscription
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog
import rx.functions.Action1

// Mode 0 handles a scheduled workout, any other mode a saved name in the edit name dialog
class PresenterDialogAction : Action1<Any?> {

    /**
     * Every field is typed Any, so each cast in call is correct only while mode matches the
     * constructor that set the fields.
     */
    val mode : Int
    val owner: Any
    val firstArg: Any
    val secondArg: Any

    constructor(presenter: ScheduleWorkoutPresenter,
                userWeights: List<*>,
                startDate: Timestamp) {
        this.mode = 0
        this.owner = presenter
        this.firstArg = userWeights
        this.secondArg = startDate
    }

    constructor(dialog: EditNameDialog,
                firstName: String,
                lastName: String) {
        this.mode = 1
        this.owner = dialog
        this.firstArg = firstName
        this.secondArg = lastName
    }

    override fun call(data: Any?) {
        when (mode) {
            0 -> {
                val presenter = this.owner as ScheduleWorkoutPresenter
                val userWeights = this.firstArg as List<*>
                val startDate = this.secondArg as Timestamp

                // A null plan definition skips everything below, so no analytics, message or
                // database read happen.
                val (planDefinition, planDefinitionActions) = data as Pair<PlanDefinition?, List<Any>>

                planDefinition?.let {
                    val parameterBuilder = AnalyticsParameterBuilder()
                    parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, it.name)
                    parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_ID, it.remoteId.toString())
                    presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_WORKOUT, parameterBuilder)

                    // The message appears only with coaching features and a userId of 0 or less.
                    // It is given the count of user weights, for example 3 for three entries.
                    if (presenter.userDetails.hasCoachingFeatures() && presenter.userDetails.userId <= 0) {
                        presenter.view.showAssignedMessage(userWeights.size)
                    }

                    // Selects _id and plan_inst_id from plan_instance rows with deleted equal to 0
                    // and a non-null _id. The rows are ordered by highest _id and limited to one,
                    // so the row with the greatest _id is taken.
                    val queryBuilder = SqlQueryBuilder()
                    queryBuilder.selectColumns("_id, plan_inst_id")
                    queryBuilder.from("plan_instance")
                    queryBuilder.where("deleted")
                    queryBuilder.equalTo(0)
                    queryBuilder.and("_id")
                    queryBuilder.isNotNull()
                    queryBuilder.orderBy("_id DESC")
                    queryBuilder.limit(1)
                    val query = queryBuilder.build()

                    // Get the id of the latest plan instance
                    val subscription = SelectDatabaseOperation(query)
                            .asSingle()
                            .map(CursorResultMapper.planInstanceIdPair)
                            .map { it as Pair<Long, Long> }
                            .ioToMainSingle()
                            .subscribeOnSuccess(PrepareScreenToFinishSubscription(presenter,
                                    planDefinitionActions, startDate))
                    // Kept in the presenter's subscriptions alongside its others rather than held
                    // by this action.
                    presenter.subscriptions.add(subscription)
                }
            }
            else -> {
                // In this mode firstArg and secondArg hold the first and last name, and the
                // incoming data is not used.
                val dialog = this.owner as EditNameDialog
                val firstName = this.firstArg as String
                val lastName = this.secondArg as String

                // The loading dialog is dismissed first; the name is stored, then the listener is
                // told before the dialog closes.
                dialog.loadingDialog?.dismiss()
                dialog.userDetails.setName(firstName, lastName)
                dialog.listener?.onConfirmed()
                dialog.dismiss()
            }
        }
    }
}
