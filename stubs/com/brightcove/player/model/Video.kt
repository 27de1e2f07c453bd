// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.model

import java.io.Serializable

/** A playable video, described by its catalog properties (id, name, duration in ms, source url). */
class Video(@JvmField val properties: Map<String, Any?>) : Serializable {

    val id: String? get() = properties[ID] as String?

    val name: String? get() = properties[NAME] as String?

    /** The length of the video in milliseconds, 0 when unknown. */
    val duration: Int get() = (properties[DURATION] as Number?)?.toInt() ?: 0

    val sourceUrl: String? get() = properties[SOURCE_URL] as String?

    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val DURATION = "duration"
        const val SOURCE_URL = "url"

        @JvmStatic
        fun createVideo(url: String): Video = Video(mapOf(SOURCE_URL to url))
    }
}
