/*
 * Dagger MembersInjector for ClubMemberProDetailActivity; injectMembers first casts the raw Object
 * argument, so passing a non-null instance of any other class raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberProDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ClubMemberProDetailActivity clubMemberProDetailActivity = (ClubMemberProDetailActivity) instance;
    throw null;
  }
}
