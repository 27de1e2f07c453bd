/*
 * Dagger provider for ActivityCalendarPagePresenter; get runs the no-argument constructor, so its
 * work still happens, then throws without returning the object.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCalendarPagePresenter_Factory implements Factory<ActivityCalendarPagePresenter> {
  @Override
  public ActivityCalendarPagePresenter get() {
    new ActivityCalendarPagePresenter();
    throw null;
  }
}
