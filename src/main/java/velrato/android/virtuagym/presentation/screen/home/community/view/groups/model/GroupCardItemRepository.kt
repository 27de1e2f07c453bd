/*
 * A repository of group card list items. GroupCardItemRepositoryFindJoinedClosure2 reads its
 * injected mapper and userDetails to build and map the joined-groups query.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

class GroupCardItemRepository @Inject constructor() : Repository<ListItem?>() {

    @Inject lateinit var mapper: GroupCardItemMapper
    @Inject lateinit var userDetails: UserDetails
}
