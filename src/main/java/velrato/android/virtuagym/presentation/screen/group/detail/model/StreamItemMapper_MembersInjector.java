/*
 * Dagger MembersInjector for StreamItemMapper. injectMembers receives an untyped object and casts
 * it, so any argument of another type raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemMapper_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    StreamItemMapper instance = (StreamItemMapper) o;
    throw null;
  }
}
