/*
 * Factory for ProFeaturesPresenter; get() returns a new presenter built with its no-argument
 * constructor, and no instance is shared across calls.
 */
package velrato.android.common.presentation.screen.pro.features.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProFeaturesPresenter_Factory implements Factory<ProFeaturesPresenter> {
  @Override
  public ProFeaturesPresenter get() {
    return new ProFeaturesPresenter();
  }
}
