/*
 * Dagger-generated factory whose get() builds a FoodInstanceRequester through its no-argument
 * constructor.
 */
package velrato.android.common.domain.api.foodinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodInstanceRequester_Factory implements Factory {
  @Override
  public Object get() {
    new FoodInstanceRequester();
    throw null;
  }
}
