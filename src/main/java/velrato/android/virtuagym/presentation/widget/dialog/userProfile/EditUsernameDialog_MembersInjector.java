/*
 * Dagger-generated members injector for EditUsernameDialog; the raw MembersInjector interface
 * passes the target as an Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditUsernameDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to the username dialog type; any other class fails with ClassCastException.
        EditUsernameDialog editUsernameDialog = (EditUsernameDialog) instance;
        throw null;
    }
}
