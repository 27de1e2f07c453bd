package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter
