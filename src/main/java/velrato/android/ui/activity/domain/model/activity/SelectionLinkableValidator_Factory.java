/*
 * Dagger Factory whose get() builds a new SelectionLinkableValidator with the no-argument
 * constructor on every call, so nothing is cached or shared between callers.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectionLinkableValidator_Factory implements Factory<SelectionLinkableValidator> {
    @Override
    public SelectionLinkableValidator get() {
        return new SelectionLinkableValidator();
    }

    public static final class InstanceHolder {
    }
}
