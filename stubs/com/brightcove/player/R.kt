// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
// Only the resource ids that the app reads from the SDK's R are given, mapped to the app's own resources.
package com.brightcove.player

object R {
    object color {
        const val white = velrato.android.virtuagym.pro.sportgooi.R.color.white
    }
}
