/*
 * Stands in for the payment processor's servers: the card server of each region (getcard,
 * putpublickey), the balance servers (summary, economy summary), the catalogue (zebra.cgi) and
 * the processing servers (check, payment, status). A JDK HTTP server on 127.0.0.1 that takes the
 * app's requests as a proxy: start() sets http.proxyHost and http.proxyPort, so the app's hosts
 * (res/raw/urls.json, zebra.cgi, the catalogue's processor URLs) stay as written. Dealers come from
 * dealers.txt, the catalogue from catalogue.txt (both beside this file, read from the class path).
 * Answers of the balance and processing servers are "NAME=value\r\n" lines signed with the bank
 * key; requests to them must be signed with the key the dealer uploaded with putpublickey.
 */
package com.vallavik.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallavik.crypt.ShadowCrypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentServer {

	/** Serial of the bank key: line 1 of its public key text ("bank 5"), its code "0J0005". */
	public static final int BANK_SERIAL = 5;

	// ERROR= codes of the balance and processing answers
	static final int UNKNOWN_SESSION = 1, UNKNOWN_DEALER = 2, BAD_SIGNATURE = 3, BAD_AMOUNT = 4,
			NO_FUNDS = 5, SESSION_PAID = 6, BAD_REQUEST = 7;
	// RESULT= of a status answer: the transaction's state
	static final int DONE = 7;

	private static final Charset CP1251 = Charset.forName("windows-1251");

	static class Dealer {
		String userId, password, sd, ap, op, userKey;
		BigDecimal balance;
		Integer keyHandle; // the public key uploaded with putpublickey, opened
	}

	static class Transaction {
		Dealer dealer;
		String transId;
		int state;
	}

	private final Map<String, Dealer> dealers = new LinkedHashMap<String, Dealer>();
	private final Map<String, Transaction> transactions = new HashMap<String, Transaction>();
	/** "categories RU", "filter RU 17032", "operator RU 100" -> the section's text */
	private final Map<String, String> catalogue = new LinkedHashMap<String, String>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final String bankPublicKey;
	private final int bankKey;
	private int counter = 100000;
	private HttpServer server;

	public PaymentServer() {
		for (String line : read("dealers.txt").split("\n")) {
			String[] columns = line.trim().split("\\s+");
			if (columns.length == 7 && !columns[0].startsWith("#")) {
				Dealer dealer = new Dealer();
				dealer.userId = columns[0]; dealer.password = columns[1]; dealer.sd = columns[2]; dealer.ap = columns[3]; dealer.op = columns[4]; dealer.userKey = columns[5];
				dealer.balance = new BigDecimal(columns[6]);
				dealers.put(dealer.userId, dealer);
			}
		}
		String section = null;
		for (String line : read("catalogue.txt").split("\n")) {
			if (line.startsWith("== ")) {
				section = line.substring(3).trim();
				catalogue.put(section, "");
			} else if (section != null && !line.startsWith("#")) {
				catalogue.put(section, (catalogue.get(section) + "\n" + line).trim());
			}
		}
		String[] keys = ShadowCrypto.generateKeysInMemory("bank", BANK_SERIAL, 1024, "bank");
		bankPublicKey = keys[1];
		bankKey = ShadowCrypto.openSecretKeyInMemory(keys[0], "bank");
	}

	/** Listens on a free port of 127.0.0.1 and points the JVM's HTTP proxy at it. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** The bank public key text, as putpublickey sends it and bank key files hold it. */
	public String getBankPublicKey() {
		return bankPublicKey;
	}

	/** Keeps a dealer's public key as putpublickey does (for keys made outside sign-up). */
	public synchronized void putPublicKey(String userId, String publicKey) {
		dealers.get(userId).keyHandle = ShadowCrypto.openPublicKeyInMemory(publicKey, 0);
	}

	public synchronized BigDecimal getBalance(String ap) {
		return byAp(ap).balance;
	}

	public synchronized void setBalance(String ap, String balance) {
		byAp(ap).balance = new BigDecimal(balance);
	}

	public synchronized void setState(String session, int state) {
		transactions.get(session).state = state;
	}

	/** Each request taken so far, as "METHOD absolute-URI". */
	public List<String> getRequests() {
		return requests;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			// A proxy request names the host in its URI
			String host = uri.getHost();
			requests.add(exchange.getRequestMethod() + " http://" + host + uri.getRawPath()
					+ (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
			Map<String, String> query = params(uri.getRawQuery(), StandardCharsets.UTF_8);
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			String path = uri.getPath();
			if (!host.endsWith(".payments.example")) {
				answer(exchange, 404, "text/plain", "no such host".getBytes());
			} else if (host.equals("www.payments.example") && path.equals("/cgi-bin/zebra.cgi")) {
				answer(exchange, 200, "application/json;charset=UTF-8", zebra(query).getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/cgi-bin/card.cgi")) {
				answer(exchange, 200, "text/plain;charset=ISO-8859-1", card(query).getBytes(StandardCharsets.ISO_8859_1));
			} else if (path.matches("/cgi-bin/(summary|economy_summary|pay_check|pay|pay_status)\\.cgi")) {
				// BalanceRequest encodes the signed text as UTF-8, PaymentRequest as cp1251
				Charset charset = path.contains("summary") ? StandardCharsets.UTF_8 : CP1251;
				String message = params(body, charset).get("inputmessage");
				String reply = message == null ? "ERROR=" + BAD_REQUEST + "\r\n"
						: processing(path.substring(9, path.length() - 4), message.getBytes(CP1251));
				answer(exchange, 200, "text/plain;charset=windows-1251", ShadowCrypto.signArray(bankKey, reply.getBytes(CP1251)));
			} else {
				answer(exchange, 404, "text/plain", "not found".getBytes());
			}
		} catch (RuntimeException e) {
			answer(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** getcard and putpublickey of the region's card server. */
	private synchronized String card(Map<String, String> query) {
		Dealer dealer = dealers.get(query.get("UserID"));
		String error = dealer == null ? "1" : !dealer.password.equals(query.get("Password")) ? "2" : null;
		if ("getcard".equals(query.get("query"))) {
			if (error != null) {
				return "Error=" + error;
			}
			// KeyCardParser: Base64 fields; field 1 the user info lines, fields 2 to 4 SD, AP, OP
			String info = "Key card\r\nUser ID: " + dealer.userId + "\r\nUser key: " + dealer.userKey + "\r\n";
			return "Result=" + base64("0") + "&Info=" + base64(info) + "&SD=" + base64(dealer.sd)
					+ "&AP=" + base64(dealer.ap) + "&OP=" + base64(dealer.op);
		} else if ("putpublickey".equals(query.get("query"))) {
			if (error == null) {
				try {
					dealer.keyHandle = ShadowCrypto.openPublicKeyInMemory(query.get("key"), 0);
				} catch (RuntimeException e) {
					error = "3";
				}
			}
			// KeyCardParser.getPublicKey takes the URL-decoded field 2 after "PublicKey="
			return "Result=" + (error == null ? "0" : error) + "&PublicKey="
					+ encode(error == null ? bankPublicKey : "Error " + error, StandardCharsets.UTF_8);
		}
		return "Error=" + BAD_REQUEST;
	}

	/** The catalogue: cmd=get_category, cmd=get_op (ids_only=1: the ids; id=N: that operator). */
	private String zebra(Map<String, String> query) {
		String country = String.valueOf(query.get("country")).toUpperCase();
		if ("get_category".equals(query.get("cmd"))) {
			String categories = catalogue.get("categories " + country);
			return categories != null ? categories : "{\"categories\":[]}";
		}
		// With an AP, only the operators of its filter
		List<String> allowed = null;
		if (query.get("ap") != null) {
			allowed = new ArrayList<String>();
			for (String key : catalogue.keySet()) {
				List<String> words = List.of(key.split(" "));
				if (words.get(0).equals("filter") && words.get(1).equals(country) && words.contains(query.get("ap"))) {
					allowed = List.of(catalogue.get(key).split("\\s+"));
				}
			}
		}
		StringBuilder list = new StringBuilder();
		for (String key : catalogue.keySet()) {
			String[] words = key.split(" ");
			if (words[0].equals("operator") && words[1].equals(country)
					&& (allowed == null || allowed.contains(words[2]))
					&& (query.get("id") == null || query.get("id").equals(words[2]))) {
				list.append(list.length() > 0 ? "," : "").append("1".equals(query.get("ids_only")) ? words[2] : catalogue.get(key));
			}
		}
		return "{\"operators\":[" + list + "]}";
	}

	/** summary, economy_summary, pay_check, pay and pay_status: the answer's lines, unsigned. */
	private synchronized String processing(String name, byte[] signed) {
		Map<String, String> fields = fields(signed);
		String session = fields.get("SESSION");
		String tail = session != null ? "SESSION=" + session + "\r\n" : "";
		Dealer dealer = byAp(fields.get("AP"));
		if (dealer == null || fields.containsKey("SD") && !(dealer.sd.equals(fields.get("SD")) && dealer.op.equals(fields.get("OP")))) {
			return error(UNKNOWN_DEALER, tail);
		}
		if (dealer.keyHandle == null) {
			return error(BAD_SIGNATURE, tail);
		}
		try {
			// From here on only the lines that the dealer's key verifies count
			fields = fields(ShadowCrypto.verifyArray(dealer.keyHandle, signed));
		} catch (RuntimeException e) { // IPrivException: not signed with that key
			return error(BAD_SIGNATURE, tail);
		}
		if (name.endsWith("summary")) {
			boolean card = "1".equals(fields.get("CARDBALANCE"));
			if (name.equals("economy_summary") != card) {
				return error(BAD_REQUEST, tail);
			}
			return "ERROR=0\r\nREST=" + dealer.balance.setScale(2, RoundingMode.HALF_UP) + "\r\n";
		}
		if (session == null || session.isEmpty()) {
			return error(BAD_REQUEST, tail);
		}
		Transaction transaction = transactions.get(session);
		if (name.equals("pay_status")) {
			if (transaction == null || transaction.dealer != dealer) {
				return error(UNKNOWN_SESSION, tail);
			}
			return "ERROR=0\r\nRESULT=" + transaction.state + "\r\nTRANSID=" + transaction.transId + "\r\n" + tail;
		}
		if (transaction != null) {
			return error(SESSION_PAID, tail);
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(String.valueOf(fields.get("AMOUNT")));
		} catch (NumberFormatException e) {
			return error(BAD_AMOUNT, tail);
		}
		if (amount.signum() <= 0 || amount.scale() > 2) {
			return error(BAD_AMOUNT, tail);
		}
		if (amount.compareTo(dealer.balance) > 0) {
			return error(NO_FUNDS, tail);
		}
		String authCode = String.valueOf(++counter);
		if (name.equals("pay_check")) {
			return "ERROR=0\r\nRESULT=0\r\nAUTHCODE=" + authCode + "\r\n" + tail;
		}
		transaction = new Transaction();
		transaction.dealer = dealer;
		transaction.transId = String.valueOf(++counter);
		transaction.state = DONE;
		dealer.balance = dealer.balance.subtract(amount);
		transactions.put(session, transaction);
		return "ERROR=0\r\nRESULT=0\r\nAUTHCODE=" + authCode + "\r\nTRANSID=" + transaction.transId + "\r\n" + tail;
	}

	private static Map<String, String> fields(byte[] message) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String line : new String(message, CP1251).split("\r\n")) {
			int eq = line.indexOf('=');
			if (eq > 0) {
				fields.put(line.substring(0, eq), line.substring(eq + 1));
			}
		}
		return fields;
	}

	private static String error(int code, String tail) {
		return "ERROR=" + code + "\r\nRESULT=1\r\n" + tail;
	}

	private Dealer byAp(String ap) {
		for (Dealer dealer : dealers.values()) {
			if (dealer.ap.equals(ap)) {
				return dealer;
			}
		}
		return null;
	}

	private static Map<String, String> params(String text, Charset charset) {
		Map<String, String> params = new HashMap<String, String>();
		if (text != null) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), charset));
				}
			}
		}
		return params;
	}

	private static String encode(String text, Charset charset) {
		return URLEncoder.encode(text, charset);
	}

	private static String base64(String text) {
		return encode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String read(String name) {
		try (InputStream in = PaymentServer.class.getResourceAsStream(name)) {
			StringBuilder text = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = reader.readLine()) != null; ) {
				text.append(line).append('\n');
			}
			return text.toString();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + name, e);
		}
	}
}
