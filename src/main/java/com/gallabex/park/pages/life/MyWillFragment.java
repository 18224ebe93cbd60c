/*
 * Shows the user's own will as a read-only page and opens an edit page from it. initView sets up
 * the top bar, a photo grid that cannot be edited and two horizontal people lists. loadData
 * subscribes to the view model's will LiveData, and onSupportVisible shows a loading dialog and
 * requests the will each time the page becomes visible, so coming back from the edit page reloads
 * it. The observer switches the page between an empty state and a content state and records
 * memorialWillId, which onClick hands to MyWillEditFragment.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.adapter.WillPeopleAdapter;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.util.DateUtils;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyWillFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.bgaPhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;
    @BindView(R.id.rvHelpers)
    RecyclerView rvHelpers;
    @BindView(R.id.rvProfitors)
    RecyclerView rvProfitors;
    private PhotoChooseHelper photoChooseHelper;
    private WillPeopleAdapter helperAdapter;
    private WillPeopleAdapter profitorAdapter;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    /**
     * Id of the loaded will, or -1 when the last result had no id; onClick passes this value
     * unchanged to the edit page.
     */
    private int memorialWillId = -1;

    public MyWillFragment() {

    }

    public static MyWillFragment newInstance() {
        return new MyWillFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("我的遗嘱");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // The helper is capped at WILL_PHOTO_COUNT, and the next two calls turn off editing and
        // the add tile, because this page only displays the will's pictures.
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.WILL_PHOTO_COUNT);
        photoChooseHelper.setEditable(false);
        photoChooseHelper.setPlusEnable(false);
        tvEdit.setOnClickListener(this);
        // Adds an over-scroll bounce to the content ScrollView.
        OverScrollDecoratorHelper.setUpOverScroll(svContent);
        // Helpers and profitors each get their own adapter instance, so the two lists never share
        // data.
        helperAdapter = new WillPeopleAdapter();
        rvHelpers.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHelpers.setAdapter(helperAdapter);
        profitorAdapter = new WillPeopleAdapter();
        rvProfitors.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvProfitors.setAdapter(profitorAdapter);
    }


    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_will;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is tied to this fragment's lifecycle and receives every result of
        // memorialMyWill; the loading dialog is dismissed first so it also closes when the result
        // is null.
        getViewModel().getMemorialMyWillLD().observe(this, willMutableLiveData -> {
            dismissTipDialog();
            if (willMutableLiveData == null) return;
            // A null id means there is no will: only the empty view shows. memorialWillId goes
            // back to -1.
            if (willMutableLiveData.id == null) {
                //无遗嘱
                memorialWillId = -1;
                emptyView.setVisibility(View.VISIBLE);
                rlHeader.setVisibility(View.GONE);
                svContent.setVisibility(View.GONE);
                tvEdit.setText("添加");
            } else {
                //有遗嘱
                emptyView.setVisibility(View.GONE);
                rlHeader.setVisibility(View.VISIBLE);
                svContent.setVisibility(View.VISIBLE);
                tvEdit.setText("编辑");
                // The id is boxed (it was just compared with null), so this unboxes a value
                // already known to be non-null.
                memorialWillId = willMutableLiveData.id;
                tvEdit.setVisibility(View.VISIBLE);
                tvTitle.setText(willMutableLiveData.title);
                // A null publicTime leaves whatever text the update-time view already had;
                // otherwise the date is formatted with the pattern yyyy-MM-dd.
                if (willMutableLiveData.publicTime != null) {
                    tvUpdateTime.setText("最后编辑:" + DateUtils.parse(willMutableLiveData.publicTime, "yyyy-MM-dd"));
                }
                tvContent.setText(willMutableLiveData.content);
                // The pictures go to the helper as a new list; when they are null, the pictures
                // from an earlier load stay in the grid.
                if (willMutableLiveData.pictures != null) {
                    photoChooseHelper.setData(Lists.newArrayList(willMutableLiveData.pictures));
                }
                // Only a null list hides the row; an empty but non-null list keeps the row visible
                // with no items.
                if (willMutableLiveData.helpers != null) {
                    rvHelpers.setVisibility(View.VISIBLE);
                    helperAdapter.setNewData(willMutableLiveData.helpers);
                } else {
                    rvHelpers.setVisibility(View.GONE);
                }
                if (willMutableLiveData.profitors != null) {
                    rvProfitors.setVisibility(View.VISIBLE);
                    profitorAdapter.setNewData(willMutableLiveData.profitors);
                } else {
                    rvProfitors.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this page, and the dialog it opens is closed by the observer in
        // loadData.
        showTipDialogForLoading();
        getViewModel().memorialMyWill();
    }

    @Override
    public void setImmersionBar() {
        // Gives statusView the status-bar spacing for the immersive bar.
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public void onClick(View v) {
        // The button reads add or edit depending on the last result, but both cases open the same
        // page; the only difference is memorialWillId, which is -1 when no will has been loaded.
        if (v.getId() == R.id.tvEdit) {
            ViewUtil.startPage(MyWillEditFragment.newInstance(memorialWillId));
        }
    }
}
