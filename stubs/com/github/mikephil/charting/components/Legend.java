// Stands in for MPAndroidChart's Legend (com.github.mikephil.charting.components); not drawn here.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
