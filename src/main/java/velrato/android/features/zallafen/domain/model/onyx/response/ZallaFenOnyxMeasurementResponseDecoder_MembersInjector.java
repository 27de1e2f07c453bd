package velrato.android.features.zallafen.domain.model.onyx.response;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementResponseDecoder; it fills fields on a
 * decoder that already exists.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementResponseDecoder_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementResponseDecoder> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementResponseDecoder instance) {
    throw null;
  }
}
