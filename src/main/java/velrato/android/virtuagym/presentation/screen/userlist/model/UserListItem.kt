/*
 * Display model of one user row: id, name, image id and online flag.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model

class UserListItem(
        val userId: Int,
        val name: String,
        val imageId: String,
        val isOnline: Boolean
) {
}
