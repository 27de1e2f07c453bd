/*
 * An injectable class whose only content is a ResourceRetriever field, set by field injection
 * after construction; it defines no methods.
 */
package velrato.android.ui.activity.presentation.widget.dialog

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class ActivityUIDialogFactory @Inject constructor()
{
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
}
