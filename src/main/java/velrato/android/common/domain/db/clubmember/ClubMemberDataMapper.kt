/*
 * Injectable DataMapper for club members that adds no behaviour of its own.
 */
package velrato.android.common.domain.db.clubmember

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class ClubMemberDataMapper @Inject constructor() : DataMapper()
