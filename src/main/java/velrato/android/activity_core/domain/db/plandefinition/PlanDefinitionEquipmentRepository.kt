/*
 * Declares a repository whose result pairs a list of equipment with its list of equipment keys.
 */
package velrato.android.activity_core.domain.db.plandefinition

import velrato.android.common.data.db.Repository
import javax.inject.Inject

class PlanDefinitionEquipmentRepository @Inject constructor() : Repository<PlanDefinitionEquipmentRepository.Result>() {

    class Result(val equipment: List<String>, val equipmentKeys: List<String>)

}
