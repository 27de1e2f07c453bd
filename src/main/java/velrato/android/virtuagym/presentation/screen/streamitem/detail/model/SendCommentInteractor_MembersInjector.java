/*
 * Member injector for SendCommentInteractor; injectMembers casts its argument, then throws
 * NullPointerException before setting anything.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendCommentInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A wrongly typed argument fails here with ClassCastException instead.
        SendCommentInteractor interactor = (SendCommentInteractor) instance;
        throw new NullPointerException();
    }
}
