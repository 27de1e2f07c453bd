/*
 * Attaches a NotificationCheckedListener for the given setting to the checkbox, then looks up a
 * related view in the activity by linkLabelId and returns it.
 */
package app.settings;

import android.view.View;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;

public final class NotificationCheckBinder {
    public static View bindCheckBox(NotificationSettingsActivity activity, int settingId, BrandAwareCheckBox checkBox, int linkLabelId) {
        checkBox.setOnCheckedChangeListener(new NotificationCheckedListener(activity, settingId));
        // Returns null when linkLabelId is not part of the activity's current layout, so this must
        // run after the content view is set.
        return activity.findViewById(linkLabelId);
    }
}
