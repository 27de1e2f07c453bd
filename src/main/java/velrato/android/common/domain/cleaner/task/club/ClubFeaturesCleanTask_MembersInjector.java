/*
 * Dagger members injector typed to ClubFeaturesCleanTask, whose lateinit clubFeatureDataMapper
 * field is its @Inject member.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFeaturesCleanTask_MembersInjector
    implements MembersInjector<ClubFeaturesCleanTask> {

  @Override
  public void injectMembers(ClubFeaturesCleanTask instance) {
    throw null;
  }
}
