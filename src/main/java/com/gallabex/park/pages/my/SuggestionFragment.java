/*
 * Lets the user write a problem ticket with optional photos and submit it through CommonVM.
 * initView sets up the photo grid and the OK button. onClick checks the text, shows a loading
 * dialog and either sends the text at once or uploads the chosen photos first and sends their
 * returned uris with it. loadData observes the submit result: on success it toasts, closes the
 * page and tells the listener set by the caller, which lets that caller reload its list.
 */
package com.gallabex.park.pages.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.listener.ActionListener;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.Suggestion;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

//问题工单提交
public class SuggestionFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static SuggestionFragment newInstance() {
        return new SuggestionFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("提交问题工单");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // Unlike the detail page, the editable, sortable and plus flags are left unchanged here.
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.MAX_PHOTO_COUNT);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getSuggestionLD().observe(this, suggestion -> {
            dismissTipDialog();
            // A null result only closes the loading dialog and leaves the page and the typed text
            // in place.
            if (suggestion == null) return;
            ToastUtils.showShort("提交成功");
            // The page is popped before onComplete is called, and the listener is optional, so it
            // may be null.
            pop();
            if (onPopActionListener != null)
                onPopActionListener.onComplete();
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggestion;
    }


    private PhotoChooseHelper photoChooseHelper;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                String content = ViewUtil.getText(etContent);
                // Empty input shows a hint and sends no request and shows no dialog.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容");
                    break;
                }
                showTipDialogForLoading();
                //提交文本
                Suggestion suggestion = new Suggestion();
                suggestion.content = content;
                // With zero photos the upload step is skipped and only the content is sent.
                if (photoChooseHelper.getItemCount() <= 0) {//没有图片直接提交
                    getViewModel().suggestion(suggestion);
                    break;
                }
                // The callback captures the same Suggestion, fills its pictures with the uploaded
                // uris and then makes the single submit call; the loading dialog stays up until
                // the result observer dismisses it.
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), uris -> {
                    suggestion.pictures = uris;
                    getViewModel().suggestion(suggestion);//提交文本和图片
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker results come back through this method, so they are handed to the helper
        // that owns the grid.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    private ActionListener onPopActionListener;

    public void setOnPopActionListener(ActionListener onPopActionListener) {
        this.onPopActionListener = onPopActionListener;
    }
}
