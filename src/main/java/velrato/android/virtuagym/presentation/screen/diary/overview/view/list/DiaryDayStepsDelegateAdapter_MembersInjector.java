/*
 * Dagger MembersInjector for DiaryDayStepsDelegateAdapter itself, not a nested holder.
 * injectMembers casts its untyped argument to the adapter type, so any other object raises
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryDayStepsDelegateAdapter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DiaryDayStepsDelegateAdapter instance = (DiaryDayStepsDelegateAdapter) o;
    throw null;
  }
}
