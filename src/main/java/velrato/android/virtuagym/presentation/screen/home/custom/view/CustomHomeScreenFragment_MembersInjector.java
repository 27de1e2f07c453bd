/*
 * Dagger MembersInjector for CustomHomeScreenFragment; injectMembers consists only of throw null,
 * so it raises a NullPointerException and sets no fragment field.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenFragment_MembersInjector implements MembersInjector<CustomHomeScreenFragment> {
    @Override
    public void injectMembers(CustomHomeScreenFragment instance) {
        throw null;
    }
}
