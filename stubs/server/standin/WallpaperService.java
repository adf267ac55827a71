/*
 * Stand-in for the wallpaper service the gallery reads, which can't be had. Under "/wallpaper/":
 * "list?category=<key>&page=<n>" answers a page of image URLs of a category in the envelope
 * {code, message, data: {urls, hasMore}} (no URLs after the last page), and
 * "image/<key>/<index>.png" is that image, a plain PNG of one colour per category and index.
 * Categories, page size and counts come from the data file stubs/server/wallpapers.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class WallpaperService implements HttpHandler {
    private final JsonObject data;
    private final JsonArray categories;

    /** Reads the data file, from the project's folder or its app module's (where Maven runs the tests). */
    WallpaperService() throws IOException {
        System.setProperty("java.awt.headless", "true");
        File file = new File("stubs/server/wallpapers.json");
        if (!file.exists()) file = new File("..", file.getPath());
        data = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        categories = data.getAsJsonArray("categories");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        System.out.println("[wallpaper] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String path = exchange.getRequestURI().getPath().substring("/wallpaper/".length());
        try {
            if (path.equals("list")) {
                list(exchange);
            } else if (path.startsWith("image/")) {
                image(exchange, path.substring("image/".length()).split("/"));
            } else {
                send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject envelope = new JsonObject();
        int index = indexOf(query.get("category"));
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (index < 0 || page < 1) {
            envelope.addProperty("code", 400);
            envelope.addProperty("message", index < 0 ? "unknown category" : "bad page");
        } else {
            int size = data.get("pageSize").getAsInt();
            int count = categories.get(index).getAsJsonObject().get("count").getAsInt();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/wallpaper/image/" + query.get("category") + "/";
            JsonArray urls = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(count, page * size); i++) urls.add(base + i + ".png");
            JsonObject pageData = new JsonObject();
            pageData.add("urls", urls);
            pageData.addProperty("hasMore", page * size < count);
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "ok");
            envelope.add("data", pageData);
        }
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A solid colour: the hue tells the category, the brightness the image's index. */
    private void image(HttpExchange exchange, String[] parts) throws IOException {
        int category = parts.length == 2 ? indexOf(parts[0]) : -1;
        int count = category < 0 ? 0 : categories.get(category).getAsJsonObject().get("count").getAsInt();
        int index;
        try {
            index = parts[1].endsWith(".png") ? Integer.parseInt(parts[1].substring(0, parts[1].length() - 4)) : -1;
        } catch (RuntimeException e) {
            index = -1;
        }
        if (index < 0 || index >= count) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((float) category / categories.size(), 0.55f, 0.95f - 0.5f * index / count);
        Graphics2D canvas = picture.createGraphics();
        canvas.setColor(colour);
        canvas.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private int indexOf(String key) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getAsJsonObject().get("key").getAsString().equals(key)) return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
