/*
 * Builds raw SQL queries for video workouts and maps the resulting cursor rows to list items, with
 * getVideos doing its work on Dispatchers.IO. getVodVideos reads video_on_demand_video and
 * getClubVideos reads activitydef. Both start from a base condition, append " AND ..." fragments
 * from the shared clause builders, apply paging, and map each row through a closure that holds
 * this interactor and isPartner. The filter builders return an empty string when their part of the
 * filter is empty, so they can be appended without checks. The equipment builder also appends an
 * ORDER BY, so it must come after every WHERE fragment and before paging.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import android.database.DatabaseUtils
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorNotNull
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves video workout items.
 */
public class VideoWorkoutRetrieveInteractor @Inject constructor() {

    @Inject
    public lateinit var filterInteractor: VideoWorkoutVodFilterInteractor

    @Inject
    public lateinit var vodItemMapper: VideoWorkoutVodItemMapper

    /**
     * The club detail closure reads this mapper's helpers, user details and calorie calculator.
     */
    @Inject
    public lateinit var clubVideoItemMapper: VideoWorkoutClubItemMapper

    /**
     * Retrieve a list of [VideoWorkoutListItem] of the given [contentType]. Applying the given [filter].
     * @param pageNumber: 1 refers to the first page.
     */
    public suspend fun getVideos(
        contentType: VideoWorkoutContentType,
        filter: VideoWorkoutFilter,
        isPartner: Boolean = false,
        pageNumber: Int? = null,
        pageSize: Int? = null,
    ): List<VideoWorkoutListItem> {
        // All of the lookup work done by the closure runs on Dispatchers.IO.
        return withContext(
            Dispatchers.IO,
            VideoWorkoutRetrieveInteractorGetVideosClosure2(contentType, this, filter, pageSize, pageNumber, isPartner),
        )
    }

    internal suspend fun getVodVideos(filter: VideoWorkoutFilter, pageNumber: Int?, pageSize: Int?, isPartner: Boolean): List<VideoWorkoutListItem> {
        // Turns equipment filter keys into numeric ids stored as strings. "without_equipment" is
        // dropped because buildEquipmentClause handles it separately. "unknown_key_12" becomes
        // "12". Known keys are looked up by value in
        // VideoWorkoutVodFilterInteractor.equipmentKeys, and unmatched keys become "0". A
        // non-numeric suffix after the prefix makes toInt throw.
        val equipmentIdsWithoutUnknown = filter.equipmentKeys.filter { equipmentKey ->
            equipmentKey != "without_equipment"
        }.map { key ->
            if (key.contains("unknown_key_")) {
                key.removePrefix("unknown_key_").toInt()
            } else {
                VideoWorkoutVodFilterInteractor.equipmentKeys.entries.firstOrNull { it.value == key }?.key ?: 0
            }
        }.map {
            it.toString()
        }

        return SqlQueryBuilder().apply {
            // where("1") is always true, so every later fragment can start with " AND ".
            from("video_on_demand_video")
            where("1")
            appendRaw(buildSearchClause(filter, "search_field"))

            val categoryIds = StringBuilder()
            if (filter.categories.isNotEmpty()) {
                categoryIds.append(" AND (")
                filter.categories.forEachIndexed { i, category ->
                    if (i > 0) {
                        categoryIds.append(" OR ")
                    }
                    // Wrapping the comma list in commas makes LIKE match whole ids only. For
                    // example, category_ids "3,14" becomes ",3,14,", which does not match '%,4,%'.
                    categoryIds.append("(',' || category_ids || ',') LIKE '%,${category.uniqueId},%'")
                }
                categoryIds.append(")")
            }
            appendRaw(categoryIds.toString())

            appendRaw(buildDifficultyClause(filter, "difficulty_id"))
            appendRaw(buildDurationClause(filter, "duration"))
            // The converted ids are passed as the list to match. The without-equipment check
            // inside still reads filter.equipmentKeys.
            appendRaw(buildEquipmentClause(filter, "equipment_ids", equipmentIdsWithoutUnknown))
            // Paging goes last because the equipment clause may already have appended ORDER BY.
            applyPaging(pageNumber, pageSize)
        }.build().executeQuery().mapCursorNotNull(VideoWorkoutRetrieveInteractorGetVodVideosClosure2(this, isPartner))
    }

