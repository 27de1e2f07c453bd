/*
 * Declares the cleanup operations; cleanClubs receives the clubs that must be kept.
 */
package velrato.android.common.domain.cleaner

import velrato.android.common.domain.model.club.Club

interface Cleaner {
    fun clear2()
    suspend fun cleanFeatures()
    suspend fun cleanClubs(clubsToKeep: List<Club>)
    suspend fun cleanGoals()
}
