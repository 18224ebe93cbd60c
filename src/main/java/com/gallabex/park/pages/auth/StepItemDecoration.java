/*
 * Draws connector lines over the step items, solid into a SELECTED step and dashed otherwise. Each
 * line runs from the right edge of the previous item's icon to the left edge of the current one,
 * at the vertical middle of the item.
 */
package com.gallabex.park.pages.auth;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.R;

import java.util.List;

public class StepItemDecoration extends RecyclerView.ItemDecoration {

    private final List<StepBean> steps;

    public StepItemDecoration(List<StepBean> steps) {
        this.steps = steps;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        final Drawable solidLine = ContextCompat.getDrawable(parent.getContext(), R.drawable.shape_solid_pink_line);
        final Drawable dashLine = ContextCompat.getDrawable(parent.getContext(), R.drawable.shape_dash_pink_line);

        for (int i = 0; i < childCount; i++) {
            final View currentItem = parent.getChildAt(i);
            final ImageView stepIcon = currentItem.findViewById(R.id.ivStepIcon);
            final int iconWidth = stepIcon.getWidth();

            // The first child has no predecessor, so lines are drawn only from child 1 on.
            if (i > 0) {
                final View preItem = parent.getChildAt(i - 1);
                // Step data is looked up by child index, so this relies on child i being adapter
                // item i, as when all steps are shown starting from the first.
                final StepBean stepBean = steps.get(i);

                // The later step decides the style: a SELECTED step gets a solid line from its
                // predecessor.
                if (stepBean.stepStatus == StepStatus.SELECTED) {
                    solidLine.setBounds(getLineRect(currentItem, preItem, solidLine, iconWidth));
                    solidLine.draw(c);
                } else {
                    dashLine.setBounds(getLineRect(currentItem, preItem, dashLine, iconWidth));
                    dashLine.draw(c);
                }
            }

        }
    }

    /**
     * Assumes the icon is centred in its item; e.g. 360px items with a 40px icon give left = 180 +
     * 20 = 200 and right = 360 + 180 - 20 = 520 for the second item.
     */
    private Rect getLineRect(View currentItem, View preItem, Drawable drawable, int iconWidth) {
        final Rect rect = new Rect();
        final int preCenterX = preItem.getRight() - (preItem.getWidth() / 2);

        rect.left = preCenterX + (iconWidth/2);
        // Vertical bounds use heights, not getTop, so items are taken to start at the top of the
        // list; the line is as thick as the drawable's intrinsic height.
        rect.top = preItem.getHeight() / 2 - (drawable.getIntrinsicHeight() / 2);

        rect.right = currentItem.getLeft() + (currentItem.getWidth() / 2) - (iconWidth/2);
        rect.bottom = currentItem.getHeight() / 2 + (drawable.getIntrinsicHeight() / 2);

        return rect;
    }
}
