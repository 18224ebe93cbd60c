/*
 * Fills each list_item_country row with the country's name; the adapter keeps no state beyond the
 * data list held by BaseQuickAdapter.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.Country;

public class CountryAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public CountryAdapter() {
        super(R.layout.list_item_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, Country country) {
        holder.setText(R.id.tvName, country.name);
    }
}
