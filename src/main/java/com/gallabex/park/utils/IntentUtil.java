package com.gallabex.park.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gallabex.park.R;

/**
 * intent帮助类
 * 
 */
public class IntentUtil {

	/**
	 * 启动系统相册
	 * 
	 * @param requestCode
	 *            响应码
	 * @param obj
	 *            Activity or Fragment
	 */
	public static void startChoosePhoto(int requestCode, Object obj) {
		// Uses the default chooser title resource.
		startChoosePhoto(requestCode, R.string.s_choose_photo, obj);
	}

	/**
	 * 启动系统相册
	 * 
	 * @param requestCode
	 *            响应码
	 * @param titleId
	 *            标题内容
	 * @param obj
	 *            Activity or Fragment
	 */
	public static void startChoosePhoto(int requestCode, int titleId, Object obj) {
		startActivityForResult(Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE, "image/*", requestCode, titleId, obj);
	}

	/**
	 * 启动Activity获取返回结果
	 *
	 * @param action
	 *            动作
	 * @param category
	 *            类型
	 * @param type
	 *            类型
	 * @param requestCode
	 *            响应码
	 * @param titleId
	 *            标题内容
	 * @param obj
	 *            Activity or Fragment
	 */
	public static void startActivityForResult(String action,String category, String type, int requestCode, int titleId, Object obj) {
		Intent intent = new Intent(action);
		intent.addCategory(category);
		intent.setType(type);
		// The androidx Fragment is checked first. Any other object, including null, starts
		// nothing.
		if (obj instanceof Fragment) {
			Fragment fragment = (Fragment) obj;
			fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(titleId)), requestCode);
		} else if (obj instanceof Activity) {
			Activity activity = (Activity) obj;
			activity.startActivityForResult(Intent.createChooser(intent, activity.getString(titleId)), requestCode);
		}
	}
}
