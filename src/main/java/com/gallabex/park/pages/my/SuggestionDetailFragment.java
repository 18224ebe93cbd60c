/*
 * Shows one submitted problem ticket read-only: newInstance puts the id into the arguments, and
 * initData reads it back. initView sets the title, the back icon and a photo grid with editing,
 * sorting and the plus button turned off. loadData asks CommonVM for the detail and fills the text
 * and photos when its LiveData emits. A loading dialog is shown before the request and dismissed
 * by the observer whatever it receives.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.Suggestion;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.widget.TopBar;

//问题工单详情
public class SuggestionDetailFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Stays null when the fragment has no arguments; otherwise it holds the id from newInstance,
     * which loadData copies into the request.
     */
    public Integer suggestionId;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static SuggestionDetailFragment newInstance(Integer id) {
        SuggestionDetailFragment fragment = new SuggestionDetailFragment();
        Bundle bundle = new Bundle();
        // id must not be null, because putInt unboxes it to an int.
        bundle.putInt("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            suggestionId = bundle.getInt("ID");
        }
    }

    private PhotoChooseHelper photoChooseHelper;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("问题工单详情");
        topBar.showBlackBackIcon(getOnBackClickListener());
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.MAX_PHOTO_COUNT);
        photoChooseHelper.setEditable(false);
        photoChooseHelper.setSortable(false);
        photoChooseHelper.setPlusEnable(false);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is registered before the request is sent, and the reply arrives through it;
        // a null result only closes the dialog and leaves the page empty.
        getViewModel().getSuggestionDetailLD().observe(this, suggestion -> {
            dismissTipDialog();
            if (suggestion == null) return;
            tvContent.setText(suggestion.content);
            // Makes links inside the content text clickable.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // photoChooseHelper is created in initView, so this callback depends on initView
            // having run first.
            photoChooseHelper.setData(Lists.newArrayList(suggestion.pictures));
        });
        showTipDialogForLoading();
        Suggestion suggestion = new Suggestion();
        suggestion.suggestionId = suggestionId;
        getViewModel().suggestionDetail(suggestion);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggestion_detail;
    }
}
