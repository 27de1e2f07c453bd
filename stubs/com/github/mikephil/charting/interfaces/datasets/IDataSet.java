// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getEntryCount();
    T getEntryForIndex(int index);
    int getEntryIndex(T entry);
    String getLabel();
    boolean isVisible();
    void setVisible(boolean visible);
    YAxis.AxisDependency getAxisDependency();
    void setAxisDependency(YAxis.AxisDependency dependency);
    int getColor();
    boolean isDrawValuesEnabled();
    void calcMinMax();
}
