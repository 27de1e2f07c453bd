/*
 * Dagger's MembersInjector for ProgressCard. injectMembers applies member injection to a
 * ProgressCard that was constructed outside Dagger.
 */
package velrato.android.common.presentation.widget.card.progress.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProgressCard_MembersInjector implements MembersInjector<ProgressCard> {
  @Override
  public void injectMembers(ProgressCard instance) {
    throw null;
  }
}
