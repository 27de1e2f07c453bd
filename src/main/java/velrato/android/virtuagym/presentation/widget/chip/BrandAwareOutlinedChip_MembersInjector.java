/*
 * Dagger-generated members injector for the BrandAwareOutlinedChip widget; the target is passed as
 * a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.chip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareOutlinedChip_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to the chip type; a mismatched instance throws ClassCastException.
        BrandAwareOutlinedChip brandAwareOutlinedChip = (BrandAwareOutlinedChip) instance;
        throw null;
    }
}
