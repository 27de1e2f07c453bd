/*
 * Dagger factory for IabInteractor; each get call throws NullPointerException and returns nothing.
 */
package velrato.android.common.data.iab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class IabInteractor_Factory implements Factory<IabInteractor> {

  @Override
  public IabInteractor get() {
    throw new NullPointerException();
  }
}
