/*
 * Stand-in for the store web API at MyConstant.BASE_URL, which cannot be reached here. It serves
 * cat_url_list.php, url_list.php and cat_url_image.php from store.json beside this file (the
 * items of the posted cat_id), and the PNG images in this folder that the data's URLs name. It
 * listens on loopback and answers requests sent to it as an HTTP proxy (absolute URLs): start()
 * points the JVM's http.proxyHost / http.proxyPort at it, so the app keeps its BASE_URL.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StoreServer {

    private static final File DIR = new File("stubs/server/store");

    public static HttpServer start() throws IOException {
        JsonObject data;
        try (FileReader reader = new FileReader(new File(DIR, "store.json"))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("cat_url_list.php")) {
                answer(exchange, data.get("categories"));
            } else if (name.equals("url_list.php")) {
                answer(exchange, data.get("offers"));
            } else if (name.equals("cat_url_image.php")) {
                JsonElement request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                String catId = request.getAsJsonObject().get("cat_id").getAsString();
                JsonArray items = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                        items.add(item);
                    }
                }
                answer(exchange, items);
            } else if (name.endsWith(".png") && new File(DIR, name).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(DIR, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        proxyTo(server);
        return server;
    }

    /** Sends the JVM's HTTP requests to this server as their proxy. */
    public static void proxyTo(HttpServer server) {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void answer(HttpExchange exchange, JsonElement list) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", list);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
