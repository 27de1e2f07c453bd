package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class RenmeVioModel @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Choices offered for the visible name, listed in display order: full name first.
     */
    val nameOptions = listOf(
        RenmeVioValueOption.FULL_NAME,
        RenmeVioValueOption.FIRST_NAME_ONLY,
        RenmeVioValueOption.DISPLAY_NAME_ONLY
    )

    /**
     * Three separate lists that start empty; nothing here keeps them in step, so callers must copy
     * between them.
     */
    val selectedValues: MutableList<RenmeVioValueOption> = ArrayList()
    val savedValues: MutableList<RenmeVioValueOption> = ArrayList()
    val pendingValues: MutableList<RenmeVioValueOption> = ArrayList()
}
