/*
 * Stand-in for the sync server that SavedThings.SaveOnline posts to: a small HTTP server on
 * 127.0.0.1 that keeps the latest data per device id and answers what it stored.
 * Start: java ... SyncServer [port]; point the game at it with
 * -Dteenpatti.sync.url=http://127.0.0.1:PORT/teenpatti.php
 */
package com.garrinor.offlineteenpatti.desktop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SyncServer {
	private final Map<String, String> stored = new ConcurrentHashMap<String, String>();
	private final HttpServer server;

	public SyncServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The latest data stored for a device id, or null. */
	public String get(String deviceId) {
		return stored.get(deviceId);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String id = form.get("device_id");
		String data = form.get("data");
		int status = 400;
		String answer = "missing device_id or data";
		if ("POST".equals(exchange.getRequestMethod()) && id != null && data != null) {
			stored.put(id, data);
			status = 200;
			answer = "stored " + id + ": " + data;
		}
		System.out.println("sync " + exchange.getRequestMethod() + " -> " + answer);
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		new SyncServer(port).start();
		System.out.println("Sync server stand-in on http://127.0.0.1:" + port + "/teenpatti.php");
	}
}
