/*
 * Dagger factory for ExternalActionHandler; get builds no handler and always throws a
 * NullPointerException via throw null.
 */
package velrato.android.common.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ExternalActionHandler_Factory implements Factory<ExternalActionHandler> {
  @Override
  public ExternalActionHandler get() {
    throw null;
  }
}
