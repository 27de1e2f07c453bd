/*
 * Member injector for StreamingVideoActivity; injectMembers casts the given activity and then
 * throws NullPointerException, assigning nothing.
 */
package velrato.android.virtuagym.presentation.screen.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamingVideoActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A null argument passes this cast and still reaches the throw.
        StreamingVideoActivity activity = (StreamingVideoActivity) instance;
        throw new NullPointerException();
    }
}
