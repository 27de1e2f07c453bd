/*
 * Dagger-generated provider for UpgradeMembershipDialog; get() builds the dialog through the
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.dialog.upgradeplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UpgradeMembershipDialog_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        // Built directly, because the dialog's constructor takes no injected arguments.
        new UpgradeMembershipDialog();
        throw null;
    }
}
