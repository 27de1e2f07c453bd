/*
 * Member injector for UserListItemViewHolder; injectMembers casts the argument, then throws
 * NullPointerException without setting any field.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserListItemViewHolder_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Any other object type throws ClassCastException at this cast.
        UserListItemViewHolder viewHolder = (UserListItemViewHolder) instance;
        throw new NullPointerException();
    }
}
