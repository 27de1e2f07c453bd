/*
 * Dagger Factory binding for DiaryVideoWorkoutItemInteractor in the diary overview model package.
 * Its get() hands no interactor back.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryVideoWorkoutItemInteractor_Factory implements Factory<DiaryVideoWorkoutItemInteractor> {

    /**
     * Components resolve the video workout item interactor through this call wherever it is
     * injected.
     */
    @Override
    public DiaryVideoWorkoutItemInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
