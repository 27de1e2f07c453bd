/*
 * Checks AchievementRepository on the app database: setUp wires its mapper by hand and stores five
 * definitions through ReplaceAchievementDefinition, then each test stores instances through
 * ReplaceAchievementInstance and reads them back with findAll or findInProgress. The second test
 * also reads the screen's last-visited time from shared preferences, and it checks that the mark
 * set by MarkAchievementViewed outlasts a later replace of the same instance.
 */
package velrato.android.features.achievements.domain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition;
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance;
import velrato.android.features.achievements.domain.db.operation.MarkAchievementViewed;
import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * Achievements as the sync stores them (definitions and the user's instances) and the achievements
 * screen reads them: all of them newest first, the ones in progress, and which count as new.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AchievementRepositoryTest {

    /**
     * Created without injection, so setUp has to assign its mapper before any test queries it.
     */
    private final AchievementRepository repository = new AchievementRepository();

    @Before
    public void setUp() throws Exception {
        AchievementMapper mapper = new AchievementMapper();
        // The combined mapper gets both sub-mappers by field assignment; any left unset stays
        // null.
        mapper.achievementInstanceMapper = new AchievementInstanceMapper();
        mapper.achievementDefinitionMapper = new AchievementDefinitionMapper();
        repository.mapper = mapper;
        List<AchievementDefinition> definitions = new ArrayList<>();
        // Ids 1 to 5 become Badge 1 to Badge 5; the instances the tests store reuse these ids,
        // which is how each one gets the name the assertions compare.
        for (long id = 1; id <= 5; id++) {
            definitions.add(new AchievementDefinition(id, "Badge " + id, "badge-" + id, "thumb", false, 10, null,
                    "Well done", "Keep going"));
        }
        // The lambda passes the continuation c to the operation's execute, and await blocks until
        // the operation has finished.
        await((s, c) -> new ReplaceAchievementDefinition(definitions).execute(c));
    }

    /**
     * A time of 0 is how the tests store an instance that has no achieved time; every instance
     * gets false as its last argument.
     */
    private static AchievementInstance instance(long id, int progress, boolean deleted, long achievedMillis) {
        return new AchievementInstance(id, progress, deleted, Timestamp.Factory.fromMillis(achievedMillis), false);
    }

    private void store(AchievementInstance... instances) throws InterruptedException {
        await((s, c) -> new ReplaceAchievementInstance(Arrays.asList(instances)).execute(c));
    }

    /**
     * Appends a ';' after each name so a whole ordering is compared as one string; for example,
     * two achievements give "Badge 4;Badge 3;".
     */
    private static String names(List<Achievement> achievements) {
        StringBuilder names = new StringBuilder();
        for (Achievement achievement : achievements) {
            names.append(achievement.getDefinitionName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void storedAchievementsAreListedNewestFirstAndInProgressByProgress() throws Exception {
        // Ids 1 and 2 are complete and achieved at 1,000,000 and 2,000,000 ms, 3 and 4 stand at 40
        // and 70 progress, and 5 is complete and latest of all but deleted.
        store(instance(1, 100, false, 1_000_000L), instance(2, 100, false, 2_000_000L), instance(3, 40, false, 0),
                instance(4, 70, false, 0), instance(5, 100, true, 3_000_000L));

        List<Achievement> all = await((s, c) -> repository.findAll(c));
        List<Achievement> inProgress = await((s, c) -> repository.findInProgress(c));

        // The deleted one is left out; unachieved ones (time 0) come after the achieved ones.
        assertEquals(4, all.size());
        // Only the start is fixed: 2,000,000 sorts before 1,000,000, and Badge 5, although newest,
        // must not appear; the order of the two unachieved ones after them is left open.
        assertTrue(names(all).startsWith("Badge 2;Badge 1;"));
        assertTrue(all.get(0).getAchieved());
        assertEquals("Well done", all.get(0).getAchievedMessage());
        // Ordered by progress, highest first: 70 before 40, with the achieved ones absent.
        assertEquals("Badge 4;Badge 3;", names(inProgress));
        assertFalse(inProgress.get(0).getAchieved());
    }

    @Test
    public void anAchievementIsNewUntilViewedAndAResyncKeepsItViewed() throws Exception {
        // commit writes synchronously, so the 1,500,000 ms visit is in place before findAll
        // compares achieved times with it: 2,000,000 is later and counts as new.
        VelratoAppBase.prefs.getPreferences().edit().putLong("achievements_last_visited", 1_500_000L).commit();
        store(instance(1, 100, false, 1_000_000L), instance(2, 100, false, 2_000_000L));

        List<Achievement> all = await((s, c) -> repository.findAll(c));
        assertTrue(all.get(0).isNew());
        // Achieved before the screen was last visited.
        assertFalse(all.get(1).isNew());

        assertEquals(1, (int) await((s, c) -> new MarkAchievementViewed(all.get(0)).execute(c)));
        // Storing instance 2 again, as a sync would; the assertions below require the viewed mark
        // to survive this replace.
        store(instance(2, 100, false, 2_000_000L));

        List<Achievement> again = await((s, c) -> repository.findAll(c));
        Achievement viewed = again.get(0);
        assertEquals("Badge 2", viewed.getDefinitionName());
        assertFalse(viewed.isNew());
    }
}
