// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart with their colours and the gap between them. */
public class PieDataSet {
    private final List<PieEntry> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;
    private int mValueTextColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() { return mLabel; }
    public List<PieEntry> getEntries() { return mEntries; }
    public int getEntryCount() { return mEntries.size(); }
    public PieEntry getEntryForIndex(int index) { return mEntries.get(index); }

    /** Gap between slices in pixels, at most 20. */
    public void setSliceSpace(float spaceDp) { mSliceSpace = Math.max(0f, Math.min(20f, spaceDp)); }
    public float getSliceSpace() { return mSliceSpace; }

    /** How far a selected slice moves out of the circle, in pixels. */
    public void setSelectionShift(float shift) { mSelectionShift = shift; }
    public float getSelectionShift() { return mSelectionShift; }

    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }

    public void setColors(List<Integer> colors) { mColors = colors; }
    public List<Integer> getColors() { return mColors; }

    /** The colour of the slice at the index; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        if (mColors == null || mColors.isEmpty()) return Color.GRAY;
        return mColors.get(index % mColors.size());
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : mEntries) sum += Math.abs(e.getValue());
        return sum;
    }
}
