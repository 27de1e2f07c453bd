/*
 * Injector for ProFeaturesPresenter whose injectMembers is empty; a call changes nothing on the
 * given presenter.
 */
package velrato.android.common.presentation.screen.pro.features.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProFeaturesPresenter_MembersInjector implements MembersInjector<ProFeaturesPresenter> {
  @Override
  public void injectMembers(ProFeaturesPresenter instance) {
  }
}
