package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for the ZallaFen Onyx measure model binding.
 */
@DaggerGenerated
public final class ZallaFenMeasureModule_ProvidesZallaFenOnyxMeasureModelFactory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
