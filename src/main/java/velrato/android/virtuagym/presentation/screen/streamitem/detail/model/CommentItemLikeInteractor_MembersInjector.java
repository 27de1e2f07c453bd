/*
 * Member injector for CommentItemLikeInteractor; injectMembers casts its argument and then throws
 * NullPointerException, setting no members.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentItemLikeInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // An object of another type fails here with ClassCastException; null passes the cast and
        // reaches the throw.
        CommentItemLikeInteractor interactor = (CommentItemLikeInteractor) instance;
        throw new NullPointerException();
    }
}
