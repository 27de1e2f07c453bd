/*
 * A Dagger factory for the BodyMetricDialogFactory binding; its get throws a NullPointerException
 * through throw null.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.presentation.progress.detail.view.BodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.FitnessBodyMetricDialogFactory;

import java.util.Objects;

@DaggerGenerated
public final class FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory implements Factory<BodyMetricDialogFactory> {

    /**
     * A null module throws a NullPointerException; otherwise the given
     * FitnessBodyMetricDialogFactory is returned unchanged as the BodyMetricDialogFactory, and a
     * null one is passed straight through.
     */
    public static BodyMetricDialogFactory providesBodyMetricDialogFactory(FitnessProgressModule fitnessProgressModule, FitnessBodyMetricDialogFactory fitnessBodyMetricDialogFactory) {
        Objects.requireNonNull(fitnessProgressModule);
        return fitnessBodyMetricDialogFactory;
    }

    @Override // javax.inject.Provider
    public BodyMetricDialogFactory get() {
        throw null;
    }
}
