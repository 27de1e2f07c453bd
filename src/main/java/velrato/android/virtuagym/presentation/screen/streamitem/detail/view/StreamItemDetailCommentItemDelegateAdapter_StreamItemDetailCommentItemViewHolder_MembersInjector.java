/*
 * Member injector for the comment row view holder nested in
 * StreamItemDetailCommentItemDelegateAdapter; injectMembers casts its argument to that nested
 * type, then throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemDetailCommentItemDelegateAdapter_StreamItemDetailCommentItemViewHolder_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The target is the static or inner holder class reached through its adapter, and an
        // argument of any other type throws ClassCastException here.
        StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder viewHolder = (StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder) instance;
        throw new NullPointerException();
    }
}
