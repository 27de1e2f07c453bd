package app.ixvorio;

import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioScreenTabsInteractor;

public final class StringResources {
    /**
     * Throws Resources.NotFoundException if resId names no string resource.
     */
    public static String getStringFromResources(IxvoRioScreenTabsInteractor interactor, int resId) {
        return interactor.getActivity().getResources().getString(resId);
    }
    public StringResources() {

    }
}
