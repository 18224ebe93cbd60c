/*
 * Lets the user pick one of five fixed report categories, add free text, and pass the choice to a
 * listener. initData builds the category list and initView hands it to the adapter. Item taps move
 * the checked flag, and the submit tap looks for the checked entry before dismissing the dialog
 * and calling back. The dialog fills the window width, is 500 dp high and sits at the bottom.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.park.adapter.ReportAdapter;
import com.gallabex.park.pages.park.model.MemorialReport;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

public class ReportDialog extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private ReportAdapter reportAdapter;
    /**
     * Rebuilt on every initData call; the flags toggled in onItemClick are read back in onClick
     * through reportAdapter.getData().
     */
    private List<MemorialReport> reportList;

    public OnReportTypeClickListener onReportTypeClickListener;

    public void setOnReportTypeClickListener(OnReportTypeClickListener onReportTypeClickListener) {
        this.onReportTypeClickListener = onReportTypeClickListener;
    }

    public static ReportDialog newInstance() {
        return new ReportDialog();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report;
    }


    @Override
    protected void initData() {
        super.initData();

        // 固定的举报类型
        reportList = Lists.newArrayList();
        // The entries are numbered 1 to 5 by the third argument, in the order listed.
        reportList.add(new MemorialReport("广告", "举报此页面为广告内容", 1));
        reportList.add(new MemorialReport("欺诈", "举报此页面为欺诈信息", 2));
        reportList.add(new MemorialReport("违法", "举报此页面内容违法", 3));
        reportList.add(new MemorialReport("谣言", "举报此页面为不实信息，属于谣言", 4));
        reportList.add(new MemorialReport("侵权", "举报此页面内容侵权", 5));
    }


    @Override
    protected void initView() {
        super.initView();
        tvSubmit.setOnClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        reportAdapter = new ReportAdapter();
        reportAdapter.setOnItemClickListener(this);
        rvList.setAdapter(reportAdapter);

        reportAdapter.setNewData(reportList);
    }


    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }


    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(500);
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvSubmit) {

            List<MemorialReport> list = reportAdapter.getData();
            MemorialReport report = null;
            // Takes the first checked entry; onItemClick clears every flag before setting one, so
            // after any tap exactly one entry is checked.
            for (MemorialReport memorialReport : list) {
                if (memorialReport.isChecked) {
                    report = memorialReport;
                    break;
                }
            }
            if (report == null) {
                // Without a selection the dialog stays open, and a toast asks for a report type.
                ToastUtils.showShort("请选择举报类型");
                return;
            }
            // With no listener set, even a valid submit neither dismisses the dialog nor reports
            // anything.
            if (onReportTypeClickListener != null) {
                // dismiss is called before the callback, which receives the chosen entry's type
                // and the text read from etContent through ViewUtil.getText.
                dismiss();
                onReportTypeClickListener.onReportTypeClick(report.type, ViewUtil.getText(etContent));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialReport report = (MemorialReport) adapter.getItem(position);
        if (report == null) {
            return;
        }
        // Clearing every flag first makes the choice single-select; for example, tapping entry 3
        // after entry 1 leaves only entry 3 checked.
        List<MemorialReport> list = adapter.getData();
        for (MemorialReport memorialReport : list) {
            memorialReport.isChecked = false;
        }
        report.isChecked = true;
        // A full refresh redraws every row, so the previously checked row also loses its mark.
        adapter.notifyDataSetChanged();
    }

    public interface OnReportTypeClickListener {
        void onReportTypeClick(int type, String content);
    }
}
