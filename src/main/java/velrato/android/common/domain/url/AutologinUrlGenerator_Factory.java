/*
 * Dagger factory for AutologinUrlGenerator whose get() never returns, because throwing null raises
 * a NullPointerException on every call.
 */
package velrato.android.common.domain.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutologinUrlGenerator_Factory implements Factory<AutologinUrlGenerator> {
  @Override
  public AutologinUrlGenerator get() {
    throw null;
  }

}
