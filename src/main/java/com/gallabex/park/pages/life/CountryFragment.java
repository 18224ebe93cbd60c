/*
 * Shows a country list loaded through CommonVM and hands the tapped country back to whoever opened
 * the page. initView creates the adapter and makes this fragment its click handler. loadData
 * subscribes to the countries LiveData, shows a loading dialog and only then asks the view model
 * for the list; the observer closes the dialog and fills the adapter. A tap passes the Country to
 * the listener, if one is set, and then pops the page.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.adapter.CountryAdapter;
import com.gallabex.park.pages.life.model.Country;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

/**
 * 国家选择页
 */
public class CountryFragment extends BaseAppFragment<CommonVM> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned and cleared by CountryFragment_ViewBinding, which is why these fields are not
     * private.
     */
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Created in initView and filled by the countries observer registered in loadData.
     */
    private CountryAdapter countryAdapter;
    /**
     * May stay null; a tap then only closes the page.
     */
    private OnCountrySelectedListener onCountrySelectedListener;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static CountryFragment newInstance() {
        return new CountryFragment();
    }

    /**
     * Holds a single listener, so a later call replaces an earlier one.
     */
    public void setOnCountrySelectedListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("选择国家");
        topBar.showBlackBackIcon(getOnBackClickListener());

        countryAdapter = new CountryAdapter();
        countryAdapter.setOnItemClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        rvList.setAdapter(countryAdapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The dialog is dismissed before the null check, so a failed load still closes the dialog
        // and leaves the list unchanged.
        getViewModel().getCommonCountriesLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }
            countryAdapter.setNewData(result);
        });
        showTipDialogForLoading();
        getViewModel().commonCountries();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Country country = (Country) adapter.getItem(position);
        // A null item is ignored and the page stays open.
        if (country == null) {
            return;
        }
        if (onCountrySelectedListener != null) {
            onCountrySelectedListener.onCountrySelected(country);
        }
        // Pops only after the listener has run, so the caller receives the country before this
        // page closes.
        pop();
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }
}
