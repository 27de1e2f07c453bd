/*
 * Header row of the custom home screen, holding the logo URL, an optional background URL and the
 * background type. It uses view type Int.MAX_VALUE and stable id 0. The no-argument constructor
 * gives an empty logo and no background with type NONE.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem

class CustomHomeScreenHeaderItem(
        val logoUrl: String,
        val backgroundUrl: String?,
        val type: BackgroundType
) : ListItem {

    constructor() : this("", null, BackgroundType.NONE)

    enum class BackgroundType private constructor(private val type: String) {
        COLOR("color"), IMAGE("image"), NONE("");
        companion object {
            /**
             * Unknown strings fall back to COLOR, for example fromType("image") gives IMAGE,
             * fromType("") gives NONE and fromType("video") gives COLOR.
             */
            fun fromType(type: String): BackgroundType {
                for (key in values()) {
                    if (key.type == type) return key
                }
                return COLOR
            }
        }

        fun getType(): String {
            return type
        }
    }

    /**
     * Each header constructs its own ClubFeatures directly instead of receiving one.
     */
    val clubFeatures: ClubFeatures = ClubFeatures()

    override fun getViewType(): Int {
        return Int.MAX_VALUE
    }

    override fun getStableId(): Long {
        return 0
    }
}
