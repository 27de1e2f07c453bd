/*
 * Holds one food instance as kept locally: its local and server ids, the food definition and
 * portion it refers to, the date, amount, weight and eaten state. It also carries the deleted and
 * dirty flags; FoodInstanceDataMapper clears the dirty flag once a server id is stored.
 */
package velrato.android.common.domain.model.foodinstance

import velrato.android.common.data.unit.Timestamp

class FoodInstance (var localId: Long, // Primary Key
                    var remoteId: Long, // instance id
                    var foodDefinitionRemoteId: String?,
                    var foodDefinitionLocalId: Long,
                    var _date: Timestamp,
                    var timestampEdit: Timestamp,
                    var remotePortionId: Int,
                    var localPortionId: Long,
                    var amount: Double?,
                    var _eaten: Boolean,
                    var eatTime: Long,
                    var _weight: Double,
                    val isDeleted: Boolean,
                    var isDirty: Boolean,
                    var clientId: String?) {

    companion object

}
