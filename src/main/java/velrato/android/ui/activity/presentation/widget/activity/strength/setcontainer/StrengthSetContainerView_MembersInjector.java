/*
 * Implements Dagger's MembersInjector contract for StrengthSetContainerView, so injectMembers
 * fills members of a container view the caller passes in.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthSetContainerView_MembersInjector implements MembersInjector<StrengthSetContainerView> {
  @Override
  public void injectMembers(StrengthSetContainerView instance) {
    throw null;
  }
}
