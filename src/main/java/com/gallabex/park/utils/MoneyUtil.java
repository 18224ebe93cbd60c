/*
 * Formats money amounts as yuan strings with a ￥ sign, comma grouping and two decimals, sums
 * string amounts, and limits an EditText to money input. The formatters and summers catch parse
 * failures and return "￥0.00" for null, empty or unparsable input instead of throwing.
 */
package com.gallabex.park.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 金额帮助类
 * 
 */
public final class MoneyUtil {
	private MoneyUtil() {
	}

	/**
	 * 将货币转化为标准格式
	 * 
	 * @param rmb
	 * @return
	 */
	public static String formatRMBByFen(Object rmb) {
		if (rmb == null)
			return "￥0.00";
		double d = 0;
		try {
			if (rmb instanceof Integer) {
				// The input is in fen, so dividing by 100 gives yuan: 123456 becomes 1234.56 and
				// formats as ￥1,234.56.
				d = ((Integer) rmb) * 1.0 / 100;
			} else if (rmb instanceof Float) {
				d = ((Float) rmb) * 1.0 / 100;
			} else if (rmb instanceof Double) {
				d = ((Double) rmb) * 1.0 / 100;
			} else if (rmb instanceof String) {
				String str = (String) rmb;
				// An empty string or ".00" returns ￥0.00 before parsing is attempted.
				if (TextUtils.isEmpty(str) || TextUtils.equals(str, ".00"))
					return "￥0.00";
				d = Double.parseDouble(str) / 100;
			}
			// Any type not matched above, such as Long, leaves d at 0 and formats as ￥0.00.
			return new DecimalFormat("￥,##0.00").format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "￥0.00";
	}

	/**
	 * 将货币转化为标准格式
	 * 
	 * @param rmb
	 * @return
	 */
	public static String formatRMB(Object rmb) {
		if (rmb == null) {
			return "￥0.00";
		}
		double d = 0;
		try {
			if (rmb instanceof Long) {
				// This method takes amounts already in yuan, so nothing is divided; Integer and
				// Float are not matched here and format as ￥0.00.
				d = (Long) rmb;
			} else if (rmb instanceof Double) {
				d = (Double) rmb;
			} else if (rmb instanceof String) {
				String str = (String) rmb;
				if (TextUtils.isEmpty(str) || TextUtils.equals(str, ".00"))
					return "￥0.00";
				d = Double.parseDouble(str);
			}
			return new DecimalFormat("￥,##0.00").format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "￥0.00";
	}

	/**
	 * 计算金额的和
	 * 
	 * @param rmbs
	 *            货币价格集合
	 * @return
	 */
	public static String calcTotal(String... rmbs) {
		if (rmbs == null || rmbs.length == 0)
			return "￥0.00";
		try {
			double total = 0.00;
			for (String item : rmbs) {
				// A null or non-numeric entry throws, and the catch turns the whole sum into ￥0.00
				// rather than skipping that entry.
				total += Double.parseDouble(item);
			}
			return new DecimalFormat("￥,##0.00").format(total);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "￥0.00";
	}

	/**
	 * 计算金额的和
	 * 
	 * @param rmbs
	 *            货币价格集合
	 * @return
	 */
	public static String calcTotal(List<String> rmbs) {
		if (rmbs == null || rmbs.size() == 0)
			return "￥0.00";
		try {
			double total = 0.00d;
			for (String item : rmbs) {
				total += Double.parseDouble(item);
			}
			return new DecimalFormat("￥,##0.00").format(total);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "￥0.00";
	}

	/**
	 * 设置金额的格式
	 * 
	 * @param editText
	 */
	public static void setMoneyFormat(final EditText editText) {

		if (editText == null)
			return;
		//只允许输入数字和小数点
		editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
		// The watcher rewrites the text inside onTextChanged, and each setText call runs the
		// watcher again on the new text.
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.toString().contains(".")) {
					// If a second dot is found after the first one, the last character of the text
					// is removed and the cursor is moved to the end.
					if (editText.getText().toString().indexOf(
							".", editText.getText().toString().indexOf(".") + 1) > 0) {
						editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
						editText.setSelection(editText.getText().toString().length());
					}
					// At most two digits may follow the dot: "1.234" has three, so it is cut to
					// "1.23".
					if ((s.length() - 1) - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// A lone dot becomes "0." with the cursor placed after it.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// A leading zero may only be followed by a dot, so "05" is cut back to "0".
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

}
