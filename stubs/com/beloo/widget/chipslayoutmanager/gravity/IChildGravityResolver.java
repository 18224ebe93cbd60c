// Stands in for ChipsLayoutManager's IChildGravityResolver (com.beloo.widget.chipslayoutmanager.gravity).
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** The Gravity of the item at this adapter position within its row. */
    int getItemGravity(int position);
}
