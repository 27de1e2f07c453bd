/*
 * Dagger members injector for MindvibeCard: injectMembers sets no fields and throws
 * NullPointerException on every call, without reading the instance.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MindvibeCard_MembersInjector implements MembersInjector<MindvibeCard> {
    @Override
    public void injectMembers(MindvibeCard instance) {
        throw new NullPointerException();
    }
}
