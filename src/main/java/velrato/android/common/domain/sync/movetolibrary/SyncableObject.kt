/*
 * Serializable base type that the sync task and repository type bounds require.
 */
package velrato.android.common.domain.sync.movetolibrary

import java.io.Serializable

open class SyncableObject : Serializable
