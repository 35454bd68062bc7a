// Stand-in for the pay server: serves the product list from stubs/payserver/products.json and answers
// prepay requests with an unsigned Alipay order string; start() binds 127.0.0.1 on a free port.
package stubs.payserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PayServer {
    private final File productsFile;
    private final AtomicLong orderNo = new AtomicLong(System.currentTimeMillis());
    private HttpServer server;

    public PayServer() {
        this(new File("stubs/payserver/products.json"));
    }

    public PayServer(File productsFile) {
        this.productsFile = productsFile;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/product/list", exchange -> {
            JsonObject data = new JsonObject();
            data.add("product_list", products());
            reply(exchange, 10000, "ok", data);
        });
        server.createContext("/pay/prepay", this::prepay);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void prepay(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String token = form.get("access_token");
        if (token == null || token.isEmpty()) {
            reply(exchange, 1001, "token invalid", null);
            return;
        }
        if (!"0".equals(form.get("pay_type"))) {
            reply(exchange, 1005, "pay type not supported", null);
            return;
        }
        for (JsonElement e : products()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(form.get("product_id"))) {
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", String.valueOf(orderNo.incrementAndGet()));
                biz.addProperty("total_amount", p.get("price").getAsString());
                biz.addProperty("subject", p.get("product_name").getAsString());
                String order = "app_id=" + encode(form.get("appid")) + "&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content=" + encode(biz.toString());
                reply(exchange, 10000, "ok", new JsonPrimitive(order));
                return;
            }
        }
        reply(exchange, 1004, "product not found", null);
    }

    private JsonArray products() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(productsFile.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static void reply(HttpExchange exchange, int status, String msg, JsonElement data) throws IOException {
        JsonObject jo = new JsonObject();
        jo.addProperty("status", status);
        jo.addProperty("msg", msg);
        if (data != null) {
            jo.add("data", data);
        }
        byte[] bytes = jo.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String encode(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
