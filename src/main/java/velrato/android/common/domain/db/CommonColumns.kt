/*
 * Defines the empty CommonColumns interface with an empty companion object.
 */
package velrato.android.common.domain.db

interface CommonColumns {
    companion object
}
