/*
 * Dagger MembersInjector for the nested ViewHolder of DiaryDaySingleActivitiesDelegateAdapter.
 * injectMembers casts its untyped argument to that holder type, so passing any other object raises
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryDaySingleActivitiesDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DiaryDaySingleActivitiesDelegateAdapter.ViewHolder instance = (DiaryDaySingleActivitiesDelegateAdapter.ViewHolder) o;
    throw null;
  }
}
