/*
 * Stores three achievement definitions and their instances, wires an AchievementCardPresenter by
 * hand and fires its sync-finished closure. The wiring covers a lifecycle, resources and a
 * repository. The load reaches the view on the main looper, so the test idles it until showItems
 * has written names. It then checks which badges appear and in what order.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.resource.ResourceRetrieverImpl;
import velrato.android.features.achievements.domain.db.AchievementRepository;
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition;
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance;
import velrato.android.features.achievements.domain.model.achievement.Achievement;
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardView;

/** The achievement card's items after a sync, as the home screen's card shows them. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AchievementCardPresenterTest {

    @Test
    public void anAchievementInProgressIsShownOnceOnTheCard() throws Exception {
        List<AchievementDefinition> definitions = new ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            // The definitions differ only in id, name and slug; "Badge " + id is the name the view
            // records.
            definitions.add(new AchievementDefinition(id, "Badge " + id, "badge-" + id, "thumb", false, 10, null,
                    "Well done", "Keep going"));
        }
        await((s, c) -> new ReplaceAchievementDefinition(definitions).execute(c));
        // Instance 1 carries 100 and a nonzero timestamp, while instances 2 and 3 carry 40 and 70
        // with timestamp 0; the expected order 1, 3, 2 puts 70 before 40.
        List<AchievementInstance> instances = Arrays.asList(
                new AchievementInstance(1, 100, false, Timestamp.Factory.fromMillis(1_000_000L), false),
                new AchievementInstance(2, 40, false, Timestamp.Factory.fromMillis(0), false),
                new AchievementInstance(3, 70, false, Timestamp.Factory.fromMillis(0), false));
        await((s, c) -> new ReplaceAchievementInstance(instances).execute(c));

        AchievementCardPresenter presenter = new AchievementCardPresenter();
        // The process-wide lifecycle is used, since no activity hosts the card here.
        presenter.setLifecycle(ProcessLifecycleOwner.get().getLifecycle());
        presenter.setResourceRetriever(new ResourceRetrieverImpl(RuntimeEnvironment.getApplication()));
        // The repository and its mapper are built directly with their fields set, so the mappers
        // they use are in place before the load runs.
        AchievementRepository repository = new AchievementRepository();
        AchievementMapper mapper = new AchievementMapper();
        mapper.achievementInstanceMapper = new AchievementInstanceMapper();
        mapper.achievementDefinitionMapper = new AchievementDefinitionMapper();
        repository.mapper = mapper;
        presenter.setAchievementRepository(repository);
        // Every shown name is appended with a ';', so a badge listed twice would appear twice in
        // the string.
        StringBuilder shown = new StringBuilder();
        presenter.setView(new AchievementCardView() {
            public void showAchievementDialog(Achievement achievement) {}
            public void showItems(List<Achievement> items) {
                for (Achievement item : items) {
                    shown.append(item.getDefinitionName()).append(';');
                }
            }
            public void hide() {}
            public void setCardTitle(String cardTitle) {}
        });

        // Calls onSyncFinished directly, as the end of a sync would.
        new AchievementCardPresenterSubscribeToSyncFinishedClosure(presenter).onSyncFinished();
        // Stops as soon as any names arrive, or after about 1000 rounds of 10 ms.
        for (int i = 0; i < 1000 && shown.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // One unlocked, then the two in progress (most progress first), each once.
        assertEquals("Badge 1;Badge 3;Badge 2;", shown.toString());
    }
}
