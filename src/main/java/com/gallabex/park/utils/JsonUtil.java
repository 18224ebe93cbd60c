package com.gallabex.park.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * gson帮助类
 * 
 */
public class JsonUtil {
	/** gson */
	private static Gson GSON;

	/**
	 * 获取Gson实例
	 * 
	 * @return
	 */
	public static Gson getInstance() {
		// Creates one shared Gson the first time it is needed. The second check inside the lock
		// stops two threads from both creating an instance.
		if (null == GSON) {
			synchronized (JsonUtil.class) {
				if (null == GSON) {
					GSON = new Gson();
				}
			}
		}
		return GSON;
	}

	/**
	 * 把obj转化为json
	 * 
	 * @param obj
	 * @return
	 */
	public static String toJson(Object obj) {
		return getInstance().toJson(obj);
	}

	/**
	 * 把json转化为T
	 * 
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		return getInstance().fromJson(json, clazz);
	}

	/**
	 * 把json转化为T
	 * 
	 * @param json
	 * @param type
	 * @return
	 */
	public static <T> T fromJson(String json, Type type) {
		return getInstance().fromJson(json, type);
	}
}
