/*
 * Looks up the stored definition with the same remote id for each incoming food definition. It
 * then passes that result, this object and the incoming definition to MultiActionFunction, which
 * yields a Single<Int>. ZipSinglesAction combines these per-definition Singles, and
 * ModelMapper.intValue turns the combined value into one Int.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import app.activitydefinition.MultiActionFunction
import app.model.mapper.ModelMapper
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

/**
 * Inserts or updates the provided foodDefinitions, only if they are newer than the stored local ones.
 */
class InsertFoodDefinitionsIfNewer @Inject constructor() : Func1<List<FoodDefinition>, Single<Int>> {
    @Inject lateinit var repository: FoodDefinitionRepository
    @Inject lateinit var dataMapper: FoodDefinitionDataMapper

    override fun call(foodDefinitions: List<FoodDefinition>): Single<Int> {
        // The list is sized to the input, and it holds one Single per definition.
        val definitionsToGet = ArrayList<Single<Int>>(foodDefinitions.size)
        for (foodDefinition in foodDefinitions) {
            // A null or empty remoteId makes findByRemoteId emit null without querying, so the
            // function receives null for that definition.
            definitionsToGet.add(repository.findByRemoteId(foodDefinition.remoteId).flatMap(MultiActionFunction(this, foodDefinition) as Func1<FoodDefinition?, Single<Int>>))
        }
        // An empty input list gives ZipSinglesAction an empty list of Singles to combine.
        val action = ZipSinglesAction(definitionsToGet)
        return Single.create(action).map(ModelMapper.intValue) as Single<Int>
    }
}
