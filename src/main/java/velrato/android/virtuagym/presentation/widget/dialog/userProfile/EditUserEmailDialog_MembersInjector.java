/*
 * Dagger-generated members injector for EditUserEmailDialog; Dagger hands over the dialog as a
 * plain Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditUserEmailDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows to the email dialog type; a mismatched instance throws ClassCastException.
        EditUserEmailDialog editUserEmailDialog = (EditUserEmailDialog) instance;
        throw null;
    }
}
