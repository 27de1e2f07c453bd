/*
 * Dagger-generated member injector for FitnessBaseActivity; injectMembers narrows its raw Object
 * argument to the activity before doing anything else.
 */
package velrato.android.virtuagym.presentation.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessBaseActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    FitnessBaseActivity activity = (FitnessBaseActivity) instance;
    throw null;
  }
}
