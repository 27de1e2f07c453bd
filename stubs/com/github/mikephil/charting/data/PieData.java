// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.data;

/** The data of a pie chart: a single data set. */
public class PieData {
    private PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() { return mDataSet; }
    public void setDataSet(PieDataSet dataSet) { mDataSet = dataSet; }

    public int getEntryCount() { return mDataSet == null ? 0 : mDataSet.getEntryCount(); }

    public float getYValueSum() { return mDataSet == null ? 0f : mDataSet.getYValueSum(); }
}
