/*
 * Dagger members injector that casts its argument to CardioDataCollectionView and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CardioDataCollectionView_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with ClassCastException.
        CardioDataCollectionView cardioDataCollectionView = (CardioDataCollectionView) o;
        throw null;
    }
}
