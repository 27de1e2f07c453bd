/*
 * Checks the MedicalInfoRepository queries that pick out what the sync must send, and the
 * SoftDeleteByType operation, against the app database. Notes are written with InsertMedicalInfo
 * through the same mapper the repository uses. They are then read back with findUnsynced,
 * findUpdated, findDeleted and findByGuid, and each result list is compared as its values joined
 * with semicolons.
 */
package velrato.android.coaching.domain.db.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo;
import velrato.android.coaching.domain.db.medical.operation.SoftDeleteByType;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * A coach's medical notes on a client (injuries, goals, emergency contact) in the app's database:
 * what the sync sends (new, edited, deleted) and clearing one kind of note of a client.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class MedicalInfoRepositoryTest {

    /**
     * Built by hand rather than by the injection graph, so its mapper field has to be assigned in
     * the initializer below.
     */
    private final MedicalInfoRepository repository = new MedicalInfoRepository();
    private final MedicalInfoMapper mapper = new MedicalInfoMapper();

    {
        // The repository and the inserts share one mapper, so rows are read back with the mapping
        // they were written with.
        repository.mapper = mapper;
    }

    /**
     * Every note gets the same creation and update timestamp and the third id 3; a null guid marks
     * a note the server has not seen, and dirty marks a local change.
     */
    private static MedicalInfo info(String guid, long localMember, long member, MedicalInfoType type, String value,
                                    boolean dirty) {
        Timestamp created = Timestamp.Factory.fromMillis(1_700_000_000_000L);
        return new MedicalInfo(null, guid, localMember, member, 3L, type.getTechnicalValue(), value, created, created,
                null, false, dirty);
    }

    private void store(MedicalInfo... infos) throws InterruptedException {
        // InsertMedicalInfo reports how many rows it wrote, so a silently skipped note fails here
        // rather than in a later query.
        int stored = await((s, c) -> new InsertMedicalInfo(Arrays.asList(infos), mapper).execute(c));
        assertEquals(infos.length, stored);
    }

    /**
     * Each value gets its own trailing ';', so an empty list gives "" and one note gives "knee;".
     */
    private static String values(List<MedicalInfo> infos) {
        StringBuilder values = new StringBuilder();
        for (MedicalInfo info : infos) {
            values.append(info.getValue()).append(';');
        }
        return values.toString();
    }

    @Test
    public void theSyncSendsNewNotesAndEditedKnownOnes() throws Exception {
        store(info(null, 1, 0, MedicalInfoType.INJURY, "knee", true),
                info("g-2", 1, 10, MedicalInfoType.MAIN_GOAL, "run 10k", true),
                info("g-3", 1, 10, MedicalInfoType.DISEASE, "none", false));

        // Only the note without a guid counts as unsynced; the dirty note with guid g-2 is
        // reported as updated instead, and the clean g-3 appears in neither list.
        assertEquals("knee;", values(await((s, c) -> repository.findUnsynced(c))));
        assertEquals("run 10k;", values(await((s, c) -> repository.findUpdated(c))));
        // findByGuid returns the stored row with its remote member id intact.
        MedicalInfo known = await((s, c) -> repository.findByGuid("g-3", c));
        assertEquals("none", known.getValue());
        assertEquals(Long.valueOf(10L), known.getRemoteMemberId());
    }

    @Test
    public void clearingAKindOfNoteDeletesItForThatClientOnly() throws Exception {
        // Five notes: three injuries of the client (one with only remote id 10, one never sent),
        // one disease of the same client, and an injury of another client (local 2, remote 20).
        store(info("g-1", 1, 10, MedicalInfoType.INJURY, "knee", false),
                info("g-2", 0, 10, MedicalInfoType.INJURY, "back", false),
                info(null, 1, 0, MedicalInfoType.INJURY, "wrist", true),
                info("g-4", 1, 10, MedicalInfoType.DISEASE, "asthma", false),
                info("g-5", 2, 20, MedicalInfoType.INJURY, "ankle", false));

        // Clearing injuries for local id 1 and remote id 10 matches knee, back and wrist, so 3;
        // back has local id 0, so a match on the remote id alone is enough.
        int deleted = await((s, c) -> new SoftDeleteByType(1, 10, MedicalInfoType.INJURY).execute(c));

        assertEquals(3, deleted);
        // Deleted notes the server knows are sent as deletions; the unsent one is simply gone.
        assertEquals("back;knee;", sorted(values(await((s, c) -> repository.findDeleted(c)))));
        // The never-sent wrist note no longer shows up as waiting to be sent.
        assertEquals("", values(await((s, c) -> repository.findUnsynced(c))));
        // The other client's injury, with guid g-5, keeps its deleted flag unset.
        assertTrue(!((MedicalInfo) await((s, c) -> repository.findByGuid("g-5", c))).getDeleted());
        // Without any client id nothing is cleared.
        assertEquals(0, (int) await((s, c) -> new SoftDeleteByType(0, 0, MedicalInfoType.DISEASE).execute(c)));
    }

    /**
     * Sorts the joined values so the comparison does not depend on the order in which findDeleted
     * returns its rows.
     */
    private static String sorted(String values) {
        String[] parts = values.split(";");
        Arrays.sort(parts);
        return String.join(";", parts) + ";";
    }
}
