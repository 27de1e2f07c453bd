/*
 * Dagger members injector for FitnessAppCard: injectMembers sets no fields and throws
 * NullPointerException on every call, whatever instance it is passed.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FitnessAppCard_MembersInjector implements MembersInjector<FitnessAppCard> {
    @Override
    public void injectMembers(FitnessAppCard instance) {
        throw new NullPointerException();
    }
}
