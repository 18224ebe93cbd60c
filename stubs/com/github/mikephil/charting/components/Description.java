// Stands in for MPAndroidChart's Description (com.github.mikephil.charting.components); not drawn here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
