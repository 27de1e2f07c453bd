/*
 * A vertical LinearLayout that holds an activity's editable data and an optional listener for
 * strength set row events.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData

class ActivityEditorStrengthView : LinearLayout {
    interface Listener : StrengthSetRowView.Listener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var editableData: ActivityEditableData
    var listener: Listener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Set after super, so it overrides any orientation given in the XML attributes.
        this.orientation = VERTICAL
    }

}
