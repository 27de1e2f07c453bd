/*
 * Member injector for ProIabInteractor with an empty injectMembers, so it sets no fields on the
 * interactor.
 */
package velrato.android.common.presentation.screen.pro.pricing.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProIabInteractor_MembersInjector implements MembersInjector<ProIabInteractor> {
  @Override
  public void injectMembers(ProIabInteractor instance) {
  }
}
