/*
 * Stand-in for the publisher's auth server (RepeatabilityTest.php and the real-name page index.html, port 9090),
 * which can't be had here. It keeps in memory the devices verified so far, with their age, and speaks HTTPS with a
 * self-signed certificate for the code's two host names, made afresh by the JDK's keytool.
 * Runs alone: java stubs/authserver/AuthServer.java [port]
 */
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class AuthServer {
	private final Map<String, Integer> ages = new ConcurrentHashMap<>();
	private final SSLContext context = selfSigned();
	private final HttpsServer server;

	public AuthServer(int port) throws IOException {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/RepeatabilityTest.php", this::check);
		server.createContext("/index.html", this::page);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	// For a client in this JVM: one that trusts this server's certificate
	public SSLSocketFactory getSocketFactory() {
		return context.getSocketFactory();
	}

	public void stop() {
		server.stop(0);
	}

	// POST sku, deviceNo: the device's age when it is verified
	private void check(HttpExchange exchange) throws IOException {
		Integer age = ages.get(decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getOrDefault("deviceNo", ""));
		answer(exchange, "application/json", age != null
			? "{\"respCode\":\"0000\",\"userAge\":\"" + age + "\"}"
			: "{\"respCode\":\"1001\",\"userAge\":\"0\"}");
	}

	// GET ?sku=&deviceNo=: the form; POST name, idNo, deviceNo: verifies the device
	private void page(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			String query = exchange.getRequestURI().getRawQuery();
			answer(exchange, "text/html", formPage(decode(query == null ? "" : query).getOrDefault("deviceNo", ""), ""));
			return;
		}
		Map<String, String> values = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String deviceNo = values.getOrDefault("deviceNo", "");
		String idNo = values.getOrDefault("idNo", "");
		LocalDate birth;
		try {
			birth = idNo.length() == 18 ? LocalDate.parse(idNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE) : null;
		} catch (DateTimeParseException e) {
			birth = null;
		}
		if (values.getOrDefault("name", "").isEmpty() || birth == null) {
			answer(exchange, "text/html", formPage(deviceNo, "<p>请填写姓名和18位身份证号</p>"));
			return;
		}
		ages.put(deviceNo, Period.between(birth, LocalDate.now()).getYears());
		answer(exchange, "text/html", "<html><body><p>认证成功</p><script>java.toNews('success');</script></body></html>");
	}

	private static String formPage(String deviceNo, String message) {
		return "<html><head><meta charset=\"utf-8\"></head><body>" + message
			+ "<form method=\"post\" action=\"index.html\"><input type=\"hidden\" name=\"deviceNo\" value=\"" + deviceNo + "\">"
			+ "<p>姓名 <input name=\"name\"></p><p>身份证号 <input name=\"idNo\" maxlength=\"18\"></p>"
			+ "<p><button type=\"submit\">提交</button></p></form></body></html>";
	}

	private static SSLContext selfSigned() throws IOException {
		char[] password = "authserver".toCharArray();
		Path store = Files.createTempDirectory("authserver").resolve("auth.p12");
		try {
			Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-keystore", store.toString(), "-storepass", new String(password), "-alias", "auth",
				"-keyalg", "EC", "-dname", "CN=auth.service.example",
				"-ext", "SAN=dns:auth.service.example,dns:authorization.example").inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			KeyStore keys = KeyStore.getInstance(store.toFile(), password);
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagers.init(keys);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			return context;
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		} finally {
			Files.deleteIfExists(store);
			Files.delete(store.getParent());
		}
	}

	private static Map<String, String> decode(String encoded) {
		Map<String, String> values = new HashMap<>();
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static void answer(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		AuthServer server = new AuthServer(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
		System.out.println("auth server stand-in on https://127.0.0.1:" + server.getPort());
	}
}
