// Stand-in for the lending platform's server (not the real one): answers the app's /app/*.do calls from a small in-memory store seeded from stubs/server/data/*.json and serves stubs/server/files/; no real lending, settlement or escrow.
package stub;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

public class LendingServer implements HttpHandler {

	/** 一个接口: 由请求和存储算出应答 */
	public interface Api {
		JsonElement answer(Req req) throws Exception;
	}

	/** 请求: 表单/查询参数, 以及其中 JSON 形式的 auth 与 info */
	public static class Req {
		public Map<String, String> params = new HashMap<String, String>();
		public JsonObject auth;
		public JsonObject info;

		public String info(String key) {
			return info != null && info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString() : null;
		}

		public String uid() {
			return auth != null && auth.has("uid") && !auth.get("uid").isJsonNull() ? auth.get("uid").getAsString() : null;
		}

		/** auth 中 uid 的用户, 没有则 null */
		public JsonObject user() {
			return find("users", "id", String.valueOf(uid()));
		}
	}

	public static final String DIR = "stubs/server/";
	private static final Map<String, Api> APIS = new HashMap<String, Api>();
	/** 存储: 由 seed.json 读入, 只在内存里改 */
	public static JsonObject data;
	/** 经明文 http 来过的路径 */
	public static final Set<String> plain = new HashSet<String>();
	/** 测试用: 路径 → 状态码; 这些路径答一页 HTML 出错页, 像网关出错 */
	public static final Map<String, Integer> broken = new HashMap<String, Integer>();
	private static boolean started;

	/** 每个 JVM 启动一次; 端口已被本 JVM 另一个类加载器占用时, 用正在运行的那个 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		// data/ 下每个 .json 文件的各个表合在一起
		data = new JsonObject();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(DIR + "data"), "*.json")) {
			for (Path f : files) {
				JsonObject part = JsonParser.parseReader(new InputStreamReader(new FileInputStream(f.toFile()), StandardCharsets.UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : part.entrySet()) {
					data.add(e.getKey(), e.getValue());
				}
			}
		}
		UserApi.register(APIS);
		InvestApi.register(APIS);
		DebtApi.register(APIS);
		AccountApi.register(APIS);
		CardApi.register(APIS);
		MoreApi.register(APIS);
		// 在 hosts 文件给这些名字的地址上监听
		InetAddress address = InetAddress.getByName("www.lending.example");
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
			http.createContext("/", new LendingServer());
			http.start();
			HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
			KeyStore keys = KeyStore.getInstance("PKCS12");
			char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
			keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore").replace("trust.p12", "server.p12")), pass);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", new LendingServer());
			https.start();
		} catch (BindException e) {
			System.out.println("lending stand-in: already running (" + e.getMessage() + ")");
		}
	}

	/** 短信发件箱: 不发出本机, 记在这里 (同一 JVM 的各类加载器共用) */
	@SuppressWarnings("unchecked")
	public static List<String> outbox() {
		Properties p = System.getProperties();
		synchronized (p) {
			if (!p.containsKey("lending.outbox")) {
				p.put("lending.outbox", new ArrayList<String>());
			}
			return (List<String>) p.get("lending.outbox");
		}
	}

	@Override
	public void handle(HttpExchange ex) {
		String path = ex.getRequestURI().getPath();
		int code = 200;
		byte[] body;
		String type = "application/json; charset=UTF-8";
		try {
			Path file = Paths.get(DIR + "files", path).normalize();
			Api api = APIS.get(path);
			if (!(ex instanceof HttpsExchange)) {
				plain.add(path);
			}
			if (broken.containsKey(path)) {
				code = broken.get(path);
				body = "<html><body>Service Unavailable</body></html>".getBytes(StandardCharsets.UTF_8);
				type = "text/html";
			} else if (api == null && !path.endsWith(".do") && file.startsWith(DIR + "files") && Files.isRegularFile(file)) {
				body = Files.readAllBytes(file);
				type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
			} else if (api == null) {
				code = 404;
				body = json(fail("未知请求: " + path));
			} else {
				Req req = new Req();
				parse(ex.getRequestURI().getRawQuery(), req.params);
				parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), req.params);
				req.auth = object(req.params.get("auth"));
				req.info = object(req.params.get("info"));
				synchronized (APIS) {
					// 带 auth 的请求须是已知用户
					body = json(req.auth != null && req.user() == null ? fail("用户不存在") : api.answer(req));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = json(fail("服务器错误: " + e));
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, body.length);
			ex.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ex.close();
	}

	private static void parse(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	// 客户端有的用单引号写 JSON ({code:'android'}), 宽松解析
	private static JsonObject object(String s) {
		if (s == null) {
			return null;
		}
		JsonReader reader = new JsonReader(new java.io.StringReader(s));
		reader.setLenient(true);
		JsonElement e = JsonParser.parseReader(reader);
		return e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	private static byte[] json(JsonElement e) {
		return new Gson().toJson(e).getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** 成功应答: error 为字符串 "-1" */
	public static JsonObject ok(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("error", "-1");
		o.addProperty("msg", msg);
		return o;
	}

	public static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("error", "1");
		o.addProperty("msg", msg);
		return o;
	}

	public static JsonArray list(String name) {
		return data.getAsJsonArray(name);
	}

	/** 表 name 中 key 字段等于 value 的第一条, 没有则 null */
	public static JsonObject find(String name, String key, String value) {
		for (JsonElement e : list(name)) {
			JsonElement v = e.getAsJsonObject().get(key);
			if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** 各表中属于某用户的条目 */
	public static JsonArray of(String name, String uid) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list(name)) {
			if (String.valueOf(uid).equals(e.getAsJsonObject().get("uid").getAsString())) {
				out.add(e);
			}
		}
		return out;
	}

	/** 第 curPage 页 (从 1 起, 缺省 1) 的条目副本 */
	public static JsonArray slice(JsonArray all, String curPage, int size) {
		int page = curPage == null ? 1 : Integer.parseInt(curPage);
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
			out.add(all.get(i).deepCopy());
		}
		return out;
	}

	/** app 读的日期对象: {time: 毫秒数} */
	public static JsonObject time(long ms) {
		JsonObject t = new JsonObject();
		t.addProperty("time", String.valueOf(ms));
		return t;
	}

	/** 把 o 中形如 "yyyy-MM-dd HH:mm:ss" 的 key 字段换成日期对象 */
	public static void date(JsonObject o, String key) throws Exception {
		o.add(key, time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.get(key).getAsString()).getTime()));
	}

	/** 分页应答 {error:"-1", pageBean:{page:[...], totalPageNum}} */
	public static JsonObject page(JsonArray rows) {
		JsonObject pageBean = new JsonObject();
		pageBean.add("page", rows);
		pageBean.addProperty("totalPageNum", "1");
		JsonObject o = ok("查询成功");
		o.add("pageBean", pageBean);
		return o;
	}
}
