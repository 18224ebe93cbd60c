/*
 * Reports whether location is switched on; either the GPS provider or the network provider being
 * enabled counts as on.
 */
package com.gallabex.park.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Gps开关判断帮助类
 * 
 */
public class GpsUtil {

	/**
	 * 返回Gps开关打开状态
	 *
	 * @param context
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager
				= (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// A device with only network location enabled still returns true.
		return gps || network;
	}
}
