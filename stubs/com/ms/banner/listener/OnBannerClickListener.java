// Stands in for ms.banner's OnBannerClickListener (com.ms.banner.listener).
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
