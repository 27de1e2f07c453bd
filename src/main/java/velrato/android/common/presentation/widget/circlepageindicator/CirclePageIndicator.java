/*
 * Draws one circle per page of an attached ViewPager and fills the circle of the current page.
 * setViewPager registers the indicator as the pager's page-change listener and removes it from any
 * previous pager; onPageSelected then updates currentItem and redraws. The page count is read from
 * the pager's adapter each time it is measured or drawn, and is zero with no pager or no adapter.
 * onMeasure sizes the row from the radius and stroke width, and onDraw centres the row inside the
 * padding.
 */
package velrato.android.common.presentation.widget.circlepageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a {@link ViewPager}: each circle is outlined with the stroke
 * colour and the current page's circle is filled with the fill colour.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels, 3 dp by default; circle centres are 3 * radius apart, leaving a gap of one radius
     * between circles.
     */
    private float radius;
    private ViewPager viewPager;
    /**
     * Not clamped to the page range, so a value outside 0..count-1 leaves every circle unfilled.
     */
    private int currentItem;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // With density 2, the radius is 6 px and the stroke is 2 px wide.
        radius = 3 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public int getFillColor() {
        return fillPaint.getColor();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The measured size depends on the radius, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Setting the same pager again returns here, so this listener is not added twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentItem = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        currentItem = item;
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        float strokeWidth = strokePaint.getStrokeWidth();
        // Count diameters, plus count-1 one-radius gaps, plus the stroke on both sides; with 3
        // pages, radius 6, stroke 2 and no padding: 36 + 12 + 4 + 1 = 53 px.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius + 2 * strokeWidth + 1);
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 2 * strokeWidth + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // With 3 pages and radius 6, centres are 18 px apart and the row is 36 px wide between the
        // outer centres.
        float spacing = 3 * radius;
        float totalWidth = (count - 1) * spacing;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            if (i == currentItem) {
                // The fill comes first so the outline is drawn over its edge.
                canvas.drawCircle(cx, centerY, radius, fillPaint);
            }
            canvas.drawCircle(cx, centerY, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scroll offsets are ignored, so the filled circle jumps only when a page is selected.
        currentItem = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
