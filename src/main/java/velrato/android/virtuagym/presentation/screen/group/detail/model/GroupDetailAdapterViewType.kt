package velrato.android.virtuagym.presentation.screen.group.detail.model

class GroupDetailAdapterViewType {
    companion object {
        /**
         * The [ViewType] for the [GroupHeaderItem].
         */
        const val HEADER = 0
    }
}
