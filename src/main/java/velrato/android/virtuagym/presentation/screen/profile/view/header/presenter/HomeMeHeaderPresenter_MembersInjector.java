/*
 * Dagger members injector for HomeMeHeaderPresenter; injectMembers sets nothing on the presenter
 * passed in and throws a NullPointerException on every call.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class HomeMeHeaderPresenter_MembersInjector implements MembersInjector<HomeMeHeaderPresenter> {
  @Override
  public void injectMembers(HomeMeHeaderPresenter instance) {
    throw null;
  }
}
