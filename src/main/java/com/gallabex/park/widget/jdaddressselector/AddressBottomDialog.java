/*
 * Bottom dialog that steps through three address levels: provinces, then the cities of the chosen
 * province, then the counties of the chosen city. Each level's list arrives from an
 * AddressProvider through receive(), is stored in lists and shown in the single ListView. A tap
 * stores the choice in selected and requests the next level. Choosing a county, or receiving an
 * empty or null next list, dismisses the dialog and reports the three choices; tapping a tab
 * redisplays a level that has already loaded.
 */
package com.gallabex.park.widget.jdaddressselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.jdaddressselector.model.City;
import com.gallabex.park.widget.jdaddressselector.model.County;
import com.gallabex.park.widget.jdaddressselector.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部省/市/区县选择：选完区县，或下一级没有数据时结束并回调（未选到的级别为 null）。
 * 顶部的标签显示已选的各级，点击可回到该级重选。
 */
public class AddressBottomDialog extends Dialog {
    private final AddressProvider provider;
    private final OnAddressSelectedListener listener;
    private final TextView[] tabs = new TextView[3];
    /**
     * lists, selected and tabs are indexed by level (0 province, 1 city, 2 county); level is the
     * index currently shown.
     */
    private final List<?>[] lists = new List<?>[3];
    private final Object[] selected = new Object[3];
    private final ArrayAdapter<Object> adapter;
    private int level;

    public static AddressBottomDialog show(Activity activity, AddressProvider provider, OnAddressSelectedListener listener) {
        AddressBottomDialog dialog = new AddressBottomDialog(activity, provider, listener);
        // The dialog is shown before provinces are requested. A provider that answers
        // synchronously would otherwise reach receive() while the dialog is not showing, and its
        // data would be dropped.
        dialog.show();
        provider.provideProvinces(data -> dialog.receive(0, data));
        return dialog;
    }

    private AddressBottomDialog(Context context, AddressProvider provider, OnAddressSelectedListener listener) {
        super(context);
        this.provider = provider;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabBar = new LinearLayout(context);
        int padding = DisplayUtil.dp2px(12);
        for (int i = 0; i < tabs.length; i++) {
            int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(padding, padding, padding, padding);
            // Tapping a tab whose list has not loaded does nothing, because showLevel ignores null
            // lists.
            tabs[i].setOnClickListener(v -> showLevel(tabLevel));
            tabBar.addView(tabs[i]);
        }
        root.addView(tabBar);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(adapter.getItem(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(320)));
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateTabs();
    }

    private void receive(int dataLevel, List<?> data) {
        if (!isShowing()) {
            // 已被取消，迟到的数据不再处理
            return;
        }
        if (data == null || data.isEmpty()) {
            finish();
            return;
        }
        // Storing the list before switching lets a tab return to this level later without asking
        // the provider again.
        lists[dataLevel] = data;
        showLevel(dataLevel);
    }

    private void showLevel(int showLevel) {
        if (lists[showLevel] == null) {
            return;
        }
        level = showLevel;
        adapter.clear();
        adapter.addAll(lists[showLevel]);
        updateTabs();
    }

    private void select(Object item) {
        selected[level] = item;
        // A new choice invalidates deeper levels: picking another province clears the city and
        // county choices and their lists, so stale tabs disappear.
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
            lists[i] = null;
        }
        updateTabs();
        if (item instanceof Province) {
            provider.provideCitiesWith(((Province) item).id, data -> {
                // If the user picked a different province before these cities arrived, the reply
                // belongs to an old choice and is ignored.
                if (selected[0] == item) {
                    receive(1, data);
                }
            });
        } else if (item instanceof City) {
            provider.provideCountiesWith(((City) item).id, data -> {
                if (selected[1] == item) {
                    receive(2, data);
                }
            });
        } else {
            finish();
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(selected[i] == null ? "请选择" : selected[i].toString());
            // Tab i appears only once level i-1 has a choice. For example, after a province is
            // chosen, tab 1 shows the placeholder while tab 2 stays hidden. The current level is
            // drawn pink.
            tabs[i].setVisibility(i == 0 || selected[i - 1] != null ? TextView.VISIBLE : TextView.GONE);
            tabs[i].setTextColor(ViewUtil.getRealColor(i == level ? R.color.pink_FE6F72 : R.color.black_333333));
        }
    }

    private void finish() {
        dismiss();
        // Levels never reached stay null; for example, a province without cities reports
        // (province, null, null).
        listener.onAddressSelected((Province) selected[0], (City) selected[1], (County) selected[2]);
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province province, City city, County county);
    }
}
