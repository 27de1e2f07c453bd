/*
 * Implements Dagger's MembersInjector contract for the nested ViewHolder type of
 * TrainingDetailsButtonDelegateAdapter; injectMembers acts on a holder instance the caller already
 * owns.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailsButtonDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<TrainingDetailsButtonDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(TrainingDetailsButtonDelegateAdapter.ViewHolder instance) {
    throw null;
  }
}
