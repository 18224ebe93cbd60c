/*
 * Drives a red-packet quiz through four panels in one dialog: a start panel showing the minutes
 * online, the question with its answer grid, a success panel with the amount, and a wrong-answer
 * panel. newInstance packs the question and the minutes into arguments, initData reads them back,
 * and initView shows the start panel and fills the grid. Tapping start switches to the question.
 * Tapping an option only reports its position to the listener. The result panels appear only
 * through the public showSuccess and showErrorMessage, and the close button is hidden until one of
 * them shows.
 */
package com.gallabex.park.pages.park.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.park.adapter.RedPacketOptionAdapter;
import com.gallabex.park.pages.park.model.RedQuestion;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;

import java.util.Locale;

// 红包
public class RedPacketDialog extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    //开始做题
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    //开始做题的时间
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    // 钱数
    @BindView(R.id.tvMemo)
    TextView tvMemo;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    //题目详情
    @BindView(R.id.llQuestion)
    LinearLayout llQuestion;
    // 题目
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    // 答案列表
    @BindView(R.id.rvAnswer)
    RecyclerView rvAnswer;
    // 错误提示
    @BindView(R.id.llWrong)
    LinearLayout llWrong;
    @BindView(R.id.tvWrong)
    TextView tvWrong;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    //题目
    private RedQuestion redQuestion;

    private OnAnswerClickListener onAnswerClickListener;
    // 开始做题的时间 默认1分钟
    private long time = 1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Options are cast to String, so the adapter data must hold strings; a null item ends the
        // click without notifying the listener.
        String answer = (String) adapter.getItem(position);
        if (answer == null) {
            return;
        }
        if (onAnswerClickListener != null) {
            // Only the position is passed, not the option text, so the listener has to map it back
            // to redQuestion.options itself.
            onAnswerClickListener.onAnswer(position);
        }
    }

    public interface OnAnswerClickListener {
        void onAnswer(int position);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public static RedPacketDialog newInstance(RedQuestion redQuestion, long time) {
        RedPacketDialog redPacketDialog = new RedPacketDialog();
        Bundle bundle = new Bundle();
        // "TYPE" holds the question and "INDEX" the minutes; initData reads back exactly these
        // keys.
        bundle.putSerializable("TYPE", redQuestion);
        bundle.putLong("INDEX", time);
        redPacketDialog.setArguments(bundle);
        return redPacketDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_packet;
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            redQuestion = (RedQuestion) arguments.getSerializable("TYPE");
            time = arguments.getLong("INDEX", 1);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        showStartLayout(time);
        tvStart.setOnClickListener(this);

        // Requires a question in the arguments, because redQuestion is dereferenced here without a
        // check.
        tvQuestion.setText(redQuestion.question);

        // The number of answer columns comes from AppConstants.Number.SPAN_COUNT.
        rvAnswer.setLayoutManager(new GridLayoutManager(getActivity(), AppConstants.Number.SPAN_COUNT));
        RedPacketOptionAdapter redPacketOptionAdapter = new RedPacketOptionAdapter();
        redPacketOptionAdapter.setOnItemClickListener(this);
        rvAnswer.setAdapter(redPacketOptionAdapter);
        redPacketOptionAdapter.setNewData(redQuestion.options);

        ivClose.setOnClickListener(this);
    }

    // 显示开始的部分
    public void showStartLayout(long time) {
        showStart(true);
        showQuestion(false);
        showResult(false);
        showWrong(false);

        showClose(false);

        // The null checks let these public methods run before binding or after unbind without
        // throwing; in that case they change nothing visible.
        if (tvWelcome != null) {
            tvWelcome.setText(String.format(Locale.CHINA, "您已在线%d分钟\n参与答题可获取memo", time));
        }
    }

    // 显示题目的部分
    public void showQuestion() {
        showStart(false);
        showQuestion(true);
        showResult(false);
        showWrong(false);

        showClose(false);
    }

    // 显示答题成功部分
    public void showSuccess(double money) {
        showStart(false);
        showQuestion(false);
        showResult(true);
        showWrong(false);

        showClose(true);

        if (tvMemo != null) {
            // How the amount is rounded and displayed is left entirely to ViewUtil.formatMoney.
            tvMemo.setText(ViewUtil.formatMoney(money));
        }
    }

    // 显示答错
    public void showErrorMessage(String message) {
        showStart(false);
        showQuestion(false);
        showResult(false);
        showWrong(true);

        showClose(true);

        if (tvWrong != null) {
            tvWrong.setText(message);
        }
    }


    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }


    @Override
    public int getDlgHeight() {
        return getWindowHeight();
    }


    @Override
    public float getDimAmount() {
        return 0.6f;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStart:
                // Only switches panels; no timer or callback is started by this tap.
                showQuestion();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * In these helpers true maps to VISIBLE and false to GONE, so hidden panels take up no layout
     * space.
     */
    private void showStart(boolean show) {
        if (llStart != null) {
            llStart.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showQuestion(boolean show) {
        if (llQuestion != null) {
            llQuestion.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showResult(boolean show) {
        if (llResult != null) {
            llResult.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showWrong(boolean show) {
        if (llWrong != null) {
            llWrong.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showClose(boolean show) {
        if (ivClose != null) {
            ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
