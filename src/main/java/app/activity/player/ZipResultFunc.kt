/*
 * Combines zipped values in one of three ways, chosen by the constructor used. Built from a
 * ZipSinglesAction or a plain list, call returns how many singles that source holds and ignores
 * the zipped values. Built from an interactor, call logs the time since the interactor's timestamp
 * and returns only the ActivityInfo values among the zipped arguments. Each constructor sets mode
 * and source together, and call casts source according to mode.
 */
package app.activity.player

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.ZipSinglesAction
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import rx.functions.FuncN

class ZipResultFunc : FuncN<Any> {

    /**
     * Mode 0, 1 or 2 tells call how to cast source; any value other than 0 or 1 falls into the
     * list branch.
     */
    val mode: Int
    val source: Any

    constructor(singles: List<Any>) {
        this.mode = 2
        this.source = singles
    }

    constructor(interactor: ActivityPlayerRetrieveInteractor) {
        this.mode = 1
        this.source = interactor
    }

    constructor(zipAction: ZipSinglesAction<*, *>) {
        this.mode = 0
        this.source = zipAction
    }

    override fun call(vararg args: Any?): Any {
        when (mode) {
            0 -> {
                val zipAction = this.source as ZipSinglesAction<*, *>
                return zipAction.singles.size
            }
            1 -> {
                val interactor = this.source as ActivityPlayerRetrieveInteractor

                // Elapsed milliseconds, for example a timestamp of 1000 read at 1250 logs 250ms.
                val timeQueryResults = System.currentTimeMillis() - interactor.timestamp
                Logger.d("Query time : " + timeQueryResults + "ms")

                val query = args.toList()

                val activityInfos : MutableList<Any> = arrayListOf()
                // Arguments that are not ActivityInfo, including nulls, are dropped and order is
                // kept, so no arguments give an empty list.
                for (item in query) {
                    if (item is ActivityInfo) {
                        activityInfos.add(item)
                    }
                }

                return activityInfos.toList()
            }
            else -> {
                val singles = this.source as List<Any>

                return singles.size
            }
        }
    }
}
