/*
 * Holds one activity's heart rate readings with nullable local and remote ids and a dirty flag;
 * toString reports only how many readings there are, not their values.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

data class ActivityHeartRateSession(
    val localId: Long?,
    val activityLocalId: Long?,
    val activityRemoteId: Long?,
    var heartRateValues: List<HeartRate>,
    var dirty: Boolean
) {

    override fun toString(): String {
        return "activity remote id : $activityRemoteId activity local id : $activityLocalId amount of heart rate values : ${heartRateValues.size} dirty : $dirty"
    }
}
