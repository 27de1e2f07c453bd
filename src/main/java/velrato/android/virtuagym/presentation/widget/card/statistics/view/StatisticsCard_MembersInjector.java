/*
 * Dagger-generated members injector for the StatisticsCard view; the view arrives as an untyped
 * Object.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatisticsCard_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows to StatisticsCard; any other type fails with ClassCastException.
        StatisticsCard statisticsCard = (StatisticsCard) instance;
        throw null;
    }
}
