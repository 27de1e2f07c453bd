/*
 * Dagger members injector for BrandAwareRadioButtonView whose injectMembers sets nothing and
 * throws a NullPointerException each time it runs.
 */
package velrato.android.common.presentation.widget.radio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareRadioButtonView_MembersInjector implements MembersInjector<BrandAwareRadioButtonView> {
  @Override
  public void injectMembers(BrandAwareRadioButtonView instance) {
    throw null;
  }
}
