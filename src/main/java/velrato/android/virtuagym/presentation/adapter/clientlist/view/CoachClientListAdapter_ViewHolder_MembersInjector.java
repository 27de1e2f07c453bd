/*
 * Raw Dagger MembersInjector for the list ViewHolder. injectMembers casts the Object to
 * CoachClientListAdapter.ViewHolder, which throws ClassCastException for any other type, and then
 * ends in throw null.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientListAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientListAdapter.ViewHolder holder = (CoachClientListAdapter.ViewHolder) instance;
    throw null;
  }
}
