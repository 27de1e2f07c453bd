/*
 * Dagger members injector for HomeMeHeaderView; injectMembers sets no field on the view it
 * receives and throws a NullPointerException whenever it is invoked.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class HomeMeHeaderView_MembersInjector implements MembersInjector<HomeMeHeaderView> {
  @Override
  public void injectMembers(HomeMeHeaderView instance) {
    throw null;
  }
}
