/*
 * Dagger's MembersInjector for ProgressCardModel. injectMembers performs member injection on a
 * model instance that exists before the call.
 */
package velrato.android.common.presentation.widget.card.progress.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProgressCardModel_MembersInjector
    implements MembersInjector<ProgressCardModel> {
  @Override
  public void injectMembers(ProgressCardModel instance) {
    throw null;
  }
}
