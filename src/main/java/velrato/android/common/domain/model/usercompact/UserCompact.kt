/*
 * Immutable summary of a user: numeric id, display name, image id and online flag.
 */
package velrato.android.common.domain.model.usercompact

class UserCompact(val userId: Int, val name: String, val imageId: String, val isOnline: Boolean)
