package velrato.android.common.presentation.screen.pro.pricing.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TelveMexActivity_MembersInjector
    implements MembersInjector<TelveMexActivity> {
  @Override
  public void injectMembers(TelveMexActivity instance) {
    throw null;
  }
}
