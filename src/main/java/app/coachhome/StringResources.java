/*
 * Fetches a string resource by id through the activity that the interactor supplies, for callers
 * that only hold the interactor.
 */
package app.coachhome;

import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeScreenTabsInteractor;

public final class StringResources {
    /**
     * Throws Resources.NotFoundException if resId names no string resource.
     */
    public static String getStringFromResources(CoachHomeScreenTabsInteractor interactor, int resId) {
        // The text comes from that activity's resources, so it follows the activity's current
        // configuration.
        return interactor.getActivity().getResources().getString(resId);
    }
    public StringResources() {

    }
}
