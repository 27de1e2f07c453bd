/*
 * Builds a titled message dialog from two string resource IDs and shows it at once, without
 * keeping a reference to it.
 */
package app.cardio;

import velrato.android.common.presentation.widget.dialog.DialogFactory;

public final class DialogShower {
    public static void showDialog(int titleResId, DialogFactory dialogFactory, int messageResId) {
        dialogFactory.getMessageDialogWithTitleResource(titleResId, messageResId).show();
    }
}
