/*
 * Caching step for food instances on the requester. Mode 0 stores the emitted list as the
 * requester's cache and passes it on. Any other mode replaces its input with whatever the cache
 * holds.
 */
package app.foodinstance

import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import rx.functions.Func1
import velrato.android.common.domain.model.foodinstance.FoodInstance

class FoodInstanceCacheFunc(private val foodInstanceRequester: FoodInstanceRequester, private val mode: Int) : Func1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?): Any? {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val foodInstances = value as MutableList<FoodInstance>
                foodInstanceRequester.foodInstances = foodInstances
                foodInstances
            }
            // The emitted number is ignored; the cached food instances are returned instead.
            else -> foodInstanceRequester.foodInstances
        }
    }
}
