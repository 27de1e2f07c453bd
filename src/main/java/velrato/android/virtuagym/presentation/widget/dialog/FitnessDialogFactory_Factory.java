/*
 * Dagger-generated provider for FitnessDialogFactory; the raw Factory type leaves get() returning
 * Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessDialogFactory_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
