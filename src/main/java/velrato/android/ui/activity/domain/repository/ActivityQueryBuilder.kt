/*
 * Builds a raw SQLite SELECT string over the activitydef table from mutable filter properties. The
 * constructor's result type decides which columns are selected, which content_type value is
 * required, and whether ordering and paging are added. Callers set the properties and then call
 * buildQuery, or toString, which delegates to it. Filters are appended as AND clauses in a fixed
 * order: base flags, club scope read from preferences, search words, equipment, muscle,
 * difficulty, type, class and pro flags, and finally the caller's raw whereClauses.
 */
package velrato.android.ui.activity.domain.repository

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.model.difficulty.Difficulty

class ActivityQueryBuilder(val resultType: ResultType) {

    /**
     * Each key is matched as a whole entry of the comma-separated equipment_keys column.
     * "all_equipment" switches the filter off, and "without_equipment" matches rows with no keys.
     */
    var equipmentKeys: Set<String> = setOf()
    /**
     * The text is split on whitespace, and each word must match at least one of name_safe, search,
     * equipment or musc_prim.
     */
    var searchText: String? = null
    /**
     * The filter also widens to the group's "_all" key and to fullbody_all. For
     * ACTIVITY_DEFINITION queries it drives a relevance sort as well.
     */
    var muscleKey: String? = null
    var activityTypeOnly: Boolean = false
    /**
     * This only has an effect for ACTIVITY_DEFINITION, where it adds a last_used column and sorts
     * by it.
     */
    var includeLastUsed = false
    var excludeClasses = false
    /** False leaves out the pro (advanced) activities. */
    var includeAdvancedActivities = true
    /**
     * The page number is 1-based. LIMIT/OFFSET is added only when page and pageSize are both set,
     * and only for ACTIVITY_DEFINITION.
     */
    var page: Int? = null
    var pageSize: Int? = null
    var difficulties: List<Difficulty> = listOf()
    /**
     * Entries are appended verbatim, so each must bring its own leading " AND " and spacing.
     */
    val whereClauses = mutableListOf<String>()


    override fun toString(): String {
        return buildQuery()
    }

