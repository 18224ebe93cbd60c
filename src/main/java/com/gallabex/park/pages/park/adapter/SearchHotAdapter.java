/*
 * Lists popular search words from SearchHistory items.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.SearchHistory;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {
    public SearchHotAdapter() {
        super(R.layout.list_item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.tvSearch, item.word);
        // The hot icon shows only when hotValue is 1000 or more, so 999 hides it.
        helper.setGone(R.id.ivHotNum, item.hotValue >= 1000);
    }
}
