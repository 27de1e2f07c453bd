/*
 * Dagger MembersInjector for DiaryItemMapper. injectMembers receives a constructed mapper but
 * populates none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryItemMapper_MembersInjector implements MembersInjector<DiaryItemMapper> {

    /**
     * This is Dagger's members-injection hook, which runs on a mapper that already exists.
     */
    @Override
    public void injectMembers(DiaryItemMapper instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
