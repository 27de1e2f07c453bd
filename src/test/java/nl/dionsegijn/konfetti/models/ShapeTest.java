package nl.dionsegijn.konfetti.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Confetti shapes draw into a size by size box at the canvas origin, when the confetti library draws them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShapeTest {

    /** A 400 by 400 canvas that keeps the rectangles drawn on it as left, top, right, bottom. */
    private static Canvas recordingCanvas(List<float[]> rects) {
        return new Canvas() {
            @Override
            public int getWidth() {
                return 400;
            }

            @Override
            public int getHeight() {
                return 400;
            }

            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(new float[] {left, top, right, bottom});
            }
        };
    }

    @Test
    public void aRectangleIsItsHeightRatioOfTheSizeHighAndCentred() {
        List<float[]> rects = new ArrayList<>();

        new Shape.Rectangle(0.5f).draw(recordingCanvas(rects), new Paint(), 20f);

        assertArrayEquals(new float[] {0f, 5f, 20f, 15f}, rects.get(0), 0f);
    }

    @Test
    public void aBurstOfSquaresIsDrawnByTheConfettiView() {
        // As the training summary bursts it, with squares only.
        KonfettiView view = new KonfettiView(RuntimeEnvironment.getApplication());
        new ParticleSystem(view).addColors(Color.RED).addShapes(Shape.Square.INSTANCE)
                .addSizes(new Size(12, 5f)).setPosition(200f, 200f).burst(3);
        List<float[]> rects = new ArrayList<>();

        view.draw(recordingCanvas(rects));

        assertEquals(3, rects.size());
    }
}
