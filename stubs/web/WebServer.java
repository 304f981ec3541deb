/*
 * Stand-in for the vendor's web servers and the public-IP page, on this machine's ports 443 (TLS) and 80.
 * Reached through -Djdk.net.hosts.file=stubs/web/work/hosts and -Djavax.net.ssl.trustStore=stubs/web/work/truststore.p12.
 *   /install.aspx  the activation server: always refuses (count and maximum 9999, status REFUSED)
 *   /time.aspx     today's date, DDDdd/MM/yyyyDDD
 *   checkip.*      the address the request came from
 *   any other path a file of the folder given at the start (/UPGRADE/easyvoiceip.txt, /DOWNLOADS/...), else 404
 * Usage: java WebServer.java <folder> <keystore.p12> <password>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebServer {

	static Path m_folder;

	public static void main(String[] args) throws Exception {
		m_folder = Paths.get(args[0]).toAbsolutePath().normalize();
		char[] password = args[2].toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", WebServer::handle);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
		HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
		http.createContext("/", WebServer::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		System.out.println("web stand-in on ports 443 and 80, serving " + m_folder);
	}

	static void handle(HttpExchange ex) throws java.io.IOException {
		String sPath = ex.getRequestURI().getPath();
		String sHost = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
		byte[] body;
		int iStatus = 200;
		if (sPath.endsWith("/install.aspx")) {
			body = "CCC9999CCC MMM9999MMM SSSREFUSEDSSS".getBytes(StandardCharsets.UTF_8);
		} else if (sPath.endsWith("/time.aspx")) {
			body = ("DDD" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "DDD").getBytes(StandardCharsets.UTF_8);
		} else if (sHost.startsWith("checkip.")) {
			body = ("Current IP Address: " + ex.getRemoteAddress().getAddress().getHostAddress()).getBytes(StandardCharsets.UTF_8);
		} else {
			Path file = m_folder.resolve(sPath.substring(1)).normalize();
			if (file.startsWith(m_folder) && Files.isRegularFile(file)) {
				body = Files.readAllBytes(file);
			} else {
				iStatus = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		}
		System.out.println(iStatus + " " + sHost + sPath);
		ex.sendResponseHeaders(iStatus, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
