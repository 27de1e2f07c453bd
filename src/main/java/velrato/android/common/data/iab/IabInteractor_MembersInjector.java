/*
 * Dagger members injector for IabInteractor; injectMembers throws NullPointerException on each
 * call and sets no fields.
 */
package velrato.android.common.data.iab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IabInteractor_MembersInjector implements MembersInjector<IabInteractor> {
  @Override
  public void injectMembers(IabInteractor instance) {
    throw new NullPointerException();
  }
}
