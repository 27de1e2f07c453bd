package velrato.android.virtuagym.presentation.screen.zallafen.onyx.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenOnyxMeasureModelCoaching; Dagger calls get() each time the binding
 * is requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasureModelCoaching_Factory implements Factory<ZallaFenOnyxMeasureModelCoaching> {
    @Override
    public ZallaFenOnyxMeasureModelCoaching get() {
        new ZallaFenOnyxMeasureModelCoaching();
        throw null;
    }
}
