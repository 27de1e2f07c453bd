package velrato.android.common.domain.model.clubsubscribedcontent

/**
 * Kinds of content a club can subscribe to from another (content) club; technicalValue is the
 * name in the API's content_types and in the content_type column.
 */
enum class SubscribedContentType(val technicalValue: String) {
    WORKOUTS("workouts")
}
