// Stands in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): lays children out in rows, wrapping.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private IChildGravityResolver gravityResolver;
    private int scrollY, contentBottom;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unlike the library, every item is laid out and stays attached here; nothing is recycled
        // as it scrolls off screen.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (!row.isEmpty() && (x + w > right || row.size() >= maxViewsInRow)) {
                layoutRow(row, y, rowHeight);
                row.clear();
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(view, x + lp.leftMargin, y + lp.topMargin, x + w - lp.rightMargin, y + h - lp.bottomMargin);
            row.add(view);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        layoutRow(row, y, rowHeight);
        contentBottom = y + rowHeight + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentBottom - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    /** Moves each child of a finished row within the row's height, by its gravity. */
    private void layoutRow(List<View> row, int top, int rowHeight) {
        for (View view : row) {
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(view)) : childGravity;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int space = rowHeight - getDecoratedMeasuredHeight(view) - lp.topMargin - lp.bottomMargin;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int dy = vertical == Gravity.CENTER_VERTICAL ? space / 2 : vertical == Gravity.BOTTOM ? space : 0;
            view.offsetTopAndBottom(top + lp.topMargin + dy - getDecoratedTop(view));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentBottom - getHeight());
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /** Rows run horizontally, the only orientation here. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Children keep their own widths in a row, whatever the strategy. */
        public Builder setRowStrategy(int strategy) {
            return this;
        }

        /**
         * Ignored here; in the library it chooses whether the row strategy also applies to the
         * last row.
         */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
