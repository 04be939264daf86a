package app.compat;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class PlaceholderUtils {
	public static final int defaultValue;
	
	static {
		defaultValue = 0;
		Pattern.compile("\\$\\{(.*?)\\}");
	}
	
	/**
	 * Returns null for a null or empty string, else the string itself.
	 *
	 * @param value
	 *            string to check.
	 * @return the value, or null if it is empty.
	 */
	public static String nullIfEmpty(String value) {
		// TextUtils.isEmpty treats null and length zero alike; whitespace-only strings are
		// returned unchanged.
		if (TextUtils.isEmpty(value)) {
			return null;
		} else {
			return value;
		}
	}
}
