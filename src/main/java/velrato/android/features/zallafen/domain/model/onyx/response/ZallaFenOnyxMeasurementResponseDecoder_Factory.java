package velrato.android.features.zallafen.domain.model.onyx.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementResponseDecoder; a new decoder is made per request.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementResponseDecoder_Factory implements Factory<ZallaFenOnyxMeasurementResponseDecoder> {
  @Override
  public ZallaFenOnyxMeasurementResponseDecoder get() {
    throw null;
  }
}
