/*
 * Dagger member injector for LocalUriRetrieveInteractor; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LocalUriRetrieveInteractor_MembersInjector implements MembersInjector<LocalUriRetrieveInteractor> {
  @Override
  public void injectMembers(LocalUriRetrieveInteractor instance) {
    throw null;
  }
}
