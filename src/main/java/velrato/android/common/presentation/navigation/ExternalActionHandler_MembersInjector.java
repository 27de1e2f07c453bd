/*
 * Dagger members injector for ExternalActionHandler; injectMembers injects no fields into the
 * handler it receives and throws a NullPointerException, since throwing null in Java raises one.
 */
package velrato.android.common.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ExternalActionHandler_MembersInjector implements MembersInjector<ExternalActionHandler> {
  public ExternalActionHandler_MembersInjector() { }

  @Override
  public void injectMembers(ExternalActionHandler instance) {
    throw null;
  }
}
