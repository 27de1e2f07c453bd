package app.plan

import app.data.rxmap.DispatchFunc1
import app.data.rxmap.RxMapFunctions
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.sync.plandefinition.send.SendAsNewPlanDefinitions
import velrato.android.common.data.api.errorhandling.HttpError
import rx.Single
import rx.functions.Func1

/**
 * One Func1 serving two roles picked by mode, so the same sender and plan back both the success
 * and the error path.
 */
class SendPlanDefinitionFunc(
    val sender: SendAsNewPlanDefinitions,
    val plan: PlanDefinition,
    val mode: Int,
) : Func1<Any?, Any?> {

    override fun call(value: Any?): Any? {
        // Mode 0 handles the dispatch result, any other mode handles its error
        return when (mode) {
            // The cast makes mode 0 accept only a Boolean or null; any other value type throws
            // ClassCastException.
            0 -> onDispatchSuccess(value as Boolean?)
            else -> onDispatchError(value as Throwable)
        }
    }

    fun onDispatchSuccess(response: Boolean?): Single<*> {
        // The plan's dirty flag is cleared, and the update count is replaced by the dispatch
        // response (a null response counts as false).
        return sender.planDefinitionDataMapper.clearDirty(plan).map(DispatchFunc1(response == true))
    }

    fun onDispatchError(throwable: Throwable): Single<*> {
        // Only a not-found HTTP error still clears the plan's dirty flag and then yields false; any
        // other error skips the mapper.
        return if (throwable is HttpError && throwable.isNotFound) {
            sender.planDefinitionDataMapper.clearDirty(plan).map(RxMapFunctions.toFalse)
        } else {
            // Any other error maps to a false value
            Single.just(false)
        }
    }
}
