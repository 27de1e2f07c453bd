/*
 * Dagger MembersInjector for DiaryDayInfoMapper. injectMembers receives a constructed mapper but
 * sets none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryDayInfoMapper_MembersInjector implements MembersInjector<DiaryDayInfoMapper> {

    /**
     * Dagger runs this on an existing mapper to perform its field and method injection.
     */
    @Override
    public void injectMembers(DiaryDayInfoMapper instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
