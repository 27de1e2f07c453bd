/*
 * Creates SupportAccessInteractor objects for Dagger; get() invokes the no-argument constructor
 * and returns the result, one new interactor per call.
 */
package velrato.android.common.presentation.screen.grantaccess.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportAccessInteractor_Factory implements Factory<SupportAccessInteractor> {
  @Override
  public SupportAccessInteractor get() {
    return new SupportAccessInteractor();
  }
}
