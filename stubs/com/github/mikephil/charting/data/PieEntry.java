// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.data;

/** One slice value of a pie chart. */
public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
