/*
 * Loads the data for a client intake screen by starting up to three asynchronous streams and
 * collecting their subscriptions in one composite. The streams are the full goal list paired with
 * the client's current goal, the main-goal extra info, and, when a preference flag is on, the
 * latest mandatory intake questionnaire. Each stream hands its result to an IntakePresenterAction
 * built with this presenter and its own integer. The view must be assigned before loadIntakeData
 * runs, and the presenter may also record a screen view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter

import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import app.intake.IntakePresenterAction
import pairs.PairCombiner
import medical.query.MedicalInfoQueries
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.data.rxmap.CursorResultMapper
import javax.inject.Inject

class IntakePresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Must be set before loadIntakeData, because the questionnaire branch calls showLoading and an
     * unset lateinit throws.
     */
    lateinit var view: View

    interface View {
        fun setMainGoalText(goalText: String)
        fun setSelectedMainGoal(goalPosition: Int)
        fun getSelectedGoalPosition(): Int
        fun setGoalOptions(mainGoals: List<Goal>)
        fun setMainGoalDescription(mainGoalDescription: String?)
        fun setMandatoryQuestionnaire(mandatory: Boolean)
        fun showQuestionnaire()
        fun showLoading()
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var model: IntakeModel
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var factory: MedicalInfoFactory
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var goalInteractor: GoalRetrieveInteractor
    @Inject
    lateinit var clientGoalInteractor: CoachClientGoalInteractor
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Every stream started in loadIntakeData is added here, so clearing this composite drops all
     * pending results together.
     */
    val subscriptions = CompositeSubscription()

    var selectedGoal: CoachClientGoalInteractor.CoachClientGoal? = null
    var mainGoalInfo: MedicalInfo? = null
    var mandatoryIntakeInfo: MedicalInfo? = null
    var mainGoalDescription: String? = null
    var goals: List<Goal> = ArrayList()
    var mainGoalLoaded = false
    var trackScreenOnLoad = false

    fun loadIntakeData() {
        val goalLoadCallback = IntakePresenterAction(this, 3)
        val getGoals = goalInteractor.getGoals()
        val getClientGoal = clientGoalInteractor.loadCoachClientGoal()
        // zip emits only once both the goal list and the client goal have arrived. If either
        // fails, the error goes to OnErrorLogException and the goal callback is never called.
        subscriptions.add(Single.zip(getGoals, getClientGoal, PairCombiner.LIST_GOAL_PAIR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goalLoadCallback, OnErrorLogException())
        )

        // Load main goal
        val mainGoalCallback = IntakePresenterAction(this, 2)
        val mainGoalRepository = model.medicalInfoRepository
        val mainGoalQuery = MedicalInfoQueries.createQuery(mainGoalRepository, MedicalInfoType.MAIN_GOAL_EXTRA_INFO, 1)
        // The same mapper is reused for the questionnaire query below, so both streams deliver a
        // single MedicalInfo.
        val resultMapper = CursorResultMapper.firstMedicalInfo
        subscriptions.add(RxJavaExtensionsUtils.applySchedulers(mainGoalRepository.queryEntities(mainGoalQuery).map(resultMapper))
                .subscribe(mainGoalCallback, OnErrorLogException())
        )

        // The flag defaults to false when unset. In that case no questionnaire is queried and
        // showLoading is never called.
        if (VelratoAppBase.prefs.getBoolean("feature.enable_questionnaires", false)) {
            // Called before the query starts, so loading is already shown while the intake record
            // is fetched off the main thread.
            view.showLoading()
            // Get the most recent mandatory medical questionnaire
            val intakeCallback = IntakePresenterAction(this, 0)
            val intakeRepository = model.medicalInfoRepository
            val intakeQueryBuilder = intakeRepository.queryForType(MedicalInfoType.MANDATORY_INTAKE)
            // The descending edit time combined with limit 1 keeps only the newest row.
            intakeQueryBuilder.orderBy("timestamp_edit DESC")
            intakeQueryBuilder.limit(1)
            subscriptions.add(RxJavaExtensionsUtils.applySchedulers(intakeRepository.queryEntities(intakeQueryBuilder.build()).map(resultMapper))
                    .subscribe(intakeCallback, OnErrorLogException())
            )
        }

        // The screen is tracked on every call while this flag is true, so calling loadIntakeData
        // again records the screen again.
        if (trackScreenOnLoad) {
            analyticsInteractor.trackScreen(AnalyticsScreen.CLIENT_INTAKE)
        }
    }
}
