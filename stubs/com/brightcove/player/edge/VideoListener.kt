// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.edge

import com.brightcove.player.model.Video

/** Receives the result of a [Catalog] video look-up. */
abstract class VideoListener {
    abstract fun onVideo(video: Video?)

    open fun onError(errors: MutableList<CatalogError>) {}
}
