/*
 * Injectable DataMapper subclass that adds no members of its own.
 */
package velrato.android.virtuagym.domain.db.socialupdate

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class SocialUpdateDataMapper @Inject constructor() : DataMapper()
