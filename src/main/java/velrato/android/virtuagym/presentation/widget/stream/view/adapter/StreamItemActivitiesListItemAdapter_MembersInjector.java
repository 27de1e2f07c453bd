/*
 * Implements Dagger's raw MembersInjector for StreamItemActivitiesListItemAdapter, taking an
 * adapter that already exists through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * The raw MembersInjector type is what triggers these two warnings.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class StreamItemActivitiesListItemAdapter_MembersInjector implements MembersInjector {

  public StreamItemActivitiesListItemAdapter_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null argument that is not a StreamItemActivitiesListItemAdapter throws
    // ClassCastException at this cast, and null passes it.
    StreamItemActivitiesListItemAdapter instance = (StreamItemActivitiesListItemAdapter) o;
    throw null;
  }

}
