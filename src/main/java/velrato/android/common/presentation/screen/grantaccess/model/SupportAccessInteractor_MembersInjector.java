/*
 * Injector for SupportAccessInteractor that assigns no members: the injectMembers body is empty,
 * so it neither reads nor changes the instance.
 */
package velrato.android.common.presentation.screen.grantaccess.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportAccessInteractor_MembersInjector implements MembersInjector<SupportAccessInteractor> {
  @Override
  public void injectMembers(SupportAccessInteractor instance) {
  }
}
