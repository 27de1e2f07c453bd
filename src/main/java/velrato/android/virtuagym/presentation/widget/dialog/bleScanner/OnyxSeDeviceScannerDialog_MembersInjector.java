/*
 * Dagger-generated members injector for OnyxSeDeviceScannerDialog; Dagger passes the dialog in as
 * an untyped Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OnyxSeDeviceScannerDialog_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to the scanner dialog type; any other class fails with ClassCastException.
        OnyxSeDeviceScannerDialog onyxSeDeviceScannerDialog = (OnyxSeDeviceScannerDialog) instance;
        throw null;
    }
}
