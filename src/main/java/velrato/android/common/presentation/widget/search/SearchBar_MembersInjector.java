/*
 * Dagger members injector for SearchBar whose injectMembers sets no fields and always throws a
 * NullPointerException.
 */
package velrato.android.common.presentation.widget.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchBar_MembersInjector implements MembersInjector<SearchBar> {
  @Override
  public void injectMembers(SearchBar instance) {
    throw null;
  }
}
