/*
 * Extends JP1304 and adds no members of its own.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.protocol

class JA1638 : JP1304()
