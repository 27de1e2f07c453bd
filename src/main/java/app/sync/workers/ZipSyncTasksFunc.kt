/*
 * An RxJava Func1 that ignores its input, wraps the stored task list in a ZipSinglesAction and
 * passes that to Single.create. Every selector value builds the same Single.
 */
package app.sync.workers

import velrato.android.common.data.ZipSinglesAction
import rx.Single

class ZipSyncTasksFunc(
    val syncTasks: ArrayList<*>,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                // The cast is unchecked, so the list is not inspected here. It must hold only
                // Single<Number> items.
                return Single.create(
                    ZipSinglesAction(syncTasks as List<Single<Number>>)

                )
            }
            1 -> {
                return Single.create(

                    ZipSinglesAction(syncTasks as List<Single<Number>>))

            }
            2 -> {
                return Single.create(

                    ZipSinglesAction(syncTasks as List<Single<Number>>))

            }
            else -> {
                return Single.create(

                    ZipSinglesAction(syncTasks as List<Single<Number>>))

            }
        }
    }
}