    internal suspend fun getClubVideos(filter: VideoWorkoutFilter, pageNumber: Int?, pageSize: Int?, isPartner: Boolean): List<VideoWorkoutListItem> {
        return SqlQueryBuilder().apply {
            from("activitydef")
            where("content_type = 1")
            appendRaw(" AND deleted = 0")
            appendRaw(buildClubIdClause())
            appendRaw(buildSearchClause(filter, "search"))
            appendRaw(buildDifficultyClause(filter, "difficulty"))
            appendRaw(buildCategoryClause(filter))
            appendRaw(buildDurationClause(filter, "def_duration"))
            // Club rows are matched against the raw filter keys, not numeric ids.
            appendRaw(buildEquipmentClause(filter, "equipment_keys", filter.equipmentKeys))
            applyPaging(pageNumber, pageSize)
        }.build().executeQuery().mapCursorNotNull(VideoWorkoutRetrieveInteractorGetClubVideosClosure2(this, isPartner))
    }

    /**
     * Paging only applies when pageSize is set, and pageNumber is ignored without it. Pages are
     * 1-based, and max clamps 0 or negative pages to offset 0. For example, pageSize 20 and
     * pageNumber 3 give LIMIT 20 OFFSET 40.
     */
    public fun SqlQueryBuilder.applyPaging(
        pageNumber: Int?,
        pageSize: Int?,
    ): SqlQueryBuilder {
        if (pageSize != null) {
            limit(pageSize)

            if (pageNumber != null) {
                appendRaw(" OFFSET " + (pageSize * max(0, pageNumber - 1)))
            }
        }

        return this
    }

    /**
     * Each category's uniqueId is parsed as an Int and matched against ActivityCategory.nameResId,
     * and the matching category's id is compared with the category column. A non-numeric uniqueId
     * throws NumberFormatException, and an unmatched one throws Exception. No categories yields an
     * empty string.
     */
    private fun buildCategoryClause(filter: VideoWorkoutFilter): String {
        val categoryIds = StringBuilder()
        if (filter.categories.isNotEmpty()) {
            categoryIds.append(" AND (")
            filter.categories.forEachIndexed { i, category ->
                if (i > 0) {
                    categoryIds.append(" OR ")
                }
                val nameResId = category.uniqueId.toInt()
                val activityCategory = ActivityCategory.values().firstOrNull { it.nameResId == nameResId }
                    ?: throw Exception("ActivityCategory unknown resId : $nameResId")
                categoryIds.append("category = '${activityCategory.id}'")
            }
            categoryIds.append(")")
        }
        return buildString { append(categoryIds.toString()) }
    }

    /**
     * Ids of 0 or less count as no club. For example, clubId 5 with superclubId 2 yields " AND
     * (club_id = 5 OR club_id = 2) ". A user without a club gets only rows whose club_id is NULL
     * or 0.
     */
    private fun buildClubIdClause(): String {
        val userClubId = vodItemMapper.userDetails.clubId
        val superClubId = vodItemMapper.userDetails.superclubId
        val isClubMember = userClubId > 0
        val hasSuperClub = superClubId > 0

        val clubConditions = mutableListOf<String>()
        if (isClubMember) {
            clubConditions.add("club_id = $userClubId")
            if (hasSuperClub) {
                clubConditions.add("club_id = $superClubId")
            }
        } else {
            // Explicitly select non-club videos if this profile is not part of a club.
            // The video should be non-club (null or 0).
            clubConditions.add("club_id IS NULL")
            clubConditions.add("club_id = 0")
        }
        return buildString { append(" AND (${clubConditions.joinToString(" OR ")}) ") }
    }

    public fun buildSearchClause(
        filter: VideoWorkoutFilter,
        searchKey: String,
    ): String {
        return buildString {
            val searchQuery = filter.searchQuery
            if (searchQuery.isNullOrEmpty()) {
                return@buildString
            }
            // sqlEscapeString doubles single quotes and wraps the text in quotes. The quotes are
            // removed here and the text is split on whitespace. The resulting words are ANDed, so
            // each word must appear. For example, "core abs" gives search_field LIKE '%core%' AND
            // search_field LIKE '%abs%'.
            val searchKeys = DatabaseUtils.sqlEscapeString(searchQuery).removeSurrounding("'").split(Regex("\\s+"))
            if (searchKeys.isEmpty()) {
                return@buildString
            }

            append(" AND (")
            searchKeys.forEachIndexed { i, key ->
                if (i > 0) {
                    append(" AND ")
                }
                append("$searchKey LIKE '%$key%'")
            }
            append(") ")
        }
    }

