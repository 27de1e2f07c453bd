package velrato.android.virtuagym.presentation.screen.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnxyQrCodeMapper_Factory implements Factory<ZallaFenOnxyQrCodeMapper> {
  // Callers asking Dagger for ZallaFenOnxyQrCodeMapper always get a NullPointerException here
  // instead of a mapper.
  @Override
  public ZallaFenOnxyQrCodeMapper get() {
    throw null;
  }
}
