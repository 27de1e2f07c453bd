/*
 * Dagger-generated provider for OnyxSeDeviceScannerDialog; because Factory is used raw, get() is
 * typed to return Object.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class OnyxSeDeviceScannerDialog_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
