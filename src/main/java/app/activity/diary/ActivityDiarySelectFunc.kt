/*
 * Rx mapping function whose input type depends on the mode. Mode 0 takes an ActivityInfo and
 * returns the interactor's updateCalories result for it. Any other mode takes an Activity and
 * returns a Single built from the lookup of its definition.
 */
package app.activity.diary

import rx.Single
import app.activitydefinition.MultiActionFunction
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import rx.functions.Func1

    // Mode 0 maps an activity info, any other mode looks up the definition of an activity.
    public class ActivityDiarySelectFunc(@JvmField val interactor: ActivityDiaryDaySelectInteractor, @JvmField val mode: Int) :
            Func1<Any?, Any?> {
        override fun call(o: Any?): Any? {
            // A value whose type doesn't match the mode fails at the cast with a
            // ClassCastException.
            when (mode) {
                0 -> {
                    val activityInfo = o as ActivityInfo
                    return interactor.activityInfoInteractor.updateCalories(activityInfo)
                }
                else -> {
                    val activity = o as Activity
                    // Looks up the definition by the activity's definitionRemoteId, then flat-maps
                    // it through a MultiActionFunction holding the activity and the interactor,
                    // whose result is cast to Single.
                    return interactor.activityDefinitionRepository.findByRemoteId(activity.definitionRemoteId)
                            .flatMap { MultiActionFunction(activity, interactor).call(it) as Single<*> }
                }
            }
        }
    }
