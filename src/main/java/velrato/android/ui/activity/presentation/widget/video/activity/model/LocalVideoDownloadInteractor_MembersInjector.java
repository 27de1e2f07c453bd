/*
 * Dagger member injector for LocalVideoDownloadInteractor; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LocalVideoDownloadInteractor_MembersInjector implements MembersInjector<LocalVideoDownloadInteractor> {
  @Override
  public void injectMembers(LocalVideoDownloadInteractor instance) {
    throw null;
  }
}
