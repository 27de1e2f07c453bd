// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.edge

/** One error of a catalog request: the HTTP/transport code, the catalog's own code and its message. */
class CatalogError(val errorCode: String, val catalogErrorCode: String, val message: String) {
    override fun toString(): String = "CatalogError($errorCode, $catalogErrorCode, $message)"
}
