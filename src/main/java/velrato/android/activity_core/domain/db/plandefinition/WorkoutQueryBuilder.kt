package velrato.android.activity_core.domain.db.plandefinition

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange

/**
 * Holds the filters of a workout query and builds SQL conditions from them.
 */
class WorkoutQueryBuilder(val resultType: ResultType) {

    /**
     * 'limit' the set of resulting records to certain amount
     */
    var limit: Int? = null

    /**
     * 'offset' the set of resulting records with certain amount
     * default: 0
     */
    var offset: Int? = 0

    /**
     * Filters on text-search
     */
    var searchText: String? = null

    /**
     * Filters on goal
     */
    var goals: List<Goal>? = null

    /**
     * which type of workouts to include
     * can be multiple
     */
    var workoutTypes: Set<WorkoutType> = emptySet()

    /**
     * Filters on plan ids
     */
    var planIds: Set<Long> = emptySet()

    /**
     * Filters on duration
     */
    var durationOption: WorkoutDurationOption? = null

    /**
     * Filters on equipment
     */
    var equipment: Set<String> = emptySet()

    /**
     * select only for specific equipment
     */
    var equipmentKeys: Set<String> = emptySet()

    /**
     * Filters on workout ids.
     */
    var workoutIds: Set<Long> = emptySet()

    /**
     * Filters on difficulty
     */
    var difficulties: List<Difficulty> = listOf()

    /**
     * Filters on the allowed privacy settings.
     */
    var privacySettings: Set<PrivacySettingType> = setOf()

    /**
     * Filters on the clubs whose plans are shown (with [WorkoutType.CLUB])
     */
    var clubIds: Set<Long> = emptySet()

    fun setSearchText(searchText: String?): WorkoutQueryBuilder = apply { this.searchText = searchText }

    fun setEquipment(equipment: Set<String>): WorkoutQueryBuilder = apply { this.equipment = equipment }

    fun setWorkoutTypes(workoutTypes: Set<WorkoutType>): WorkoutQueryBuilder = apply { this.workoutTypes = workoutTypes }

    fun setClubIds(clubIds: Set<Long>): WorkoutQueryBuilder = apply { this.clubIds = clubIds }

    fun setGoals(goals: List<Goal>?): WorkoutQueryBuilder = apply { this.goals = goals }

    fun setDifficulties(difficulties: List<Difficulty>): WorkoutQueryBuilder = apply { this.difficulties = difficulties }

    fun setDurationOption(durationOption: WorkoutDurationOption?): WorkoutQueryBuilder = apply { this.durationOption = durationOption }

    fun setLimit(limit: Int?): WorkoutQueryBuilder = apply { this.limit = limit }

