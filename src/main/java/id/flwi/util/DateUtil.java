/*
 * Formats an epoch-millisecond timestamp as text with a SimpleDateFormat pattern, in the default
 * time zone.
 */
package id.flwi.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String TimeStampToDateString(Long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
