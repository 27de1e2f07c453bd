package velrato.android.ui.activity.presentation.widget.elvovia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ElvoViaView; it assigns nothing to the view.
 */
@DaggerGenerated
public final class ElvoViaView_MembersInjector implements MembersInjector<ElvoViaView> {
  @Override
  public void injectMembers(ElvoViaView instance) {
    // Throwing null raises NullPointerException on each call, regardless of instance.
    throw null;
  }
}
