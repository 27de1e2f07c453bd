/*
 * Dagger members injector for UserProfileHeaderItemViewHolder; injectMembers leaves the passed
 * view holder untouched and, each time it is called, ends by throwing a NullPointerException
 * instead of returning.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class UserProfileHeaderItemViewHolder_MembersInjector implements MembersInjector<UserProfileHeaderItemViewHolder> {
  @Override
  public void injectMembers(UserProfileHeaderItemViewHolder instance) {
    throw null;
  }
}
