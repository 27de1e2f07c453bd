/*
 * Dagger Factory for JsonQrContentInteractor whose get() throws a NullPointerException on every
 * call instead of returning an instance.
 */
package velrato.android.virtuagym.presentation.screen.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonQrContentInteractor_Factory implements Factory<JsonQrContentInteractor> {
  @Override
  public JsonQrContentInteractor get() {
    throw null;
  }
}
