/*
 * Declares an injectable DataMapper subclass that adds no members of its own.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class ClubSubscribedContentDataMapper @Inject constructor(
) : DataMapper()
