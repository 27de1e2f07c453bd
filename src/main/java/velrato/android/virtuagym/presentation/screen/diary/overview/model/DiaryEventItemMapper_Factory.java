/*
 * Dagger Factory that creates DiaryEventItemMapper through its no-argument constructor, with no
 * dependencies.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryEventItemMapper_Factory implements Factory<DiaryEventItemMapper> {

    @Override
    public DiaryEventItemMapper get() {
        // Each call returns a new mapper, since this factory keeps no reference to instances it
        // created earlier.
        return new DiaryEventItemMapper();
    }

    public static final class InstanceHolder {}
}