    /**
     * Builds the SQL over the plan table: not deleted, one of the [workoutTypes], and every filter
     * that is set. A COUNT result has one row whose count column is named "count(distinct null)";
     * a PLAN_DEFINITION result has the plan rows ordered by "ord".
     */
    fun build(): String {
        val query = StringBuilder()
        if (resultType == ResultType.COUNT) {
            query.append("SELECT count(distinct ${PlanDefinitionTable.COLUMN_ID}) AS `count(distinct null)`")
        } else {
            query.append("SELECT *")
        }
        query.append(" FROM ${PlanDefinitionTable.TABLE_NAME} WHERE ${PlanDefinitionTable.COLUMN_DELETED} = 0")

        val typeConditions = workoutTypes.map { type ->
            when (type) {
                WorkoutType.CREATED_BY_USER -> "(${PlanDefinitionTable.COLUMN_IS_CUSTOM} = 1 AND ${PlanDefinitionTable.COLUMN_CLUB_ID} IS NULL)"
                WorkoutType.PLATFORM -> "(${PlanDefinitionTable.COLUMN_IS_CUSTOM} = 0 AND ${PlanDefinitionTable.COLUMN_CLUB_ID} IS NULL)"
                WorkoutType.CLUB -> if (clubIds.isEmpty()) "0" else "${PlanDefinitionTable.COLUMN_CLUB_ID} IN (${clubIds.joinToString(",")})"
            }
        }
        query.append(if (typeConditions.isEmpty()) " AND 0" else typeConditions.joinToString(" OR ", " AND (", ")"))

        if (planIds.isNotEmpty()) {
            query.append(" AND ${PlanDefinitionTable.COLUMN_PLAN_ID} IN (${planIds.joinToString(",")})")
        }
        if (workoutIds.isNotEmpty()) {
            query.append(" AND ${PlanDefinitionTable.COLUMN_ID} IN (${workoutIds.joinToString(",")})")
        }
        searchText?.takeIf { it.isNotBlank() }?.let {
            query.append(" AND ${PlanDefinitionTable.COLUMN_NAME} LIKE '%${it.trim().replace("'", "''")}%'")
        }
        goals?.takeIf { it.isNotEmpty() }?.let { list ->
            query.append(" AND ${PlanDefinitionTable.COLUMN_GOAL} IN (${list.joinToString(",") { it.id.toString() }})")
        }
        if (difficulties.isNotEmpty()) {
            query.append(" AND ${PlanDefinitionTable.COLUMN_DIFFICULTY} IN (${difficulties.joinToString(",") { it.id.toString() }})")
        }
        if (privacySettings.isNotEmpty()) {
            query.append(" AND ${PlanDefinitionTable.COLUMN_PRIVACY_SETTING} IN (${privacySettings.mapNotNull { it.id }.joinToString(",")})")
        }
        durationOption?.let { option ->
            if (option.isSelected) {
                query.append(" AND ${PlanDefinitionTable.COLUMN_PER_WEEK} <= 1")
                option.durationOption?.from?.let { query.append(" AND ${PlanDefinitionTable.COLUMN_DURATION} >= $it") }
                option.durationOption?.to?.let { query.append(" AND ${PlanDefinitionTable.COLUMN_DURATION} < $it") }
            } else {
                query.append(" AND ${PlanDefinitionTable.COLUMN_PER_WEEK} > 1")
            }
        }
        query.append(equipmentCondition(equipment.ifEmpty { equipmentKeys }, true))

        if (resultType == ResultType.PLAN_DEFINITION) {
            query.append(" ORDER BY ${PlanDefinitionTable.COLUMN_ORD}")
            limit?.let {
                query.append(" LIMIT $it")
                offset?.let { offset -> query.append(" OFFSET $offset") }
            }
        }
        return query.toString()
    }

    /**
     * The type of result that is wanted
     */
    enum class ResultType { COUNT, PLAN_DEFINITION }

    /**
     * The type of workouts to filter on
     */
    enum class WorkoutType { CLUB,
        CREATED_BY_USER, PLATFORM
    }

    /**
     * Creates the equipment condition based on a combination of equipment keys
     *
     * @param notEq  true to match the given keys, false to exclude them
     * @return equipmentCondition
     */
    fun equipmentCondition(keys: Set<String>?, notEq: Boolean): String {
        // Stays empty when no keys are given or "all_equipment" is among them, so no equipment
        // filter is applied.
        var equipmentCondition = ""
        // As we have a non user defined condition we can have either "all" or many specific equipment keys
        // This allows us to check if each referenced condition is in a set of allowed values or that we reference everything
        if (keys != null && !keys.isEmpty() && !keys.contains("all_equipment")) {
            // notEq=true builds a matching condition joined with OR; false builds its negation
            // joined with AND.
            val equipmentKeyCondition = if (notEq) "IS NULL" else "IS NOT NULL"
            val eqCondition = if (notEq) "LIKE" else "NOT LIKE"
            val equals = if (notEq) "=" else "!="
            val or = if (notEq) " OR " else " AND "
            val stringBuilder = StringBuilder(" AND (")

            keys.forEachIndexed { index, key ->
                // Quotes are doubled so a key cannot break out of the SQL string literal
                val equipmentKey = key.replace("'", "''")

                if (index > 0) {
                    stringBuilder.append(or)
                }

                if ("without_equipment" == equipmentKey) {
                    stringBuilder.append(CONTENT_EQUIPMENT_KEYS + " " + equipmentKeyCondition)
                } else {
                    stringBuilder.append("(")
                    // equipment_keys is stored comma separated, so the four patterns cover a key
                    // at the start, at the end, in the middle, or as the only value. For "bench":
                    // 'bench,%', '%,bench', '%,bench,%', = 'bench'.
                    stringBuilder.append(CONTENT_EQUIPMENT_KEYS + " " + eqCondition + " '" + equipmentKey + ",%'")
                    stringBuilder.append(or)
                    stringBuilder.append(CONTENT_EQUIPMENT_KEYS + " " + eqCondition + " '%," + equipmentKey + "'")
                    stringBuilder.append(or)
                    stringBuilder.append(CONTENT_EQUIPMENT_KEYS + " " + eqCondition + " '%," + equipmentKey + ",%'")
                    stringBuilder.append(or)
                    stringBuilder.append(CONTENT_EQUIPMENT_KEYS + " " + equals + " '" + equipmentKey + "'")
                    // The "all_equipment" test is always true here because the outer if already
                    // excludes it; only !notEq decides whether plans without equipment keys are
                    // also let through.
                    if (!keys.contains("all_equipment") && !notEq) {
                        stringBuilder.append(" OR " + CONTENT_EQUIPMENT_KEYS + " IS NULL")
                    }
                    stringBuilder.append(")")
                }
            }
            // Result has the form " AND (...) ", so it is meant to be appended after an existing
            // WHERE condition.
            equipmentCondition = stringBuilder.append(") ").toString()
        }

        return equipmentCondition
    }

    /**
     * [isSelected] true filters single-day workouts whose duration (minutes) lies in the range;
     * false selects the multi-day plans.
     */
    class WorkoutDurationOption(
        val isSelected: Boolean,
        val durationOption : MinutesRange?
    ) : DurationOption(durationOption) {
    }

    /**
     * The privacy settings that are allowed for this workout query.
     */
    enum class PrivacySettingType(val id: Int?) {
        /**
         * Ids step by 3.
         */
        ONLY_ME(0),
        EMPLOYEES_IN_CLUB(3),
        EVERYONE_IN_CLUB(6),
        EVERYONE_OF_VIRTUAGYM(9);

        /**
         * Returns the first type with the given id, or ONLY_ME when no id matches. This is an
         * instance method, so it needs an existing value to be called on.
         */
        fun fromInt(number: Int): PrivacySettingType {
            val allTypes = PrivacySettingType.values()

            val filteredItems = allTypes.filter { privacyLevelItem -> privacyLevelItem.id == number }

            for (item in filteredItems) {
                return item
            }

            return ONLY_ME
        }
    }

    companion object {
        const val CONTENT_EQUIPMENT_KEYS = "equipment_keys"
    }

}
