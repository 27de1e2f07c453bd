package app.animation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.activity.player.ZipResultFunc
import velrato.android.coaching.domain.db.note.operation.MarkAsDeleted
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MessageOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenterOnDeleteItemOptionPickedClosure
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenterCancelEventClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterCopyActivitiesOfSelectedDayToNewDaySubscriptionClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterDeleteSelectedDaySubscriptionClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayMenuOption
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single

/**
 * Dialog click listener shared by several screens; [kind] selects which screen's dialog it handles.
 */
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Chooses the branch that onClick runs: the constructors set it to 0 to 4, and any value other
     * than 0 to 3 goes to the final else branch, which treats host as a WorkoutEditorActivity.
     */
    val kind: Int
    /**
     * Typed as Any so that one class can serve five screens; onClick casts it back using kind, so
     * host and payload must always be set together by one of the constructors.
     */
    val host: Any
    /**
     * Holds either an option list that the clicked index is looked up in, or a single note item
     * for kind 2; its runtime type has to match the cast in the branch that kind selects.
     */
    val payload: Any

    /**
     * Club contact dialog (kind 0): the payload lists the options in the same order as the dialog
     * rows, so the clicked index maps straight to an option.
     */
    constructor(card: ClubContactCard, contactOptions: List<ClubContactOption>) {
        kind = 0
        this.host = card
        this.payload = contactOptions
    }

    /**
     * Coach client message dialog (kind 1): each row index picks a MessageOption that decides how
     * the client is contacted.
     */
    constructor(activity: CoachClientDetailActivity, messageOptions: List<MessageOption>) {
        kind = 1
        this.host = activity
        this.payload = messageOptions
    }

    /**
     * Note options dialog (kind 2): row 0 opens the note for composing and any other row marks it
     * as deleted.
     */
    constructor(fragment: NoteOverviewFragment, item: NoteOverViewNoteItem) {
        kind = 2
        this.host = fragment
        this.payload = item
    }

    /**
     * Event cancel dialog (kind 3): the payload holds event technical ids, and the clicked row
     * picks the id to cancel.
     */
    constructor(activity: ScheduleEventDetailActivity, technicalOptions: List<String>) {
        kind = 3
        this.host = activity
        this.payload = technicalOptions
    }

    /**
     * Workout editor day menu (kind 4): each row maps to a WorkoutEditorDayMenuOption, either
     * duplicating or deleting the selected day.
     */
    constructor(editor: WorkoutEditorActivity, options: List<WorkoutEditorDayMenuOption>) {
        kind = 4
        this.host = editor
        this.payload = options
    }

    /**
     * The index i is the clicked row and is used directly as a list index, so it must be within
     * the payload list's range or list[position] throws IndexOutOfBoundsException; for kind 2 it
     * is only compared with 0.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val card = host as ClubContactCard
                val list = payload as List<ClubContactOption>
                val position = i
                // The dialog is dismissed before the action runs; if di is null, the dismissal is
                // skipped but the action still happens.
                di?.dismiss()
                val presenter = card.presenter
                val contactOption = list[position]
                when (contactOption) {
                    ClubContactOption.CALL -> {
                        val handler = presenter.externalActionHandler
                        val item = presenter.item
                        handler.dial(item.phone)
                    }
                    ClubContactOption.EMAIL -> {
                        val item = presenter.item
                        // With no email, onClick returns early and nothing is sent; the dialog has
                        // already been dismissed at that point.
                        val email = item.email ?: return
                        presenter.externalActionHandler.sendEmail(email, null, null)
                    }
                    ClubContactOption.WEBSITE -> {
                        val item = presenter.item
                        val website = item.website ?: return
                        presenter.externalActionHandler.openUrl(website)
                    }
                    ClubContactOption.FACEBOOK -> {
                        val item = presenter.item
                        val facebookPageUrl = item.facebookPageUrl ?: return
                        presenter.externalActionHandler.openUrl(facebookPageUrl)
                    }
                    else -> Unit
                }
                Unit
            }
            1 -> {
                val activity = host as CoachClientDetailActivity
                val list = payload as List<MessageOption>
                val position = i
                // Unlike kinds 0, 3 and 4, this uses !!, so a null dialog throws
                // NullPointerException before any action is taken.
                di!!.dismiss()
                val presenter = activity.presenter
                val messageOption = list[position]
                when (messageOption) {
                    MessageOption.CALL -> {
                        // The presenter must already hold a coach client when a row is clicked,
                        // because every branch here dereferences it with !!.
                        val coachClient = presenter.coachClient!!
                        // The mobile number is used when hasPhoneMobile() is true; otherwise the
                        // landline is dialled.
                        val number = if (coachClient.hasPhoneMobile()) {
                            val coachClient1 = presenter.coachClient!!
                            coachClient1.phoneMobile
                        } else {
                            val coachClient1 = presenter.coachClient!!
                            coachClient1.phoneLandline
                        }
                        presenter.externalActionHandler.dial(number)
                    }
                    MessageOption.EMAIL -> {
                        val coachClient = presenter.coachClient!!
                        val email = coachClient.email ?: return
                        presenter.externalActionHandler.sendEmail(email, null, null)
                    }
                    MessageOption.TEXT -> {
                        val coachClient = presenter.coachClient!!
                        val number = coachClient.phoneMobile
                        // When the client has no mobile number, nothing happens. For example, the
                        // number 0612345678 becomes the URI sms:0612345678.
                        number?.let {
                            val externalActionHandler = presenter.externalActionHandler
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$it"))
                            // The activity is started from externalActionHandler.context, and
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // If starting the SMS intent throws, for instance because no app can
                            // handle it, a short toast is shown instead.
                            try {
                                externalActionHandler.context.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(externalActionHandler.context, R.string.no_sms_supported_app_found, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    MessageOption.WHATSAPP ->  {
                        val coachClient = presenter.coachClient!!
                        val whatsappNumber = coachClient.phoneMobile
                        whatsappNumber?.let {
                            val externalActionHandler = presenter.externalActionHandler
                            // The smsto: scheme with ACTION_SENDTO, limited by setPackage to the
                            // com.whatsapp package, opens a chat with that number in that app
                            // only.
                            val uri = Uri.parse("smsto:$it")
                            val intent = Intent(Intent.ACTION_SENDTO, uri)
                            intent.setPackage("com.whatsapp")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            externalActionHandler.context.startActivity(intent)
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            2 -> {
                val fragment = host as NoteOverviewFragment
                val item = payload as NoteOverViewNoteItem
                val position = i
                // Row 0 opens the compose screen for this note; every other index takes the delete
                // path.
                if (position == 0) {
                    val navigator = fragment.presenter.navigator
                    val noteId = item.uniqueId
                    // The note type must be non-null here, because !! throws otherwise.
                    val noteType = item.type!!
                    val activity = navigator.activity
                    val localNoteId: Long? = noteId
                    // The compose screen gets the note type and the note's local id under these
                    // extra keys.
                    val intent = Intent(activity, ComposeNoteActivity::class.java)
                    intent.putExtra("extra_type", noteType)
                    intent.putExtra("extra_local_note_id", localNoteId)
                    navigator.activity.startActivity(intent)
                } else {
                    val presenter = fragment.presenter
                    val subscriptions = presenter.subscriptions
                    val interactor = presenter.model
                    val id = item.uniqueId
                    // Fails early when the interactor's mapper has not been set yet.
                    interactor.dataMapper
                    // MarkAsDeleted runs through ioToMainSingle, and the closure receives the
                    // presenter once the delete succeeds.
                    val subscription = MarkAsDeleted(id).asSingle().ioToMainSingle()
                            .subscribeOnSuccess(NoteOverviewPresenterOnDeleteItemOptionPickedClosure(presenter))

                    // The subscription is kept in the presenter's subscriptions collection next to
                    // its others.
                    subscriptions.add(subscription)
                }
                // Here the dismissal comes after the action and uses !!, so a null dialog throws
                // only after the navigation or delete has already started.
                di!!.dismiss()
            }
            3 -> {
                val activity = host as ScheduleEventDetailActivity
                val list = payload as List<String>
                val position = i
                di?.dismiss()
                val presenter = activity.presenter
                // The clicked row selects the technical id, which is handed to the cancel closure
                // that executeRequest runs under Flow.EVENT_CANCELLED.
                val evenTechnicalId = list[position]
                presenter.executeRequest(Flow.EVENT_CANCELLED, ScheduleEventDetailPresenterCancelEventClosure(presenter, evenTechnicalId))
            }
            else -> {
                val editor = host as WorkoutEditorActivity
                val list = payload as List<WorkoutEditorDayMenuOption>
                val position = i
                di?.dismiss()
                val presenter = editor.presenter
                val option = list[position]
                when (option) {
                    WorkoutEditorDayMenuOption.DUPLICATE_DAY -> {
                        // The activities and selectedIndex are read before addDay so they still
                        // describe the source day; selectedDayId() is read after addDay, so the
                        // copies go to whichever day is selected then.
                        val activities = presenter.daysInteractor.activitiesForSelectedDay()
                        val selectedDayIndex = presenter.daysInteractor.selectedIndex
                        presenter.addDay()
                        val subscription = presenter.addActivitiesToDay(activities, presenter.daysInteractor.selectedDayId())
                                .subscribeOnSuccess(WorkoutEditorPresenterCopyActivitiesOfSelectedDayToNewDaySubscriptionClosure(presenter, selectedDayIndex))

                        presenter.subscriptions.add(subscription)
                    }
                    WorkoutEditorDayMenuOption.DELETE_DAY -> {
                        val deleteInteractor = presenter.deleteInteractor
                        val activities = presenter.daysInteractor.activitiesForSelectedDay()
                        // With no activities, Single.just(0) lets the success closure run without
                        // any delete calls. With three activities, three delete singles are built
                        // and zipped together.
                        val single: Single<Int> = if (activities.isEmpty()) {
                            Single.just(0)
                        } else {
                            val deleteRequests = ArrayList<Single<*>>()
                            for (activity in activities) {
                                deleteRequests.add(deleteInteractor.activityDataMapper.deleteActivity(activity))
                            }
                            // The zip emits only after every delete single has emitted, and
                            // ZipResultFunc's combined result is then cast to Int; an error from
                            // any delete fails the zipped single, so the success closure is not
                            // called.
                            Single.zip(deleteRequests, ZipResultFunc(deleteRequests)).map { it as Int }
                        }
                        // The result is delivered through ioToMainSingle, and the closure then
                        // updates the presenter for the deleted day.
                        val subscription = single.ioToMainSingle()
                                .subscribeOnSuccess(WorkoutEditorPresenterDeleteSelectedDaySubscriptionClosure(presenter))

                        presenter.subscriptions.add(subscription)
                    }
                    else -> Unit
                }
            }
        }
    }
}
