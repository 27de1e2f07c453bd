/*
 * Dagger MembersInjector for JsonQrContentInteractor; injectMembers ignores the given instance and
 * throws a NullPointerException, so no field on it is set.
 */
package velrato.android.virtuagym.presentation.screen.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonQrContentInteractor_MembersInjector implements MembersInjector<JsonQrContentInteractor> {
  @Override
  public void injectMembers(JsonQrContentInteractor instance) {
    throw null;
  }
}
