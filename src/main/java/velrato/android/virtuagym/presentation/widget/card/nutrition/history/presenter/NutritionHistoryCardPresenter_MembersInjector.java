/*
 * Dagger members injector for NutritionHistoryCardPresenter: injectMembers throws
 * NullPointerException on every call and neither reads nor assigns any field of the given
 * presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryCardPresenter_MembersInjector implements MembersInjector<NutritionHistoryCardPresenter> {
    @Override
    public void injectMembers(NutritionHistoryCardPresenter instance) {
        throw new NullPointerException();
    }
}
