/*
 * Parses a float from text and returns 0 when the text is empty or cannot be parsed.
 */
package com.bralarex.app.framework.util;

public class ParseUtil {
	public static float parseFloat(String parse) {
		float f = 0f;
		if (!StringUtil.isEmpty(parse)) {
			try {
				f = Float.parseFloat(parse);
			} catch (Exception e) {
			}
		}
		return f;
	}
}
