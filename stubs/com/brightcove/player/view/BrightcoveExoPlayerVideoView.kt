// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet

/** The ExoPlayer-backed player view; here the same engine-less view as [BaseVideoView]. */
open class BrightcoveExoPlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoView(context, attrs, defStyleAttr)
