/*
 * Fetches a URL with a plain GET and returns the whole body as one UTF-8 string, read into memory
 * in 8 KB chunks.
 */
package id.flwi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	public static String get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			int status = conn.getResponseCode();
			// Any status of 400 or above becomes an IOException, so callers never receive an error
			// page's body.
			if (status >= 400)
				throw new IOException("HTTP " + status + " for " + url);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} finally {
			// Runs on success and on every failure alike.
			conn.disconnect();
		}
	}
}
