/*
 * Marker interface with no members, bound to a SyncableObject subtype.
 */
package velrato.android.common.domain.sync.movetolibrary

interface SyncableObjectMapper<T : SyncableObject> {
}
