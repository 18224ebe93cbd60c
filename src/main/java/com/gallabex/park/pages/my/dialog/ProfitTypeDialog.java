/*
 * Bottom-anchored dialog that lists DictBean entries in a RecyclerView and passes the tapped entry
 * to a registered listener. Callers fill it through setNewData, which appends to a list the dialog
 * owns and hands that list to the adapter. initView attaches the adapter to rvList and registers
 * the dialog as the adapter's item click handler. A tap reports the item and closes the dialog
 * only when a listener has been set.
 */
package com.gallabex.park.pages.my.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.my.adapter.ProfitTypeAdapter;
import com.gallabex.park.pages.my.model.DictBean;
import com.gallabex.park.utils.DisplayUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

public class ProfitTypeDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    private final List<DictBean>        profitTypeModelList = Lists.newArrayList();
    /**
     * The adapter is created together with the dialog, so setNewData can run before initView has
     * bound rvList.
     */
    private final ProfitTypeAdapter     profitTypeAdapter   = new ProfitTypeAdapter();
    private       OnSelectListener      onSelectListener;

    public void setNewData(List<DictBean> profitTypeModelList) {
        // This appends rather than replaces, so a second call keeps the earlier entries. The
        // adapter is given the dialog's own list, not the caller's, and a null argument makes
        // addAll throw.
        this.profitTypeModelList.addAll(profitTypeModelList);
        profitTypeAdapter.setNewData(this.profitTypeModelList);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public static ProfitTypeDialog newInstance() {
        return new ProfitTypeDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        profitTypeAdapter.setOnItemClickListener(this);
        rvList.setAdapter(profitTypeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DictBean profitTypeModel = (DictBean)adapter.getItem(position);
        // Without a listener, the tap is ignored and the dialog stays open.
        if (profitTypeModel == null) return;
        if (onSelectListener != null) {
            onSelectListener.onSelect(profitTypeModel);
            dismiss();
        }
    }

    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        // The height is fixed at 495 dp converted to pixels, while the width takes the full window
        // width.
        return DisplayUtil.dp2px(495F);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_profit_type;
    }

    public interface OnSelectListener {
        void onSelect(DictBean profitTypeModel);
    }
}
