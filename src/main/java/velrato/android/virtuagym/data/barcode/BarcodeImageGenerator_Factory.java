/*
 * A Dagger factory whose get returns a new BarcodeImageGenerator on each call, so no instance is
 * shared between callers.
 */
package velrato.android.virtuagym.data.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BarcodeImageGenerator_Factory implements Factory<BarcodeImageGenerator> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public BarcodeImageGenerator get() {
        return new BarcodeImageGenerator();
    }
}
