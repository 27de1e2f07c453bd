/*
 * Inserts or updates one plan definition and emits that same definition through an RxJava Single,
 * so it can serve as a flatMap step. Dependencies are injected when the action is constructed, and
 * each call hands the work to the list-based insert operation.
 */
package velrato.android.activity_core.domain.db.plandefinition.actions

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class InsertPlanAction : Func1<PlanDefinition, Single<PlanDefinition>> {

    @Inject
    lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    init {
        val component = DaggerActivityCoreDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
        component.inject(this)
    }

    override fun call(planDefinition: PlanDefinition): Single<PlanDefinition> {
        // Reading the injected mapper fails fast when injection did not run
        planDefinitionDataMapper
        // The emitted object is the one passed in, so any localId the insert writes onto it is
        // visible downstream.
        return InsertPlanDefinitions(listOf(planDefinition)).asSingle().map { planDefinition }
    }
}
