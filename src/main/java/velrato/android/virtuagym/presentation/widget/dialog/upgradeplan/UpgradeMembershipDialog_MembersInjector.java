/*
 * Dagger-generated members injector for UpgradeMembershipDialog; the raw MembersInjector interface
 * delivers the target as an Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.upgradeplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpgradeMembershipDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows to the dialog type; a mismatched instance throws ClassCastException.
        UpgradeMembershipDialog upgradeMembershipDialog = (UpgradeMembershipDialog) instance;
        throw null;
    }
}
