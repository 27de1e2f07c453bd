// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.components;

/** The chart legend; this stand-in draws none, only its enabled flag is kept. */
public class Legend extends ComponentBase {
}
