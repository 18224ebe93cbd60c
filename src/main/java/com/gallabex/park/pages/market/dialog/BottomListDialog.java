/*
 * Shows a list of DictBean entries as a full-width panel at the bottom of the screen and reports
 * the tapped entry to a listener. setNewData copies the entries into dictList, which the adapter
 * displays and which also sets the dialog height at 48 dp per row. initView connects the adapter
 * to the RecyclerView with this dialog as the click handler. A tap passes the item to
 * OnSelectListener and then closes the dialog.
 */
package com.gallabex.park.pages.market.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.market.adapter.BottomListAdapter;
import com.gallabex.park.pages.my.model.DictBean;
import com.gallabex.park.utils.DisplayUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

/**
 * 底部弹框
 */
public class BottomListDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rvList) RecyclerView rvList;

    private OnSelectListener onSelectListener;
    /**
     * The dialog's own copy of the entries, read by both the adapter and getDlgHeight.
     */
    private final List<DictBean> dictList = Lists.newArrayList();
    private final BottomListAdapter bottomListAdapter = new BottomListAdapter();

    /**
     * Replaces the contents rather than the list object, so the adapter keeps pointing at
     * dictList. The argument must not be null. This works before the view exists, since the
     * adapter is created along with the dialog.
     */
    public void setNewData(List<DictBean> dictBeans) {
        dictList.clear();
        dictList.addAll(dictBeans);
        bottomListAdapter.setNewData(dictList);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public static BottomListDialog newInstance() {
        return new BottomListDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        bottomListAdapter.setOnItemClickListener(this);
        rvList.setAdapter(bottomListAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DictBean dictBean = (DictBean) adapter.getItem(position);
        if (dictBean == null) {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(dictBean);
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_profit_type;
    }

    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        // Height grows with the row count: 3 entries give dp2px(144), and an empty list gives 0.
        return DisplayUtil.dp2px(dictList.size() * 48);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public interface OnSelectListener {
        void onSelect(DictBean dict);
    }
}
