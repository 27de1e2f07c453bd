/*
 * Dagger-generated members injector for EditMaxHeartRateDialog; Dagger supplies the dialog as an
 * untyped Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditMaxHeartRateDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to the dialog type; any other instance fails with ClassCastException.
        EditMaxHeartRateDialog editMaxHeartRateDialog = (EditMaxHeartRateDialog) instance;
        throw null;
    }
}
