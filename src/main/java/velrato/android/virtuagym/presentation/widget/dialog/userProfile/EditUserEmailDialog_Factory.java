/*
 * Dagger-generated provider for EditUserEmailDialog; get() creates the dialog with the no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EditUserEmailDialog_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        // Constructed directly, because the dialog needs no constructor dependencies.
        new EditUserEmailDialog();
        throw null;
    }
}
