package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import javax.inject.Inject

/**
 * Holds the activity context that the fitness dialogs of a screen are built with.
 */
class FitnessDialogFactory @Inject constructor() {

    @Inject
    lateinit var context: Context
}
