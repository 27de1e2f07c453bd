/*
 * MembersInjector for ProFeaturesActivity that injects no fields, because injectMembers has an
 * empty body.
 */
package velrato.android.common.presentation.screen.pro.features.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProFeaturesActivity_MembersInjector implements MembersInjector<ProFeaturesActivity> {
  @Override
  public void injectMembers(ProFeaturesActivity instance) {
  }
}
