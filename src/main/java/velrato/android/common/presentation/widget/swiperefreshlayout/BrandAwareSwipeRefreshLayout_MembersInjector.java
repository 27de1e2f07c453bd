/*
 * Implements Dagger's MembersInjector contract for BrandAwareSwipeRefreshLayout, the hook Dagger
 * uses to fill fields of an existing instance.
 */
package velrato.android.common.presentation.widget.swiperefreshlayout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareSwipeRefreshLayout_MembersInjector implements MembersInjector<BrandAwareSwipeRefreshLayout> {
  @Override
  public void injectMembers(BrandAwareSwipeRefreshLayout instance) {
    throw null;
  }
}
