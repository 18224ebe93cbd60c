// Stands in for BottomBarLayout's BottomBarItem (com.chaychan.library): one bottom tab, icon over title.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    /**
     * Fixed here; the library takes both title colors from XML attributes or its Builder.
     */
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFFFF8E44;

    private final ImageView imageView;
    private final TextView textView;
    private int normalIcon, selectedIcon;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    /**
     * The library reads icons, title and colors from XML attributes; this stub ignores them, so an
     * inflated item shows no icon or title.
     */
    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView);
        addView(textView);
        setStatus(false);
    }

    void setStatus(boolean isSelected) {
        setSelected(isSelected);
        if (normalIcon != 0) imageView.setImageResource(isSelected ? selectedIcon : normalIcon);
        textView.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
    }

    public static class Builder {
        private final Context context;
        private int iconWidth = LayoutParams.WRAP_CONTENT, iconHeight = LayoutParams.WRAP_CONTENT, titleTextSize = 12;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder iconWidth(int px) {
            iconWidth = px;
            return this;
        }

        public Builder iconHeight(int px) {
            iconHeight = px;
            return this;
        }

        /** In sp. */
        public Builder titleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        public BottomBarItem create(int normalIcon, int selectedIcon, String title) {
            BottomBarItem item = new BottomBarItem(context);
            item.normalIcon = normalIcon;
            item.selectedIcon = selectedIcon;
            item.imageView.setLayoutParams(new LayoutParams(iconWidth, iconHeight));
            item.textView.setTextSize(titleTextSize);
            item.textView.setText(title);
            item.setStatus(false);
            return item;
        }
    }
}
