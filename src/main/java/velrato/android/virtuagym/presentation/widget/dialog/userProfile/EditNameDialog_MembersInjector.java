/*
 * Dagger-generated members injector for EditNameDialog; the target arrives as an untyped Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditNameDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to EditNameDialog; any other type fails with ClassCastException.
        EditNameDialog editNameDialog = (EditNameDialog) instance;
        throw null;
    }
}
