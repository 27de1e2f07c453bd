/*
 * Dagger factory for AccessRequester; each get call throws NullPointerException and returns no
 * instance.
 */
package velrato.android.common.domain.api.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccessRequester_Factory implements Factory<AccessRequester> {

  @Override
  public AccessRequester get() {
    throw new NullPointerException();
  }
}
