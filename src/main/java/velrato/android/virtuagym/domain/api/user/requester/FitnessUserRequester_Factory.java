/*
 * Binds FitnessUserRequester to Dagger's Factory interface, whose get method Dagger calls when it
 * needs a requester.
 */
package velrato.android.virtuagym.domain.api.user.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessUserRequester_Factory implements Factory<FitnessUserRequester> {
  @Override
  public FitnessUserRequester get() {
    throw null;
  }
}
