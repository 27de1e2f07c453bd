/*
 * Implements Dagger's raw MembersInjector for HeaderImageViewActivity, whose injectMembers
 * receives the activity as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.headerimageview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Needed because MembersInjector is implemented as a raw type.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class HeaderImageViewActivity_MembersInjector implements MembersInjector {

  public HeaderImageViewActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Any non-null argument that is not a HeaderImageViewActivity throws ClassCastException at
    // this cast; null gets through.
    HeaderImageViewActivity instance = (HeaderImageViewActivity) o;
    throw null;
  }

}
