/*
 * Dagger-generated members injector for the nested ViewHolder of
 * ProgressDetailListItemDelegateAdapter; injectMembers first casts its argument to that holder
 * type, so any other object fails with ClassCastException before injection.
 */
package velrato.android.common.presentation.progress.detail.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressDetailListItemDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProgressDetailListItemDelegateAdapter.ViewHolder instance =
        (ProgressDetailListItemDelegateAdapter.ViewHolder) o;
    throw null;
  }
}
