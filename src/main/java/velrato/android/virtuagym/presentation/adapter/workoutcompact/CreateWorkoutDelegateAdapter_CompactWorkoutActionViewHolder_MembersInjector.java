/*
 * Dagger-generated member injector for the CompactWorkoutActionViewHolder nested in
 * CreateWorkoutDelegateAdapter; it takes a raw Object and casts it to that holder.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CreateWorkoutDelegateAdapter_CompactWorkoutActionViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A null instance passes this cast unchanged, while any other type fails here with
    // ClassCastException.
    CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder holder = (CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder) instance;
    throw null;
  }
}
