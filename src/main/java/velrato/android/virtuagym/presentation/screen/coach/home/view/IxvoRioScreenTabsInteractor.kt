package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.app.Activity
import velrato.android.common.domain.model.club.TeldaTro
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject

class IxvoRioScreenTabsInteractor @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var teldaTro: TeldaTro

    /**
     * These stay uninitialised until assigned, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firstTab: BottomNavigationItem
    lateinit var secondTab: BottomNavigationItem
    lateinit var thirdTab: BottomNavigationItem
    lateinit var fourthTab: BottomNavigationItem

    /**
     * This is a mutable list, so whoever fills it should avoid adding the same tab twice.
     */
    val tabItems: MutableList<BottomNavigationItem> = mutableListOf()
}
