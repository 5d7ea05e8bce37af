// Stand-in for the site's content API server; the app reaches it as an HTTP proxy.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {
	private final JSONObject data;
	private final HttpServer server;

	public ApiServer(JSONObject data, int port) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static JSONObject load(File file) throws IOException, JSONException {
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	public static void main(String[] args) throws Exception {
		ApiServer s = new ApiServer(load(new File("stubs/api-data.json")), Integer.parseInt(args[0]));
		System.out.println("port " + s.getPort());
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery(), name = path.substring(path.lastIndexOf('/') + 1), body = "";
		int status = 200;
		try {
			synchronized (data) {
				if (name.equals("api_get_available_categories.php")) {
					LinkedHashSet<String> cats = new LinkedHashSet<String>();
					JSONArray a = data.getJSONArray("articles");
					for (int i = 0; i < a.length(); i++)
						cats.add(a.getJSONObject(i).getString("category"));
					body = new JSONArray(cats).toString();
				} else if (name.equals("api_get_common_by_category.php")) {
					String cat = "";
					for (String p : String.valueOf(query).split("&"))
						if (p.startsWith("cat="))
							cat = URLDecoder.decode(p.substring(4), "UTF-8");
					body = pick("articles", cat, "title", "publish_date", "category", "full_url", "image_url", "snippet", "java_time");
				} else if (name.equals("api_get_quotes.php")) {
					body = pick("quotes", null, "category", "name", "quote_en", "clean_en", "quote_id");
				} else if (name.equals("api_get_wordloves.php")) {
					body = pick("words", null, "word_id", "title", "author", "snippet", "full_url");
				} else
					status = 404;
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private String pick(String array, String cat, String... keys) throws JSONException {
		JSONArray a = data.getJSONArray(array), out = new JSONArray();
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i), c = new JSONObject();
			if (cat != null && !cat.equals(o.optString("category")))
				continue;
			for (String k : keys)
				c.put(k, o.opt(k));
			out.put(c);
		}
		return out.toString();
	}
}
