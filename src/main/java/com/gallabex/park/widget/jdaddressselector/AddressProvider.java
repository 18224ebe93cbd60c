/*
 * Source of address data for the three levels; each method may answer at once or later by calling
 * send on the given receiver.
 */
package com.gallabex.park.widget.jdaddressselector;

import com.gallabex.park.widget.jdaddressselector.model.City;
import com.gallabex.park.widget.jdaddressselector.model.County;
import com.gallabex.park.widget.jdaddressselector.model.Province;

import java.util.List;

/**
 * 地址数据来源，每一级的数据可以稍后（异步）通过 receiver 送回
 */
public interface AddressProvider {
    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver);

    interface AddressReceiver<T> {
        /**
         * AddressBottomDialog treats a null or empty list as having no further level and ends the
         * selection.
         */
        void send(List<T> data);
    }
}