    public fun buildDurationClause(
        filter: VideoWorkoutFilter,
        durationKey: String,
    ): String {
        return buildString {
            // Range bounds are multiplied by 60 before comparing. A closed range such as 10..20
            // gives duration >= 600 AND duration <= 1200. Open-ended ranges use strict < or >. A
            // missing range, or one with both bounds null, adds nothing.
            val filterDuration = filter.duration?.durationOption?.range
            if (filterDuration == null || (filterDuration.to == null && filterDuration.from == null)) {
                return@buildString
            }
            append(" AND (")
            when {
                filterDuration.from == null -> {
                    append("$durationKey < ${filterDuration.to!! * 60}")
                }

                filterDuration.to == null -> {
                    append("$durationKey > ${filterDuration.from!! * 60}")
                }

                else -> {
                    append("$durationKey >= ${filterDuration.from!! * 60}")
                    append(" AND ")
                    append("$durationKey <= ${filterDuration.to!! * 60}")
                }
            }
            append(")")
        }
    }

    /**
     * Ordering is important:
     * Results are ordered by iterating over the "power set" of the selected keys, starting with the
     * single element subsets, followed by the subsets with more elements.
     */
    public fun buildEquipmentClause(filter: VideoWorkoutFilter, equipmentKey: String, equipmentKeys: List<String>): String {
        // A row matches if its comma list contains any key in equipmentKeys. When
        // "without_equipment" is selected, rows whose column is empty or NULL also match. The
        // early return checks filter.equipmentKeys, so selecting only "without_equipment" still
        // emits the empty/NULL test with an empty key list.
        return buildString {
            if (filter.equipmentKeys.isEmpty()) {
                return@buildString
            }
            val hasWithoutEquipment = filter.equipmentKeys.contains("without_equipment")

            append(" AND (")
            equipmentKeys.forEachIndexed { i, key ->
                if (i > 0) {
                    append(" OR ")
                }
                append("(',' || $equipmentKey || ',') LIKE '%,$key,%'")
            }
            if (hasWithoutEquipment) {
                if (equipmentKeys.isNotEmpty()) {
                    append(" OR ")
                }
                append("($equipmentKey = '' OR $equipmentKey IS NULL)")
            }
            append(")")

            append(" ORDER BY CASE ")
            if (hasWithoutEquipment) {
                // Rows with an empty equipment value sort before every subset match.
                append("WHEN $equipmentKey = '' THEN -1 ")
            }
            // With more than 6 keys, only single-key values get a CASE branch, instead of up to
            // 2^n − 1 subsets. Rows whose value is not listed fall to 99.
            val powerSet = if (equipmentKeys.size > 6) {
                equipmentKeys.indices.map { setOf(it) }
            } else {
                // Sorting the indices in descending order makes each subset built by powerSet
                // iterate in ascending index order. The joined values then follow the order of
                // equipmentKeys.
                equipmentKeys.indices.toList().sortedDescending().let {
                    // First element is always the empty set - filter it out.
                    it.powerSet().drop(1).sortedWith(VideoWorkoutRetrieveInteractorToSortedPowerSetInlinedSortedByClosure())
                }
            }
            // Each subset becomes an exact column value. For example, keys ["3","7"] and subset
            // {0,1} give WHEN equipment_ids = '3,7' THEN n, where n is the subset's position after
            // sorting.
            powerSet.forEachIndexed { orderValue, keyIndices ->
                val paddedKeys = keyIndices.map { equipmentKeys[it] }
                val keyValue = paddedKeys.joinToString(",")
                append("WHEN $equipmentKey = '$keyValue' THEN $orderValue ")
            }
            append("ELSE 99 END ASC")
        }
    }

    public fun buildDifficultyClause(
        filter: VideoWorkoutFilter,
        difficultyKey: String,
    ): String {
        // Intensities are ORed and inserted unquoted. For example, two intensities with ids 1 and
        // 3 give " AND (difficulty = 1 OR difficulty = 3)".
        return buildString {
            if (filter.intensities.isEmpty()) {
                return@buildString
            }
            append(" AND (")
            filter.intensities.forEachIndexed { i, intensity ->
                if (i > 0) {
                    append(" OR ")
                }
                append("$difficultyKey = ${intensity.uniqueId}")
            }
            append(")")
        }
    }

    /** Builds the set of all subsets of this collection. */
    public fun <T> Collection<T>.powerSet(): Set<Set<T>> =
        when {
            // Builds the power set of the tail, then adds a copy of each subset with first()
            // included, giving 2^n sets with the empty set first. For input [1,0], the result is
            // {}, {0}, {1}, {0,1}. The recursion goes one level deep per element.
            isEmpty() -> setOf(emptySet())
            else -> drop(1).powerSet().let { powerset -> powerset + powerset.map { it + first() } }
        }
}
