/*
 * Dagger-generated members injector for FitnessDialogFactory; the target arrives as a plain Object
 * through the raw interface.
 */
package velrato.android.virtuagym.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessDialogFactory_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows to FitnessDialogFactory; a mismatched object throws ClassCastException.
        FitnessDialogFactory fitnessDialogFactory = (FitnessDialogFactory) instance;
        throw null;
    }
}
