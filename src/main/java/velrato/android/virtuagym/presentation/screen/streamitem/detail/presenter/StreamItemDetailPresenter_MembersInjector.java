/*
 * Member injector for StreamItemDetailPresenter; injectMembers casts the argument, then throws
 * NullPointerException with no members assigned.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemDetailPresenter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a StreamItemDetailPresenter stops here with ClassCastException.
        StreamItemDetailPresenter presenter = (StreamItemDetailPresenter) instance;
        throw new NullPointerException();
    }
}
