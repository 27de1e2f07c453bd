/*
 * Dagger-generated Factory registered for ClubSubscribedContentRepository; get() is the single
 * method the component calls when a dependent needs that type.
 */
package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSubscribedContentRepository_Factory implements Factory<ClubSubscribedContentRepository> {
  @Override
  public ClubSubscribedContentRepository get() {
    throw null;
  }
}
