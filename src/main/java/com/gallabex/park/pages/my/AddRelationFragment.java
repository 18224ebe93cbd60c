/*
 * Form for linking one memorial to another with a relation label and a remark that is not checked.
 * The source memorial id comes from the arguments. Tapping rlUser opens SearchResultFragment,
 * whose selection callback stores the picked memorial id and shows its name. tvAdd checks that a
 * memorial was picked and a relation was typed, then sends a RelationRequest through CommonVM. On
 * a non-null reply the observer in loadData shows a toast, calls the ActionListener and pops the
 * page.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.listener.ActionListener;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.park.SearchResultFragment;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 功能：添加人物关系
 */
public class AddRelationFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.etRelation)
    EditText etRelation;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Keeps -1 when no arguments are present, and that value is then sent as is in the request.
     */
    private long memorialId = -1L;
    /**
     * Null until a memorial is picked in SearchResultFragment; tvAdd refuses a null or
     * non-positive value.
     */
    private Long relationMemorialId;
    /**
     * Optional; notified after a successful add, before the page pops.
     */
    private ActionListener actionListener;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public static AddRelationFragment newInstance(long memorialId) {
        AddRelationFragment addRelationFragment = new AddRelationFragment();

        Bundle bundle = new Bundle();
        // This key has to match the one read back in initData.
        bundle.putLong("MEMORIAL_ID", memorialId);
        addRelationFragment.setArguments(bundle);

        return addRelationFragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("人物关系");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvAdd.setOnClickListener(this);
        rlUser.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);

        // The dialog is dismissed first so it closes even for a null reply, which is otherwise
        // ignored.
        getViewModel().getMemorialRelationAddLD().observe(this, relation -> {
            dismissTipDialog();

            if (relation == null) {
                return;
            }

            ToastUtils.showShort("添加成功");

            if (actionListener != null) {
                actionListener.onComplete();
            }

            pop();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlUser:
                // Opened with an empty keyword and false. Each time the callback runs, the first
                // memorial in the list replaces any earlier choice, and the other entries are
                // ignored.
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", false);
                searchResultFragment.setOnSelectedListener(memorialLsit -> {
                    SimpleMemorial simpleMemorial = memorialLsit.get(0);
                    relationMemorialId = simpleMemorial.memorialId;
                    tvUser.setText(simpleMemorial.name);
                });
                ViewUtil.startPage(searchResultFragment);
                break;
            case R.id.tvAdd:
                // Checks run in order, first the memorial choice and then the relation text, and
                // the first failure shows a toast and sends nothing. For example, a
                // relationMemorialId of 0 fails here even when a relation has been typed.
                if (relationMemorialId == null || relationMemorialId <= 0) {
                    ToastUtils.showShort("请选择记忆谱姓名");
                    return;
                }

                String relation = ViewUtil.getText(etRelation);
                // The remark is read but not validated, so it may be empty.
                String remark = ViewUtil.getText(etRemark);
                if (TextUtils.isEmpty(relation)) {
                    ToastUtils.showShort("请输入关系");
                    return;
                }

                // The dialog is shown only after validation passes, so a rejected form never
                // leaves it open.
                showTipDialogForLoading();

                RelationRequest relationRequest = new RelationRequest();
                relationRequest.memorialId = memorialId;
                relationRequest.relation = relation;
                relationRequest.relationMemorialId = relationMemorialId;
                relationRequest.remark = remark;
                getViewModel().memorialRelationAdd(relationRequest);
                break;
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_relation;
    }
}
