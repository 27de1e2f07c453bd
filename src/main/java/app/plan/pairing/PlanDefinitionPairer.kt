/*
 * Pairs a fixed plan definition with the stream value by mode: 0 returns the definition alone, 1
 * pairs it with the first activity's plan instance local id, and others pair it with the list as
 * is.
 */
package app.plan.pairing

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import rx.functions.Func1

class PlanDefinitionPairer(
        val planDefinition: PlanDefinition,
        val mode: Int
) : Func1<Any, Any> {

    override fun call(t: Any): Any = when (mode) {
        0 -> planDefinition
        1 -> {
            // Empty lists, or a null id on the first activity, give a local id of 0.
            val localId = (t as List<List<Activity>>).flatten().firstOrNull()?.planInstanceLocalId ?: 0L
            Pair(planDefinition, localId)
        }
        else -> Pair(planDefinition, t as List<Any>)
    }
}
