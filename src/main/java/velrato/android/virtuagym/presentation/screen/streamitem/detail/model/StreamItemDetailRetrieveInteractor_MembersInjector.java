/*
 * Member injector for StreamItemDetailRetrieveInteractor; injectMembers casts the argument and
 * then throws NullPointerException, leaving every field untouched.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemDetailRetrieveInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A null argument passes this cast, while any non-matching type throws ClassCastException.
        StreamItemDetailRetrieveInteractor interactor = (StreamItemDetailRetrieveInteractor) instance;
        throw new NullPointerException();
    }
}
