/*
 * Stand-in for the Instagram and Facebook servers the app's Retrofit interfaces (network/) call: a
 * sign-in and media service is not rebuilt, so this is a small HTTP server on this machine that
 * does their work from its own store. Its login gives a user's access token, which also serves
 * once as an authorization code; it trades a code it issued for an access token, answers the token's user, pages the user's media and serves the media's bytes; errors
 * come in the Graph API's {"error": {...}} shape, code 190 for a bad or expired token. Runs and
 * tests point the base-URL settings (system properties clickfree.instagram_auth_url,
 * clickfree.instagram_graph_url, clickfree.facebook_graph_url) at url().
 */
package graphserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GraphServer {
    private final String appId;
    private final String appSecret;
    private final String redirectUrl;
    private final int pageSize;
    private final HttpServer server;
    private final Map<String, String> usernames = new HashMap<>();
    private final Map<String, List<String>> mediaOfUser = new HashMap<>();
    private final Map<String, byte[]> mediaBytes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private int nextId = 1000;

    /** A server for the app registered with these settings; lists page by pageSize unless asked for a limit. */
    public GraphServer(String appId, String appSecret, String redirectUrl, int pageSize) throws IOException {
        this.appId = appId;
        this.appSecret = appSecret;
        this.redirectUrl = redirectUrl;
        this.pageSize = pageSize;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String addUser(String username) {
        String id = String.valueOf(nextId++);
        usernames.put(id, username);
        mediaOfUser.put(id, new ArrayList<>());
        return id;
    }

    public synchronized String addMedia(String userId, byte[] bytes) {
        String id = String.valueOf(nextId++);
        mediaBytes.put(id, bytes);
        mediaOfUser.get(userId).add(id);
        return id;
    }

    /** An access token of the user's, as a session already holds. */
    public synchronized String token(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * What the login screen hands the app for the user: an access token of the user's, valid on the
     * Graph endpoints until it expires, which the app's fresh login also trades once as its code.
     */
    public synchronized String login(String userId) {
        String token = token(userId);
        codes.put(token, userId);
        return token;
    }

    public synchronized void expire(String token) {
        expired.add(token);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        try {
            if ("POST".equals(exchange.getRequestMethod()) && Arrays.equals(path, new String[]{"oauth", "access_token"})) {
                exchangeCode(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.length == 2 && path[0].equals("media")) {
                byte[] bytes = mediaBytes.get(path[1]);
                if (bytes == null) throw new GraphError(404, 100, "Unknown media " + path[1]);
                send(exchange, 200, "image/jpeg", bytes);
            } else {
                String userId = user(query.get("access_token"));
                if (path.length == 1) {
                    check(userId, path[0]);
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("id", userId);
                    user.put("username", usernames.get(userId));
                    json(exchange, 200, fields(user, query));
                } else if (path.length == 2 && path[0].equals("me") && path[1].equals("media")) {
                    json(exchange, 200, page(userId, query, false, "v1.0/" + userId + "/media"));
                } else if (path.length == 3 && path[0].equals("v1.0") && path[2].equals("media")) {
                    check(userId, path[1]);
                    json(exchange, 200, page(userId, query, false, "v1.0/" + userId + "/media"));
                } else if (path.length == 2 && path[1].equals("photos")) {
                    check(userId, path[0]);
                    json(exchange, 200, page(userId, query, true, "v5.0/" + userId + "/photos"));
                } else if (path.length == 3 && path[0].equals("v5.0") && path[2].equals("photos")) {
                    check(userId, path[1]);
                    json(exchange, 200, page(userId, query, true, "v5.0/" + userId + "/photos"));
                } else {
                    throw new GraphError(404, 100, "Unknown path " + exchange.getRequestURI().getPath());
                }
            }
        } catch (GraphError e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", e.getMessage());
            error.put("type", "OAuthException");
            error.put("code", e.code);
            json(exchange, e.status, Map.of("error", error));
        }
    }

    private void exchangeCode(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!appId.equals(form.get("app_id")) || !appSecret.equals(form.get("app_secret"))) {
            throw new GraphError(400, 101, "Invalid app id or secret");
        }
        if (!"authorization_code".equals(form.get("grant_type")) || !redirectUrl.equals(form.get("redirect_uri"))) {
            throw new GraphError(400, 100, "Invalid grant type or redirect uri");
        }
        String userId = codes.remove(String.valueOf(form.get("code")));
        if (userId == null) throw new GraphError(400, 100, "Invalid or used authorization code");
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", token(userId));
        token.put("user_id", userId);
        json(exchange, 200, token);
    }

    private String user(String token) {
        String userId = tokens.get(token);
        if (userId == null) throw new GraphError(400, 190, "Invalid OAuth access token");
        if (expired.contains(token)) throw new GraphError(400, 190, "Error validating access token: Session has expired");
        return userId;
    }

    /** A token reads its own user's data only ("me" or the user's id). */
    private static void check(String userId, String id) {
        if (!id.equals("me") && !id.equals(userId)) throw new GraphError(400, 100, "Unsupported get request for " + id);
    }

    /** One page of the user's media from the "after" cursor, in Instagram's or Facebook's shape. */
    private Map<String, Object> page(String userId, Map<String, String> query, boolean facebook, String nextPath) {
        List<String> ids = mediaOfUser.get(userId);
        int from = query.containsKey("after") ? Integer.parseInt(query.get("after")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : pageSize;
        int to = Math.min(ids.size(), from + limit);
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : ids.subList(Math.min(from, to), to)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            if (facebook) {
                // Each Facebook image entry here has only a source, without the height and width
                // the Graph API also gives.
                item.put("images", List.of(Map.of("source", url() + "media/" + id)));
            } else {
                // Every item is reported as an IMAGE, where Instagram also returns VIDEO and
                // CAROUSEL_ALBUM for such media.
                item.put("media_type", "IMAGE");
                item.put("media_url", url() + "media/" + id);
            }
            data.add(fields(item, query));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", data);
        Map<String, Object> paging = new LinkedHashMap<>();
        // The cursors here are plain offsets into the user's media list, read back as integers,
        // unlike the Graph API's opaque cursor strings.
        paging.put("cursors", Map.of("before", String.valueOf(from), "after", String.valueOf(to)));
        if (to < ids.size()) {
            paging.put("next", url() + nextPath + "?limit=" + limit + "&after=" + to);
        }
        page.put("paging", paging);
        return page;
    }

    /** Keeps the requested fields only, when the request names them. */
    private static Map<String, Object> fields(Map<String, Object> all, Map<String, String> query) {
        if (!query.containsKey("fields")) return all;
        all.keySet().retainAll(Arrays.asList(query.get("fields").split(",")));
        return all;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class GraphError extends RuntimeException {
        final int status;
        final int code;

        GraphError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
