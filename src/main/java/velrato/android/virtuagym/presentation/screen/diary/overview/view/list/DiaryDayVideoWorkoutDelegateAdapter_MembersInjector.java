/*
 * Dagger MembersInjector for DiaryDayVideoWorkoutDelegateAdapter itself rather than a nested
 * holder. injectMembers casts its untyped argument to the adapter, so any other object raises
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryDayVideoWorkoutDelegateAdapter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DiaryDayVideoWorkoutDelegateAdapter instance = (DiaryDayVideoWorkoutDelegateAdapter) o;
    throw null;
  }
}
