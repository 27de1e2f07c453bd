/*
 * Member injector for UserListPresenter, generic over a view type P; injectMembers casts its
 * argument and then throws NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.userlist.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserListPresenter_MembersInjector<P extends UserListPresenter.View> implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The cast uses the raw UserListPresenter type, so P is not checked at runtime.
        UserListPresenter presenter = (UserListPresenter) instance;
        throw new NullPointerException();
    }
}
