package velrato.android.ui.activity.presentation.widget.dialog.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for SolnoNo; no member of instance is set.
 */
@DaggerGenerated
public final class SolnoNo_MembersInjector implements MembersInjector<SolnoNo> {
  @Override
  public void injectMembers(SolnoNo instance) {
    // Always ends in NullPointerException, because throwing null raises one.
    throw null;
  }
}
