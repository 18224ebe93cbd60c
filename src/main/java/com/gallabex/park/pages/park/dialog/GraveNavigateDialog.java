/*
 * Shows a centered dialog for one MemorialAddress, with its address text, a horizontal strip of
 * its pictures (or an empty note) and a navigate row. The address arrives through the fragment
 * arguments and is read in initData, and initView fills the views from it. Tapping the navigate
 * row, when both coordinates exist, closes this dialog and opens a confirmation. Its confirm
 * action hands the parsed coordinates and the address to the OnNavigateListener. Tapping a picture
 * opens a preview of the whole strip.
 */
package com.gallabex.park.pages.park.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.park.adapter.AddressAlbumAdapter;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.utils.DisplayUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GraveNavigateDialog extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tvAddress)TextView tvAddress;
    @BindView(R.id.rvAlbum)RecyclerView rvAlbum;
    @BindView(R.id.llNavigate) LinearLayout llNavigate;
    @BindView(R.id.tvEmpty) TextView tvEmpty;

    private OnNavigateListener onNavigateListener;
    private MemorialAddress memorialAddress;
    private AddressAlbumAdapter addressAlbumAdapter;

    public void setOnNavigateListener(OnNavigateListener onNavigateListener){
        this.onNavigateListener = onNavigateListener;
    }

    /**
     * The address travels as a Serializable argument under "KEYWORD", matching the key read in
     * initData.
     */
    public static GraveNavigateDialog newInstance(MemorialAddress address){
        GraveNavigateDialog fragment = new GraveNavigateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEYWORD",address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean needAnimation() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // There is no else branch: without arguments memorialAddress stays null, which initView
        // and onClick both check for.
        if(getArguments() != null){
            memorialAddress = (MemorialAddress) getArguments().getSerializable("KEYWORD");
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Shows the fixed placeholder when there is no address object or its address text is
        // empty.
        tvAddress.setText(memorialAddress != null && !TextUtils.isEmpty(memorialAddress.address)? memorialAddress.address : "暂无详细地址");
        rvAlbum.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        addressAlbumAdapter = new AddressAlbumAdapter();
        rvAlbum.setAdapter(addressAlbumAdapter);
        llNavigate.setOnClickListener(this);
        addressAlbumAdapter.setOnItemClickListener(this);
        // Adds horizontal over-scroll bounce to the album strip.
        OverScrollDecoratorHelper.setUpOverScroll(rvAlbum,OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // Only a null pictures list shows the empty note. An empty but non-null list still shows
        // the strip, with no items in it.
        if(memorialAddress != null && memorialAddress.pictures != null){
            tvEmpty.setVisibility(View.GONE);
            rvAlbum.setVisibility(View.VISIBLE);
            addressAlbumAdapter.setNewData(memorialAddress.pictures);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
            rvAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grave_navigate;
    }

    @Override
    public int getDlgWidth() {
        return DisplayUtil.dp2px(297);
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(360);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llNavigate:
                // Both coordinates must be non-empty strings. Otherwise only a toast appears and
                // this dialog stays open.
                if(memorialAddress == null || TextUtils.isEmpty(memorialAddress.latitude) || TextUtils.isEmpty(memorialAddress.longitude)){
                   ToastUtils.showShort("暂无详细地址");
                }else {
                    // The confirmation is shown first and this dialog is dismissed right after, so
                    // only the confirmation stays on screen. Its confirm action later reads this
                    // dialog's fields.
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage("即将打开地图APP进行导航，是否继续")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                dialog.dismiss();
                                if(onNavigateListener != null) {
                                    // The coordinates are parsed here with Double.valueOf, so they
                                    // must hold numeric text or a NumberFormatException is thrown.
                                    onNavigateListener.onNavigate(Double.valueOf(memorialAddress.latitude),Double.valueOf(memorialAddress.longitude),memorialAddress.address);
                                }
                            })
                            .show();
                    dismiss();
                }
                break;
            default:break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        String item = (String) adapter.getItem(pos);
        List<String> data = adapter.getData();
        if(item == null) return;
        // Previews a copy of the whole album starting at the tapped position, so the viewer can
        // page through every picture.
        PhotoChooseHelper.previewPhoto(this, Lists.newArrayList(data),pos);
    }

    /**
     * Receives the parsed coordinates and the raw address text, which may be null or empty since
     * only the coordinates are checked.
     */
    public interface OnNavigateListener{
        void onNavigate(double latitude,double longitude,String address);
    }
}
