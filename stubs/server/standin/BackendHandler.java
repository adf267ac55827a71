/*
 * Stand-in for the app's backend (block lists, encrypted config, online keys, reports and events,
 * and the lookup of the caller's public address), which can't be had. Its answers come from a data
 * file (stubs/server/backend.json, or the file of -Dstandin.data) and the request; the config is
 * encrypted with the key of the app's settings (src/main/res/values/settings.xml, or the file of
 * -Dstandin.settings), the one the app decrypts with. It prints one line per request with its body.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Answers the paths under "/api/" in the app's envelope {code, message, data}. */
public final class BackendHandler implements HttpHandler {
    /** Every request line printed so far. */
    public static final List<String> received = new CopyOnWriteArrayList<>();
    private static JsonObject data;
    private final Gson gson = new Gson();

    /** Answers from this JSON instead of the data file (for tests); null goes back to the file. */
    public static synchronized void setData(String json) {
        data = json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) data = JsonParser.parseString(read("standin.data", "stubs/server/backend.json")).getAsJsonObject();
        return data;
    }

    /** The file of the system property, else the path relative to the project or its module. */
    private static String read(String property, String path) throws IOException {
        File file = new File(System.getProperty(property, path));
        if (!file.exists()) file = new File("..", path);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body;
        System.out.println("[backend] " + line);
        received.add(line);
        JsonObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring("/api/".length()), body,
                    exchange.getRemoteAddress().getAddress().getHostAddress());
        } catch (Exception e) {
            answer = envelope(500, e.toString(), null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private JsonObject answer(String path, String body, String caller) throws Exception {
        JsonObject d = data();
        switch (path) {
            case "bklist": {
                JsonObject lists = d.getAsJsonObject("lists").deepCopy();
                String html = d.get("policyHtml").getAsString();
                lists.addProperty("policy", "data:text/html;charset=utf-8;base64,"
                        + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
                return envelope(200, "ok", lists);
            }
            case "config": {
                String channel = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("app_info").get("channel").getAsString();
                JsonElement config = d.getAsJsonObject("configs").get(channel);
                if (config == null) return envelope(404, "no config for channel " + channel, null);
                JsonObject encrypted = new JsonObject();
                encrypted.addProperty("encryptedData", encrypt(config.toString()));
                return envelope(200, "ok", encrypted);
            }
            case "keys":
                return envelope(200, "ok", d.get("keys"));
            case "submit":
            case "event":
                return JsonParser.parseString(body).isJsonObject() ? envelope(200, "ok", null) : envelope(400, "no report", null);
            case "ip":
                return lookup(d.getAsJsonObject("ipCities"), caller);
            default:
                return envelope(404, "no such path: " + path, null);
        }
    }

    /** The caller's address with the place of the longest matching prefix in the data, as an IP portrait. */
    private static JsonObject lookup(JsonObject cities, String caller) {
        JsonObject place = new JsonObject();
        String best = null;
        for (Map.Entry<String, JsonElement> entry : cities.entrySet()) {
            if (caller.startsWith(entry.getKey()) && (best == null || entry.getKey().length() > best.length())) {
                best = entry.getKey();
                place = entry.getValue().getAsJsonObject().deepCopy();
            }
        }
        place.addProperty("ip", caller);
        JsonObject answer = envelope(200, "success", place);
        answer.addProperty("traceId", UUID.randomUUID().toString());
        return answer;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) answer.add("data", data);
        return answer;
    }

    /** Base64 of a random IV and the AES/CBC/PKCS5 cipher text, under the settings' config_key. */
    private static String encrypt(String text) throws Exception {
        Matcher key = Pattern.compile("<string name=\"config_key\"[^>]*>([^<]*)</string>")
                .matcher(read("standin.settings", "src/main/res/values/settings.xml"));
        if (!key.find()) throw new IOException("no config_key in the settings");
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.group(1).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }
}
