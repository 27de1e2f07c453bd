/*
 * A Dagger factory whose get returns a new BarcodeValidator on each call, so no instance is shared
 * between callers.
 */
package velrato.android.virtuagym.data.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BarcodeValidator_Factory implements Factory<BarcodeValidator> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public BarcodeValidator get() {
        return new BarcodeValidator();
    }
}
