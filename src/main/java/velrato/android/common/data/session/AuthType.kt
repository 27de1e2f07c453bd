/*
 * Enumerates the authentication types, each tied to a string key that toString returns instead of
 * the constant name.
 */
package velrato.android.common.data.session

enum class AuthType constructor(private val value: String) {
    AUTH_TYPE_BASIC_AUTH("authtype.basicauth"),
    AUTH_TYPE_VG_OAUTH("authtype.vg_oauth"),
    AUTH_TYPE_NONE("authtype.none");

    override fun toString(): String {
        return value
    }

    companion object
}
