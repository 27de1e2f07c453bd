/*
 * Presenter for the COVID-19 confirmation screen; its view must be assigned before use and offers
 * one confirm action.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.presentation.base.Presenter

import javax.inject.Inject

class CovidConfirmationPresenter @Inject constructor() : Presenter() {

    lateinit var view: View

    interface View {

        fun confirm()
    }
}
