/*
 * Dagger MembersInjector for DiaryActivityItemRepository. It takes a constructed repository but
 * assigns none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryActivityItemRepository_MembersInjector implements MembersInjector<DiaryActivityItemRepository> {

    /**
     * This is the members-injection step, which runs on an object that already exists.
     */
    @Override
    public void injectMembers(DiaryActivityItemRepository instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
