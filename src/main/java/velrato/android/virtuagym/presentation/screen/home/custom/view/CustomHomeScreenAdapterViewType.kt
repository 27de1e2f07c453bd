/*
 * View type ids for the home adapter, counted down from Int.MAX_VALUE so each stays distinct.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

class CustomHomeScreenAdapterViewType {

    companion object {
        const val ViewTypeHeader = Int.MAX_VALUE
        const val ViewTypeTile = Int.MAX_VALUE - 1
        const val ViewTypeBanner = Int.MAX_VALUE - 2
    }
}
