/*
 * Rounded search bar built in code: a search icon followed by a single-line text field whose hint
 * comes from android:hint, with a default when it is absent. Pressing the keyboard's search
 * action, or Enter on a hardware key, trims the text and passes it to search(). search() forwards
 * the keyword to the listener if one is set, and subclasses may override it.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.ViewUtil;

/**
 * 搜索框：搜索图标和输入框（提示文字取 android:hint），按软键盘搜索键或回车时回调输入的关键字（已去首尾空格）
 */
public class SearchView extends LinearLayout {
    private final EditText etSearch;
    private OnSearchListener onSearchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dp2px(12);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(DisplayUtil.dp2px(36));
        // A background from XML or a style is kept. Only when none is set is the grey pill
        // applied, with an 18dp radius that is half the 36dp minimum height.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(ViewUtil.getRealColor(R.color.gray_F4F4F5));
            background.setCornerRadius(DisplayUtil.dp2px(18));
            setBackground(background);
        }
        ImageView ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        int size = DisplayUtil.dp2px(20);
        addView(ivSearch, new LayoutParams(size, size));

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = ta.getText(0);
        ta.recycle();
        etSearch = new EditText(context);
        // Removing the EditText's own background leaves the container's pill as the only visible
        // frame.
        etSearch.setBackground(null);
        etSearch.setHint(hint == null ? "搜索" : hint);
        etSearch.setSingleLine();
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSearch.setPadding(DisplayUtil.dp2px(8), 0, 0, 0);
        // An Enter key delivers a down and an up event. Both are consumed by returning true, but
        // the search runs only on the up, so one press searches once. The soft keyboard's search
        // action usually arrives with a null event and searches directly. Other actions return
        // false and keep their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            if (!enter || event.getAction() == KeyEvent.ACTION_UP) {
                search(etSearch.getText().toString().trim());
            }
            return true;
        });
        addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Nothing happens when no listener is registered; the keyword is empty if the field held only
     * spaces.
     */
    protected void search(String keyword) {
        if (onSearchListener != null) {
            onSearchListener.onSearch(keyword);
        }
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
