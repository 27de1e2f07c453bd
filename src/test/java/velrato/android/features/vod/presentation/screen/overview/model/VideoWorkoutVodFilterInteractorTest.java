/*
 * Checks how VideoWorkoutVodFilterInteractor turns option JSON strings, stored as a preference
 * string set, into ordered filter items. Each test writes the set under an option key, reads the
 * options back through the interactor, and compares a flattened id=name or key string. Because a
 * HashSet holds the stored strings, the order asserted comes from the interactor, not from the
 * input.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.model.equipment.FilterEquipmentItem;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The video workouts' filter sheets, filled from the options the video-on-demand download stored
 * (one JSON object per option): categories, instructors and equipment.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class VideoWorkoutVodFilterInteractorTest {

    /**
     * JUnit creates a fresh test instance for each method, so each test gets its own interactor,
     * and the resourceRetriever set in one test does not carry over.
     */
    private final VideoWorkoutVodFilterInteractor interactor = new VideoWorkoutVodFilterInteractor();

    /**
     * Replaces the whole set under the key; the HashSet drops exact duplicate strings and keeps no
     * order.
     */
    private static void stored(String key, String... json) {
        VelratoAppBase.prefs.putStringSet(key, new HashSet<>(Arrays.asList(json)));
    }

    /**
     * Flattens items into "id=name;" pairs so a single assertion checks both order and labels; an
     * empty list yields an empty string.
     */
    private static String labels(List<BottomSheetFilterOptionItem> items) {
        StringBuilder labels = new StringBuilder();
        for (BottomSheetFilterOptionItem item : items) {
            labels.append(item.getUniqueId()).append('=').append(item.getName()).append(';');
        }
        return labels.toString();
    }

    @Test
    public void categoriesAreOfferedByIdWith174FirstAnd152Last() {
        // Stored as 200, 152, 174, 160, but expected back as 174, 160, 200, 152: 174 first, 152
        // last, and the rest by ascending id between them.
        stored("video_on_demand.category_options_json",
                "{\"ID\":200,\"Code\":\"hiit\",\"Name\":\"HIIT\"}",
                "{\"ID\":152,\"Code\":\"other\",\"Name\":\"Other\"}",
                "{\"ID\":174,\"Code\":\"new\",\"Name\":\"New\"}",
                "{\"ID\":160,\"Code\":\"yoga\",\"Name\":\"Yoga\"}");

        assertEquals("174=New;160=Yoga;200=HIIT;152=Other;",
                labels(interactor.getOptions(VideoWorkoutVodFilterInteractor.Type.CATEGORY)));
    }

    @Test
    public void instructorsShowTheirFullNameElseTheFirstName() {
        stored("video_on_demand.instructor_options_json",
                "{\"ID\":9,\"FirstName\":\"Ann\",\"LastName\":\"Lee\",\"FullName\":\"Ann Lee\"}",
                "{\"ID\":3,\"FirstName\":\"Bo\",\"LastName\":null,\"FullName\":null}");

        // Bo's FullName is null, so his label falls back to FirstName, and the ids come out
        // ascending, 3 before 9. Nothing is stored for INTENSITY in this test, so it yields no
        // items.
        assertEquals("3=Bo;9=Ann Lee;", labels(interactor.getOptions(VideoWorkoutVodFilterInteractor.Type.INSTRUCTOR)));
        assertEquals("", labels(interactor.getOptions(VideoWorkoutVodFilterInteractor.Type.INTENSITY)));
    }

    @Test
    public void equipmentStartsWithNoEquipmentAndKeysEachOptionById() {
        // The interactor is created with new rather than injected, so its retriever is taken by
        // hand from the application component before the equipment call.
        interactor.resourceRetriever = CommonInjector.Companion.getApplicationComponent().resourceRetriever();
        stored("video_on_demand.equipment_options_json",
                "{\"ID\":20,\"Code\":\"x\",\"Name\":\"Rowing machine\"}",
                "{\"ID\":6,\"Code\":\"kb\",\"Name\":\"Kettlebell\"}",
                "{\"ID\":3,\"Code\":\"db\",\"Name\":\"Dumbbells\"}");

        List<FilterEquipmentItem> items = interactor.getEquipmentFilterOptions();

        StringBuilder keys = new StringBuilder();
        for (FilterEquipmentItem item : items) {
            keys.append(item.getKey()).append(';');
        }
        // A without_equipment entry leads. The two recognised options get named keys, while option
        // 20 becomes unknown_key_ plus its id, and here the rest follow ids 3, 6, 20.
        assertEquals("without_equipment;dumbbells;kettlebell;unknown_key_20;", keys.toString());
        // Index 2 is the kettlebell entry after the no-equipment and dumbbells entries, and it
        // carries the stored Name.
        assertEquals("Kettlebell", items.get(2).getName());
    }
}
