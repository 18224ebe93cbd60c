/*
 * Shows a centered, fixed-size dialog that lists AuthGrade entries and reports the one tapped. The
 * list travels through the fragment arguments: newInstance stores it, initData reads it back or
 * falls back to an empty list, and initView hands a copy to an AuthLevelAdapter. A tap reaches
 * onItemClick, which closes the dialog and forwards the grade to the OnItemClickListener the
 * caller set.
 */
package com.gallabex.park.pages.park.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.park.adapter.AuthLevelAdapter;
import com.gallabex.park.pages.park.model.AuthGrade;
import com.gallabex.park.utils.DisplayUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

public class AuthLevelDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    private AuthLevelAdapter authLevelAdapter;

    @BindView(R.id.rvList) RecyclerView rvList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(AuthGrade authGrade);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    private List<AuthGrade>  authGradeList;

    /**
     * Stores the list in the fragment arguments under "TYPE". initData reads it back by the same
     * key, so the two must change together.
     */
    public static AuthLevelDialog newInstance(ArrayList<AuthGrade> authGradeList){
        AuthLevelDialog dialog = new AuthLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TYPE",authGradeList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments, an empty list is used instead.
        if(getArguments() != null){
            authGradeList = (List<AuthGrade>) getArguments().getSerializable("TYPE");
        }else {
            authGradeList = Lists.newArrayList();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        authLevelAdapter = new AuthLevelAdapter();
        authLevelAdapter.setOnItemClickListener(this);
        rvList.setAdapter(authLevelAdapter);
        // Gives the adapter a Guava copy, so changes the adapter makes to its own data leave
        // authGradeList untouched.
        authLevelAdapter.setNewData(Lists.newArrayList(authGradeList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auth_level;
    }

    @Override
    public int  getDlgWidth() {
        // Fixed 297 by 500 dp, converted to pixels.
        return DisplayUtil.dp2px(297);
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(500);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        AuthGrade item = (AuthGrade) adapter.getItem(pos);
        if (item == null) return;
        // With no listener set, the tap is ignored and the dialog stays open. Otherwise the dialog
        // closes before the listener receives the grade.
        if(onItemClickListener != null){
            dismiss();
            onItemClickListener.onItemClick(item);
        }
    }
}