    fun buildQuery(): String {
        val builder = StringBuilder()

        // we set the result type
        when (resultType) {
            ResultType.COUNT -> {
                builder.append("SELECT COUNT(0) AS count")
            }
            ResultType.ACTIVITY_DEFINITION -> {
                builder.append("SELECT def.actdefid, def.thumbnail, def.thumbnail_female, def.activitytype, def.name, "
                        + "def.musc_prim, def.equipment, def.pro")
            }
            // Both equipment list kinds select only the raw equipment name and key columns used to
            // build filter options.
            ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION, ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT -> {
                builder.append("SELECT def.equipment, def.equipment_keys")
            }
            ResultType.VIDEO_WORKOUT -> {
                builder.append("SELECT def.actdefid, def.still, def.activitytype, def.name, "
                        + "def.musc_prim, def.equipment, def.difficulty, def.external_content_id, def.def_duration, def.pro, def.category")
            }
        }

        // We add a 'last used' column when searching for activities. Also, for this to work, we need to specify a ',' before this particular SELECT statement.
        if (resultType == ResultType.ACTIVITY_DEFINITION && includeLastUsed) {
            // The leading comma joins this subquery to the column list. It yields the latest
            // modified time of non-deleted actinst rows for the same definition, or NULL if there
            // are none.
            builder.append(" ,")
                    .append("( SELECT MAX(i.").append(ActivityTable.modified).append(") FROM ")
                    .append("actinst")
                    .append(" AS i WHERE i.").append(ActivityTable.deleted).append(" = 0 AND i.")
                    .append(ActivityTable.actdefId).append(" = def.").append("actdefid").append(" ) as last_used")
        }

        // Because these base conditions are always present, every later filter can safely start
        // with " AND".
        builder.append(" FROM activitydef AS def")
                .append(" WHERE def.readonly = 0")
                .append(" AND def.addable = 1")
                .append(" AND def.deleted = 0")

        // Club scope is read from preferences on each build, so one builder can produce different
        // SQL after the primary club changes.
        val clubId = VelratoAppBase.prefs.getPrimaryClubId()
        val superclubId = VelratoAppBase.prefs.getLong("primary_club.superclub_id", 0L)
        val hasClubId = clubId > 0
        val hasSuperclubId = superclubId > 0
        val clubCondition = java.util.ArrayList<String>()

        // Content without a club is left out of video workout queries when a club is active
        if (!(listOf(ResultType.VIDEO_WORKOUT, ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT).contains(resultType) && hasClubId)) {
            clubCondition.add("club_id IS NULL")
            clubCondition.add("club_id = 0")
        }
        if (hasClubId) {
            clubCondition.add("club_id = $clubId")

            if (hasSuperclubId) {
                clubCondition.add("club_id = $superclubId")
            }
        }
        builder.append(if (clubCondition.isNotEmpty()) " AND (${clubCondition.joinToString(" OR ")}) " else "")

        var searchQuery = ""
        if (!searchText.isNullOrEmpty()) {
            val query = DatabaseUtils.escape(searchText!!)
            // Example: "push up" gives two bracketed groups joined by AND, one per word, each
            // ORing the four LIKE tests.
            val strKeys = query.split("\\s+".toRegex())
            if (!strKeys.isEmpty()) {
                val cond = StringBuilder().append(" AND (")
                for (i in strKeys.indices) {
                    if (i > 0) {
                        cond.append(" AND ")
                    }
                    cond.append("(")
                    cond.append("name_safe LIKE '%${strKeys[i]}%'")
                    cond.append(" OR ")
                    cond.append("search LIKE '%${strKeys[i]}%'")
                    cond.append(" OR ")
                    cond.append("equipment LIKE '%${strKeys[i]}%'")
                    cond.append(" OR ")
                    cond.append("musc_prim LIKE '%${strKeys[i]}%'")
                    cond.append(")")
                }
                cond.append(") ")
                searchQuery = cond.toString()
            }
        }
        builder.append(searchQuery)

        // We parse the equipment filter to an SQL statement.
        builder.append(if (!equipmentKeys.isEmpty() && !equipmentKeys.contains("all_equipment"))
            StringBuilder(" AND (")
                    .also { query ->
                        equipmentKeys.forEachIndexed { index, key ->
                            if (index > 0) {
                                query.append(" OR ")
                            }

                            // Example: {"without_equipment","dumbbell"} gives (equipment_keys IS
                            // NULL OR (',' || equipment_keys || ',') LIKE '%,dumbbell,%'). Padding
                            // the column with commas keeps "bell" from matching "dumbbell". The
                            // keys are ORed, so any one selected key qualifies a row.
                            if ("without_equipment" == key) {
                                query.append("equipment_keys IS NULL")
                            } else {
                                query.append("(',' || equipment_keys || ',') LIKE '%,$key,%'")
                            }
                        }
                    }
                    .append(") ").toString() else "")

        // We parse the muscle filter to an SQL statement.
        builder.append(if (muscleKey.isNullOrEmpty())
            "" else ArrayList<String>()
                .also { muscleList ->
                    muscleKey!!.let { key ->
                        muscleList.add(key)
                        // Example: "shoulders_front" yields shoulders_front, fullbody_all,
                        // shoulders_all and shoulders_deltoidsmiddle. The general prefix runs up
                        // to and including the first underscore.
                        muscleList.add("fullbody_all")
                        if (key.contains("_")) {
                            val generalMuscle = key.substring(0, key.indexOf("_") + 1)
                            muscleList.add(generalMuscle + "all")
                        }
                        if (key.contains("shoulders_")) {
                            muscleList.add("shoulders_deltoidsmiddle")
                        }
                    }
                }
                .let { muscleList ->
                    val stringBuilder = StringBuilder(" AND (")
                    muscleList.forEachIndexed { index, muscKey ->
                        if (index > 0) {
                            stringBuilder.append(" OR ")
                        }

                        // fullbody_all must equal the whole column value, while the other keys may
                        // appear anywhere in it.
                        if (muscKey == "fullbody_all")
                            stringBuilder.append("musc_prim_keys = '$muscKey'")
                        else
                            stringBuilder.append("musc_prim_keys LIKE '%$muscKey%'")

                    }
                    stringBuilder.append(") ").toString()
                })

        // We parse the difficulty filter to an SQL statement.
        builder.append(if (!difficulties.isEmpty()) StringBuilder(" AND (")
                .also { query ->
                    difficulties.forEachIndexed { index, difficulty ->
                        if (index > 0) {
                            query.append(" OR ")
                        }
                        // The chosen difficulty ids are ORed, so a row at any one of them passes.
                        query.append("difficulty").append(" = ").append(difficulty.id)
                    }
                }
                .append(")").toString() else "")

        builder.append(if (activityTypeOnly) " AND activitytype = 0 " else "")

        builder.append(" AND ")
                .append("content_type")
                .append(" = ")
                .append(when (resultType) {
                    // Video kinds require content_type 1 and the rest require 0, so the video
                    // equipment list only scans video rows.
                    ResultType.VIDEO_WORKOUT, ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT -> "1"
                    else -> "0"
                })

        builder.append(if (excludeClasses) " AND is_class = 0 " else "")

        builder.append(if (!includeAdvancedActivities) " AND def.pro = 0 " else "")

        // Extra clauses land after every built-in filter and before ORDER BY and LIMIT.
        for (whereClause in whereClauses) {
            builder.append(whereClause)
        }

        // Only ACTIVITY_DEFINITION results are ordered and paged; the other types return rows in
        // no set order.
        if (resultType == ResultType.ACTIVITY_DEFINITION) {
            builder.append(" ORDER BY ")

            // Example: key "legs_quads" gives CASE WHEN LIKE '%legs_all%' THEN 1 WHEN LIKE
            // '%legs_quads%' THEN 2 END DESC. The first matching WHEN decides the score, so a row
            // holding both keys scores 1. Rows matching neither get NULL and, in SQLite, sort last
            // under DESC.
            val muscleFilterMatchOrder = muscleKey?.takeIf { it.isNotEmpty() }?.let { key ->
                ArrayList<String>()
                        .also { mainMuscleList ->
                            key.let {
                                if (it.contains("_")) {
                                    val generalMuscle = it.substring(0, it.indexOf("_") + 1)
                                    mainMuscleList.add(generalMuscle + "all")
                                }
                                if (it.contains("shoulders_")) {
                                    mainMuscleList.add("shoulders_deltoidsmiddle")
                                }
                                mainMuscleList.add(it)
                            }
                        }
                        .let { mainMuscleList ->
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(" CASE")
                            mainMuscleList.forEachIndexed { index, muscKey: String ->
                                stringBuilder.append(" WHEN")
                                stringBuilder.append(" def.musc_prim_keys LIKE '%$muscKey%'")
                                stringBuilder.append(" THEN " + (index + 1))
                            }
                            stringBuilder.append(" END DESC, ").toString()
                        }
            } ?: ""

            builder.run {
                append(muscleFilterMatchOrder)

                // The last_used column only exists when this same flag added the subquery above.
                if (includeLastUsed) {
                    append(" last_used DESC, ")
                }

                // Remaining ties fall back to ord, highest first, then to name alphabetically.
                append(" def.ord DESC, ")
                append(" def.name ASC ")
            }

            // add pagination if enabled
            val page = this.page
            val pageSize = this.pageSize

            if (page != null && pageSize != null) {
                // Example: page 3 with pageSize 20 gives LIMIT 20 OFFSET 40. Page 0 or below is
                // treated as page 1.
                val start = (pageSize * Math.max(0, page - 1))
                builder.append(" LIMIT " + pageSize)
                builder.append(" OFFSET " + start)
            }
        }

        return builder.toString()
    }

    /**
     * The result type selects the column set, content_type, and whether ordering and paging apply.
     */
    enum class ResultType {
        COUNT, ACTIVITY_DEFINITION, EQUIPMENT_LIST_ACTIVITY_DEFINITION, VIDEO_WORKOUT, EQUIPMENT_LIST_VIDEO_WORKOUT
    }

    companion object
}
