/*
 * An injectable Repository for Group that adds only a field-injected GroupMapper to the base
 * class.
 */
package velrato.android.virtuagym.domain.db.group

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import javax.inject.Inject

class GroupRepository @Inject constructor() : Repository<Group>() {

    @Inject lateinit var groupMapper: GroupMapper

}
