/*
 * Runs as the body of an RxJava Single: it loads the selected coach client, passes it through two
 * DownloadMemberNotesFunc steps built with 0 and then 1, and reports success through
 * OnSuccessLogTime or failure through OnSyncError. Each step receives this instance, so they share
 * its fields.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import app.notes.sync.DownloadMemberNotesFunc
import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.functions.Func1
import rx.SingleSubscriber

/**
 * Downloads the member notes from the API.
 */
class DownloadMemberNotes @Inject constructor() : Single.OnSubscribe<Any> {
    /**
     * These lateinit fields are filled by field injection, and call fails if it runs before
     * injection.
     */
    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var memberNoteDataMapper: MemberNoteDataMapper
    @Inject
    lateinit var noteRequester: MemberNoteApiRequester
    var currentClient: CoachClient? = null

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        // Each flatMap starts only after the previous Single succeeds. An error at any stage skips
        // the rest and goes to OnSyncError.
        coachClientRepository
                .findSelected()
                .flatMap(DownloadMemberNotesFunc(this, 0) as Func1<Any?, Single<Any?>>)
                .flatMap(DownloadMemberNotesFunc(this, 1) as Func1<Any?, Single<Any?>>)
                .subscribe(OnSuccessLogTime(singleSubscriber, "coach client notes downloaded"), OnSyncError(singleSubscriber))
    }
}
