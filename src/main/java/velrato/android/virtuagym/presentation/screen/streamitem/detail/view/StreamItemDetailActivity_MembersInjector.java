/*
 * Member injector for StreamItemDetailActivity; injectMembers casts the given activity and then
 * throws NullPointerException, assigning nothing.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemDetailActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Other object types fail at this cast with ClassCastException.
        StreamItemDetailActivity activity = (StreamItemDetailActivity) instance;
        throw new NullPointerException();
    }
}
