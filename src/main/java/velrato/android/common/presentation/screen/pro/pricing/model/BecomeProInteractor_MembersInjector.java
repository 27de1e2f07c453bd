/*
 * Injector for BecomeProInteractor; injectMembers has no statements, so it leaves the interactor
 * unchanged.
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
public final class BecomeProInteractor_MembersInjector implements MembersInjector<BecomeProInteractor> {
  @Override
  public void injectMembers(BecomeProInteractor instance) {
  }
}
