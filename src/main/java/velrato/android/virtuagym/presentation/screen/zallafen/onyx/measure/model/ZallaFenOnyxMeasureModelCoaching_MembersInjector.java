package velrato.android.virtuagym.presentation.screen.zallafen.onyx.measure.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenOnyxMeasureModelCoaching, applied to an instance after it
 * has been constructed.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasureModelCoaching_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureModelCoaching> {
    @Override
    public void injectMembers(ZallaFenOnyxMeasureModelCoaching instance) {
        throw null;
    }
}
