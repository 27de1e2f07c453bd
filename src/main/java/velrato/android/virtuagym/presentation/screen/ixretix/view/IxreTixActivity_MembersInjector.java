package velrato.android.virtuagym.presentation.screen.ixretix.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IxreTixActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    // Only a IxreTixActivity is accepted here. Passing another type fails at the cast.
    IxreTixActivity ixreTixActivity = (IxreTixActivity) obj;
    throw null;
  }
}
