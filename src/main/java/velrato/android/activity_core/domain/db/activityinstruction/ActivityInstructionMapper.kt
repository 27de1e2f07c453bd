/*
 * Maps the current cursor row to an ActivityInstruction from its activity id and description
 * columns, and the repository passes this singleton as its CursorMapper.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import android.database.Cursor
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

object ActivityInstructionMapper : Mapper(), Mapper.CursorMapper<ActivityInstruction> {

    override fun fromCursor(cursor: Cursor): ActivityInstruction {
        val activityId = CursorHelper.getLong(cursor, ActivityInstructionTable.COL_ACTIVITY_ID)
        // The !! throws if the description comes back null.
        val instructionDescription = CursorHelper.getString(cursor, ActivityInstructionTable.COL_DESCRIPTION)!!

        return ActivityInstruction(activityId, instructionDescription)
    }
}
