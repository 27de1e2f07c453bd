/*
 * Dagger members injector for MyPlanActivity, working on an instance that is passed in and never
 * created here.
 */
package velrato.android.virtuagym.presentation.screen.myplan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MyPlanActivity_MembersInjector implements MembersInjector<MyPlanActivity> {
  @Override
  public void injectMembers(MyPlanActivity instance) {
    throw null;
  }
}
