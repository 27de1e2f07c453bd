/*
 * A serializable instruction text tied to its definition's id.
 */
package velrato.android.activity_core.domain.model.activityinstruction

import java.io.Serializable

class ActivityInstruction(val definitionId: Long,
                          val description: String) : Serializable
