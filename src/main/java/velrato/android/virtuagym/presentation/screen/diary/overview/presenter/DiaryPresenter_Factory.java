/*
 * Dagger Factory for DiaryPresenter, whose get reaches the presenter through its no-argument
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new DiaryPresenter();
    throw null;
  }
}
