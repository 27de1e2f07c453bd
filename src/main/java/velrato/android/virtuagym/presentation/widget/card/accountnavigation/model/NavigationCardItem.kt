package velrato.android.virtuagym.presentation.widget.card.accountnavigation.model

/**
 * One row of the account navigation card; type picks the click action, and an empty type matches
 * no branch so the row does nothing.
 */
data class NavigationCardItem(
    val iconResId: Int,
    val titleResId: Int? = null, // Optional. Resource string ID for title.
    val subtitleResId: Int? = null, // Optional. Resource string ID for subtitle.
    val customTitle: String? = null,
    val customSubtitle: String? = null,
    val type: String = ""
)
