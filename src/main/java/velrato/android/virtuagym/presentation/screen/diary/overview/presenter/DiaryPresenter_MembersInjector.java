/*
 * Dagger MembersInjector for DiaryPresenter. injectMembers receives an untyped object and casts
 * it, so any argument that is not a DiaryPresenter raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DiaryPresenter instance = (DiaryPresenter) o;
    throw null;
  }
}
