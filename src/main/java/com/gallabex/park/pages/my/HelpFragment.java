/*
 * Shows the help center as a list of question-and-answer entries, with a search box and a link to
 * suggestions. loadData requests the entries from CommonVM; the observer falls back to five
 * built-in entries when the result is null or empty, keeps the result in helpList and shows it.
 * The search listener filters helpList into the adapter without changing helpList itself, so
 * clearing the search brings every loaded entry back. The add link opens the login page when the
 * user is not logged in, and the suggestion list otherwise.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.adapter.HelpAdapter;
import com.gallabex.park.pages.my.model.HelpModel;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HelpFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {


    @BindView(R.id.rvHelp)
    RecyclerView rvHelp;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    public static HelpFragment newInstance(){
        return new HelpFragment();
    }

    /**
     * Created in initView; both the search listener and the load observer replace its data.
     */
    private HelpAdapter helpAdapter;
    /** The entries loaded last, which a search narrows. */
    private List<HelpModel> helpList = Lists.newArrayList();

    @Override
    protected void initData(View baseView,Bundle savedInstanceState) {
        super.initData(baseView,savedInstanceState);
        // Narrows the loaded entries to those whose question or answer holds the keyword; an
        // empty keyword shows them all.
        searchView.setOnSearchListener(keyword -> {
            // String.contains is case-sensitive: for the built-in entry whose title starts with
            // "Memo" and whose answer starts with "memo", either spelling matches, but "MEMO"
            // matches neither.
            List<HelpModel> found = Lists.newArrayList();
            for (HelpModel help : helpList) {
                if ((help.title != null && help.title.contains(keyword))
                        || (help.content != null && help.content.contains(keyword))) {
                    found.add(help);
                }
            }
            // Only the adapter gets the filtered list, so a later, wider keyword can still match
            // entries that this search left out.
            helpAdapter.setNewData(found);
        });
    }

    @Override
    protected void initView(View baseView,Bundle savedInstanceState) {
        super.initView(baseView,savedInstanceState);
        topBar.setTitle("帮助中心");
        topBar.showBlackBackIcon(getOnBackClickListener());
        helpAdapter = new HelpAdapter();
        rvHelp.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        rvHelp.setAdapter(helpAdapter);
        tvAdd.setOnClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(rvHelp,0);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Clears the loading dialog first, so the dialog closes even when the fallback list is
        // used.
        getViewModel().getCommonHelpLD().observe(this, helpModels -> {
            dismissTipDialog();
            List<HelpModel> data = Lists.newArrayList();
            if(helpModels==null || helpModels.isEmpty()){
                // Built-in FAQ entries when the server returns nothing
                data.add(new HelpModel("记忆公园为什么没有在线客服和客服热线?", "项目团队人员少，利用工作之余的时间，完成纪念公园的策划、立项、开发、测试、上线，也得到许多朋友和志愿者的协助才发展到今天，所以没有更多的人力财力提供在线客服和客服热线，请理解和帮助我们，如果有任何建议和问题请发送电子邮件到support@mail.example,我们将尽快回复您的来信。"));
                data.add(new HelpModel("记忆公园可以充值吗?", "请按照个人中心钱包内的指定方式进行充值,就可以兑换礼物参与记忆及活动,同时也欢迎参加我们的志愿者,及给我们捐助,让我们可以把记忆公园完善得更好。"));
                data.add(new HelpModel("Memo可以提币吗？", "memo暂时是记忆公园站内积分，不能提现到钱包。"));
                data.add(new HelpModel("登录密码忘记了如保解决？", "您可以在登录页面点击‘忘记密码’，然后重置‘登录密码’"));
                data.add(new HelpModel("账户已经绑定手机号，邮箱如何解绑手机号？", "APP还在持续开发当中，这一版本暂时不支持解绑手机号和邮箱验证，期待下一版本。"));
            }else{
                data.addAll(helpModels);
            }
            // Replaces the search source too, so searches always run over exactly the entries last
            // loaded.
            helpList = data;
            helpAdapter.setNewData(data);

        });

        showTipDialogForLoading();
        getViewModel().commonHelp();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }


    @Override
    public void setImmersionBar(){
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvAdd:
                // Users who are not logged in go to the login page; only logged-in users reach the
                // suggestion list.
                if(!CacheUtil.getLoginState()){
                    ViewUtil.startPage(LoginFragment.newInstance());
                }else{
                    ViewUtil.startPage(SuggestionListFragment.newInstance());
                }
                break;
        }
    }
}
