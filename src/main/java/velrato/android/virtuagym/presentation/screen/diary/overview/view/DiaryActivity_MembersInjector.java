/*
 * Dagger MembersInjector for DiaryActivity. injectMembers casts its untyped argument to
 * DiaryActivity, so passing any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DiaryActivity instance = (DiaryActivity) o;
    throw null;
  }
}
