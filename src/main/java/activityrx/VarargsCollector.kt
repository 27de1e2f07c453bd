/*
 * Turns a variable number of arguments into one result for RxJava FuncN callers, with the
 * behaviour fixed by the stored variant. The companion holds one shared instance for each of
 * variants 0 to 4, so callers can reuse them instead of constructing new ones.
 */
package activityrx

import velrato.android.activity_core.domain.model.activity.Activity
import rx.functions.FuncN

// Variant 4 copies all arguments into a list, variants 1 to 3 yield zero,
// every other variant collects the non-null arguments as activities.
 class VarargsCollector(variant: Int) : FuncN<Any?> {
    @JvmField
    val variant: Int

     companion object {
         @JvmField
         public val collectActivities: VarargsCollector = VarargsCollector(0)
         @JvmField
         public val zeroOne: VarargsCollector = VarargsCollector(1)
         @JvmField
         public val zeroTwo: VarargsCollector = VarargsCollector(2)
         @JvmField
         public val zeroThree: VarargsCollector = VarargsCollector(3)
         @JvmField
         public val collectList: VarargsCollector = VarargsCollector(4)
     }


    override fun call(vararg o: Any?): Any? {
        when (this.variant) {
            0 -> {
                val activities: java.util.ArrayList<Activity> = java.util.ArrayList<Activity>()
                // Nulls are skipped and order is kept, e.g. (a, null, b) gives [a, b]; a non-null
                // argument that is not an Activity throws ClassCastException.
                for (rawActivity in o) {
                    if (rawActivity != null) {
                        val activity: Activity = rawActivity as Activity
                        activities.add(activity)
                    }
                }
                return activities
            }
            1, 2, 3 -> {
                return 0
            }
            4 -> {
                // The list is sized to the argument count, and nulls are kept, so (a, null) gives
                // [a, null].
                val list: java.util.ArrayList<Any?> = java.util.ArrayList<Any?>(o.size)
                for (value in o) {
                    val value: Any? = value
                    list.add(value)
                }
                return list
            }
            else -> {
                // This branch is reached only for a variant outside 0 to 4 built through the
                // public constructor, and it behaves like variant 0.
                var activities: java.util.ArrayList<Activity> = java.util.ArrayList<Activity>()
                for (rawActivity in o) {
                    if (rawActivity != null) {
                        val activity: Activity = rawActivity as Activity
                        activities.add(activity)
                    }
                }
                return activities
            }
        }
    }

     init {
         this.variant = variant
     }
 }
