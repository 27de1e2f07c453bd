/*
 * Comment record whose fields are all mutable after construction.
 */
package velrato.android.common.domain.model.comment

class Comment(var remoteId: Long,
              var text: String,
              var userId: Int,
              var userImageId: String,
              var userName: String,
              var numberOfLikes: Int,
              var userLiked: Boolean,
              var timestamp: Int,
              var isPostedByEmployee: Boolean) {

    /**
     * Empty comment: zero ids and counts, empty strings, both flags false.
     */
    constructor() : this(0, "", 0, "", "", 0, false, 0, false)
}
