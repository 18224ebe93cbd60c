/*
 * Throttles clicks using static fields shared by all callers: the last clicked id and the time of
 * its last accepted click.
 */
package com.gallabex.park.utils;

import com.gallabex.park.system.AppConstants;

/**
 * 防止重复点击
 * 
 */
public class NoDoubleClickUtil {

	/**
	 * 按钮ID
	 */
	private static int mId = -1;
	/**
	 * 首次点击的时间
	 */
	private static long mFirstClickTime = 0L;

	public static boolean checkDoubleClick(final int id) {
		long clickTime = System.currentTimeMillis();
		// 第一次按下或当前点击的按钮不是上次点击的按钮
		if (mId == -1 || mId != id) {
			// 按钮ID赋值
			mId = id;
			// 记录当前时间
			mFirstClickTime = clickTime;
			return true;
		}
		// 2次点击按钮之间的点击间隔不能少于300毫秒
		if (clickTime - mFirstClickTime > AppConstants.Number.NO_DOUBLE_CLICK_TIME) {
			// The interval restarts only on accepted clicks, so repeated taps on the same id stay
			// rejected until it has passed.
			mFirstClickTime = clickTime;
			return true;
		}
		return false;
	}
}
