/*
 * Value holding two club ids and a content type, compared by all fields.
 */
package velrato.android.common.domain.model.clubsubscribedcontent

data class SubscribedContent(val clubId: Long,
                             val contentClubClubId: Long,
                             val contentType: String)
