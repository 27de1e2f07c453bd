/*
 * Reads rows of club_subscribed_content back as SubscribedContent entities. findByContentType
 * builds the SQL and passes it, with the injected mapper, to Repository's queryEntities.
 * getAllClubIdsToDisplay then reduces that result to content club ids.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContentType

import javax.inject.Inject

class ClubSubscribedContentRepository @Inject constructor() : Repository<SubscribedContent>() {
    @Inject lateinit var mapper: ClubSubscribedContentMapper
    @Inject lateinit var userDetails: UserDetails

    fun findByContentType(contentType: SubscribedContentType): List<SubscribedContent> {
        // Keeps rows whose content_type equals the type's technicalValue. The GROUP BY collapses
        // them to one row per content_club_club_Id before the mapper turns each row into a
        // SubscribedContent.
        val query = SqlQueryBuilder()
            .selectAll()
            .from("club_subscribed_content")
            .where("content_type")
            .equalTo(contentType.technicalValue)
            .groupBy("content_club_club_Id")
            .build()
        return queryEntities(query.query, mapper)
    }

    /**
     * The content clubs whose content of this type the user's clubs show.
     */
    fun getAllClubIdsToDisplay(contentType: SubscribedContentType): List<Long> {
        // Example: content club ids 7, 7, 9 give [7, 9]. distinct keeps first-seen order and drops
        // any repeats the query still returns.
        return findByContentType(contentType).map { it.contentClubClubId }.distinct()
    }

}
