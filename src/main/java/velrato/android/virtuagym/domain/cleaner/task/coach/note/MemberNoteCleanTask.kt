/*
 * Injects a MemberNoteDataMapper but overrides nothing, so running this task uses the clean
 * behaviour inherited from RepoCleanTask.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.note

import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

internal class MemberNoteCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var memberNoteDataMapper: MemberNoteDataMapper
}
