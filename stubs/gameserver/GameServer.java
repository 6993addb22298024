/*
 * Stand-in for the game's server (not part of this project): a small HTTP server on this machine
 * that answers the SDK's JSON calls. It holds each game's config (ad channel, ad app id and reward
 * unit id under a game id and app key), signs users in with a new token each time, stands in for
 * billing (it answers unpaid), creates and updates ad orders and keeps the role reports.
 * Every call must carry a known app key.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GameServer {

    private final Map<String, JSONObject> games = new HashMap<>();
    private final Set<String> orders = new HashSet<>();
    private final JSONArray roles = new JSONArray();
    private int nextId = 1;
    private HttpServer server;

    public void addGame(String gameId, String appKey, int channelId, String appId, String codeId) throws JSONException {
        games.put(appKey, new JSONObject().put("gameId", gameId).put("channelId", channelId)
                .put("appId", appId).put("codeId", codeId));
    }

    /** Starts on a free port of this machine and returns the base address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The role reports received so far. */
    public synchronized JSONArray roles() {
        return roles;
    }

    /** Billing stand-in: no payment is ever taken here. */
    protected boolean paid(JSONObject order) {
        return false;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject game = games.get(request.optString("appKey"));
            answer = game == null ? null : answer(exchange.getRequestURI().getPath(), game, request);
            if (answer == null) {
                status = 403;
                answer = new JSONObject().put("msg", "refused");
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Returns null for a call that is refused. */
    private JSONObject answer(String path, JSONObject game, JSONObject request) throws JSONException {
        switch (path) {
            case "/config":
                return game.getString("gameId").equals(request.optString("gameId")) ? game : null;
            case "/login":
                return new JSONObject().put("userId", "u" + nextId++).put("token", UUID.randomUUID().toString());
            case "/pay":
                return new JSONObject().put("status", paid(request) ? "paid" : "unpaid");
            case "/order/create":
                if (!game.getString("appId").equals(request.optString("appId"))
                        || !game.getString("codeId").equals(request.optString("codeId"))) {
                    return null;
                }
                String orderId = "ad" + nextId++;
                orders.add(orderId);
                return new JSONObject().put("adOrderId", orderId);
            case "/order/update":
                return orders.contains(request.optString("adOrderId"))
                        ? new JSONObject().put("adOrderId", request.getString("adOrderId")) : null;
            case "/role":
                roles.put(request);
                return new JSONObject();
            default:
                return null;
        }
    }
}
