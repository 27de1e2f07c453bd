/*
 * Dagger's MembersInjector for ContentBaseWidget. injectMembers receives a widget that already
 * exists and applies Dagger's field and method injection to it.
 */
package velrato.android.common.presentation.widget.contentwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContentBaseWidget_MembersInjector
    implements MembersInjector<ContentBaseWidget> {
  @Override
  public void injectMembers(ContentBaseWidget instance) {
    throw null;
  }
}
