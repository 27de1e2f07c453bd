// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.view

/** Holds the log tag that the player's hosting activities use. */
object BrightcovePlayer {
    const val TAG = "BrightcovePlayer"
}
