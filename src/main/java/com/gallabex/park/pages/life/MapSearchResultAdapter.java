/*
 * Row adapter for map search suggestions: each row shows the suggestion's key as the name and its
 * city and district as the location line.
 */
package com.gallabex.park.pages.life;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;

public class MapSearchResultAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {
    public MapSearchResultAdapter() {
        super(R.layout.list_item_map_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // City and district are joined with no separator and nulls are skipped; for example, a
        // city "A" with district "B" gives "AB", and both null gives an empty line.
        StringBuilder sb = new StringBuilder();
        if (item.city != null) {
            sb.append(item.city);
        }
        if (item.district != null) {
            sb.append(item.district);
        }
        helper.setText(R.id.tvName, item.key);
        helper.setText(R.id.tvCity, sb.toString());
    }
}
