/*
 * Injector for BodyMetricsInteractor whose injectMembers leaves the passed instance untouched,
 * since it assigns no fields and calls no methods.
 */
package velrato.android.common.presentation.progress.selector.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BodyMetricsInteractor_MembersInjector implements MembersInjector<BodyMetricsInteractor> {
  @Override
  public void injectMembers(BodyMetricsInteractor instance) {
  }
}
