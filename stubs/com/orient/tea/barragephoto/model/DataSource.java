// Stands in for barragephoto's DataSource (com.orient.tea.barragephoto.model): an item a barrage view can show.
package com.orient.tea.barragephoto.model;

public interface DataSource {
    /** Which kind of barrage view shows the item. */
    int getType();
}
