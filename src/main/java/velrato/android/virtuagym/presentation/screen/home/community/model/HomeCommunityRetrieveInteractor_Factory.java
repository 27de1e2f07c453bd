/*
 * Dagger Factory binding for HomeCommunityRetrieveInteractor; being a final class without fields,
 * it carries no dependencies or cached interactor between get() calls.
 */
package velrato.android.virtuagym.presentation.screen.home.community.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityRetrieveInteractor_Factory implements Factory<HomeCommunityRetrieveInteractor> {
  @Override
  public HomeCommunityRetrieveInteractor get() {
    throw null;
  }
}
