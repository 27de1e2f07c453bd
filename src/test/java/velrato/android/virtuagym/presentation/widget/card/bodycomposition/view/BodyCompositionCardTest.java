/*
 * Puts a BodyCompositionCard on a bare activity, marks its content shown and hands it two metrics.
 * It then reads the colour each circle paints and the first percentage text. The assertions follow
 * showListItems directly, with no looper idling.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.presentation.widget.circle.CircleView;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The body composition card of My plan / Me: its content is drawn and its circles take the metrics' colours. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class BodyCompositionCardTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theCardsCirclesShowTheMetricsInTheirColours() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        BodyCompositionCard card = new BodyCompositionCard(screen, Robolectric.buildAttributeSet().build());
        screen.setContentView(card);
        card.onContentShown();

        // The items' order maps to the numbered views: the first item to circle_1 and
        // percentage_1, the second to circle_2.
        card.showListItems(Arrays.asList(new BodyCompositionListItem("fat", "Fat", "21%", Color.RED, true),
                new BodyCompositionListItem("muscle_perc", "Muscle", "40%", Color.BLUE, true)));

        // Each circle's button paint takes the colour given with its item.
        assertEquals(Color.RED, ((CircleView) card.findViewById(R.id.circle_1)).getButtonPaint().getColor());
        assertEquals(Color.BLUE, ((CircleView) card.findViewById(R.id.circle_2)).getButtonPaint().getColor());
        assertEquals("21%", ((TextView) card.findViewById(R.id.percentage_1)).getText().toString());
    }
}
