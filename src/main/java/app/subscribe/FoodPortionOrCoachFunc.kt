/*
 * Serves as an RxJava Func1 that ignores its input and runs one of two follow-up steps, chosen by
 * which public constructor built it. The food-portion form relinks food instances from a portion's
 * local row id to the given portion id and returns the update result. The coach form returns a
 * Single that assigns the coach client using its member ID, or a Single that errors when that ID
 * is missing.
 */
package app.subscribe

import android.content.ContentValues
import app.coaching.assign.AssignCoachOnSubscribe
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.db.foodportion.FoodPortionDataMapper
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import rx.Single
import rx.functions.Func1

/**
 * Private so that kind is always paired with matching receiver and subject types; call casts them
 * back by kind, and a mismatch would throw ClassCastException.
 */
class FoodPortionOrCoachFunc private constructor(
        val kind: Int,
        val receiver: Any,
        val subject: Any,
        val id: Long
) : Func1<Any?, Any?> {

    constructor(dataMapper: FoodPortionDataMapper, foodPortion: FoodPortion, portionId: Long) :
            this(0, dataMapper, foodPortion, portionId)

    constructor(interactor: AddCoachClientRemoteInteractor, coachClient: CoachClient, id: Long) :
            this(1, interactor, coachClient, id)

    override fun call(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val dataMapper = receiver as FoodPortionDataMapper
                val foodPortion = subject as FoodPortion
                val foodInstanceDataMapper = dataMapper.foodInstanceDataMapper
                // Points every food instance linked to the local portion at the new portion id.
                val values = ContentValues()
                values.put("portion_id", id)
                val localId = foodPortion.rowId
                foodInstanceDataMapper.updateFoodInstance(
                        values,
                        foodInstanceDataMapper.buildWhereClause("local_portion_id", localId),
                        foodInstanceDataMapper.toSelectionArgs(localId)
                )
            }

            else -> {
                val interactor = receiver as AddCoachClientRemoteInteractor
                val coach = subject as CoachClient
                // Copying memberId to a local lets the null check smart-cast it to non-null for
                // AssignCoachOnSubscribe.
                val memberId = coach.memberId
                if (memberId != null) {
                    Single.create(AssignCoachOnSubscribe(interactor, coach, memberId, id))
                } else {
                    Single.error<Any>(
                            Error("CoachClient cannot be assigned to a coach " +
                                    "without a remote Member ID.")
                    )
                }
            }
        }
    }

}
