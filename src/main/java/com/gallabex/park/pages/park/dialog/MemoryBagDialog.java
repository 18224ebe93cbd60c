/*
 * Shows a full-width bottom sheet where the user picks one of their gift bags, sets a quantity and
 * writes a message. The bags arrive through the fragment arguments. initView selects the first
 * one, gives a copy of the list to a horizontal PresentsBagAdapter, and shows an empty panel when
 * there are none. curUserBag and curCount hold the choice, and updateWidget mirrors them in the
 * views. The send button checks the input, closes the sheet and passes the bag, count and message
 * to the OnMemoryClickListener. The mall row closes the sheet and opens MallFragment.
 */
package com.gallabex.park.pages.park.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.find.MallFragment;
import com.gallabex.park.pages.my.model.UserBag;
import com.gallabex.park.pages.park.adapter.PresentsBagAdapter;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MemoryBagDialog extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.rvGift)
    RecyclerView rvGift;

    @BindView(R.id.llDuration)
    LinearLayout llDuration;

    @BindView(R.id.rlCount)
    RelativeLayout rlCount;

    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.rlEdit)
    RelativeLayout rlEdit;

    @BindView(R.id.tvMemory)
    TextView tvMemory;

    @BindView(R.id.tvToMall)
    TextView tvToMall;

    @BindView(R.id.ivSub) ImageView ivSub;
    @BindView(R.id.ivAdd) ImageView ivAdd;
    @BindView(R.id.tvCount) TextView tvCount;
    @BindView(R.id.tvSku) TextView tvSku;
    @BindView(R.id.llRoot) LinearLayout llRoot;
    @BindView(R.id.rlEmpty) RelativeLayout rlEmpty;
    @BindView(R.id.rlToMall) RelativeLayout rlToMall;

    private ArrayList<UserBag> userBags;//用户的礼物包列表
    /**
     * Quantity to send. The minus button keeps it at 1 or more, the plus button caps it at the
     * chosen bag's goodsCount, and each bag tap resets it to 1.
     */
    private int curCount = 1;
    private UserBag curUserBag;//当前选择的礼物包
    private OnMemoryClickListener onMemoryClickListener;

    public interface OnMemoryClickListener{
        void onMemoryClick(UserBag userBag, int count, String content);
    }

    public void setOnMemoryClickListener(OnMemoryClickListener listener){
        this.onMemoryClickListener = listener;
    }

    public static MemoryBagDialog newInstance(ArrayList<UserBag> userBags){
        MemoryBagDialog dialog = new MemoryBagDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_BAG",userBags);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        super.initData();
        if(getArguments() != null){
            userBags = (ArrayList<UserBag>) getArguments().getSerializable("USER_BAG");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //设置默认选中
        if(userBags != null && userBags.size() > 0) {
            // Marks the first bag object itself as selected. The adapter gets a copy of the list
            // holding the same objects, so it sees this flag.
            userBags.get(0).isSelected = true;
            curUserBag = userBags.get(0);
            rlEmpty.setVisibility(View.GONE);
        }else {
            // With no bags nothing is chosen: sending then shows a toast, and the plus button
            // never raises the count.
            curUserBag = null;
            rlEmpty.setVisibility(View.VISIBLE);
        }
        PresentsBagAdapter presentsBagAdapter = new PresentsBagAdapter();
        presentsBagAdapter.setOnItemClickListener(this);
        rvGift.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        rvGift.setAdapter(presentsBagAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvGift,OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // Runs before the data is set. It shows the starting count of 1 and the first bag's SKU
        // name, or hides the SKU when there is no bag.
        updateWidget();
        presentsBagAdapter.setNewData(userBags != null ? Lists.newArrayList(userBags) : new ArrayList<UserBag>());
        tvMemory.setOnClickListener(this);
        rlToMall.setOnClickListener(this);
        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    /**
     * Copies curCount and curUserBag's SKU name into the views. Callers change those fields first,
     * then call this.
     */
    public void updateWidget(){
        tvCount.setText(String.valueOf(curCount));
        if(curUserBag != null){
            tvSku.setVisibility(View.VISIBLE);
            tvSku.setText(curUserBag.goodsSkuName);
        }else {
            tvSku.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_memory_bag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlToMall:
               dismiss();
               ViewUtil.startPage(MallFragment.newInstance());
                break;
            case R.id.ivSub:
                // Minus stops at 1: at 1 the tap returns without touching the view.
                if(curCount <= 1)  return;
                tvCount.setText(String.valueOf(--curCount));
                break;
            case R.id.ivAdd:
                if(curUserBag != null) {
                    // For example, with goodsCount 3 and curCount 3 the tap returns and the count
                    // stays 3. Without a chosen bag, the count is only redrawn.
                    if(curCount >= curUserBag.goodsCount) return;
                    curCount++;
                }
                tvCount.setText(String.valueOf(curCount));
                break;
            case R.id.tvMemory:
                String content = ViewUtil.getText(etContent);
                // The checks run in order, so an empty message is refused before a missing bag;
                // with neither, the user sees the message prompt.
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入留言");
                    return;
                }
                if(curUserBag == null) {
                    ToastUtils.showShort("请选择礼物");
                    return;
                }
                // With no listener set, the send tap does nothing and the sheet stays open.
                if(onMemoryClickListener != null){
                    dismiss();
                    onMemoryClickListener.onMemoryClick(curUserBag,curCount,content);
                }
                break;
            default:break;
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDlgWidth() {
         return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        // The height is taken from the root layout's current height instead of a fixed size.
        return llRoot.getHeight();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        UserBag item  = (UserBag) adapter.getItem(i);
        if(item == null) return;
        // Clears every bag's flag before marking the tapped one, so only that one stays selected.
        // The count resets to 1 so a cap from the previous bag cannot carry over.
        for (Object bag : adapter.getData()) {
            ((UserBag) bag).isSelected = false;
        }
        item.isSelected = true;
        curCount = 1;
        curUserBag = item;
        updateWidget();
        // Redraws every row so that both the old and the new selection marks update.
        adapter.notifyDataSetChanged();
    }
}
