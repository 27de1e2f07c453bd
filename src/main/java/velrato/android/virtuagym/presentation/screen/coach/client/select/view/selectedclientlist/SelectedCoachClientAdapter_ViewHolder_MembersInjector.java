/*
 * Implements Dagger's MembersInjector contract for SelectedCoachClientAdapter.ViewHolder;
 * injectMembers takes an untyped Object and casts it to that view holder, so any other type throws
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SelectedCoachClientAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectedCoachClientAdapter.ViewHolder selectedCoachClientAdapterViewHolder = (SelectedCoachClientAdapter.ViewHolder) instance;
    throw null;
  }
}
