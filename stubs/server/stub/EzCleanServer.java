/*
 * Stand-in for the EzClean API server, which cannot be had here. It serves the cleaning services
 * listed in services.txt (id|title|icon|background) with a placeholder image for each picture from images/,
 * and takes the bookings that the app posts, on this machine's loopback only.
 * Run from the project's root: java stubs/server/stub/EzCleanServer.java [port, 8080 by default]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EzCleanServer {

    static final String[] REQUIRED = {"customer_name", "customer_mobile_no", "customer_address", "service_date_time"};

    public final List<Map<String, String>> bookings = new ArrayList<>();
    final List<String[]> services = new ArrayList<>();
    final HttpServer server;

    public EzCleanServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/stub/services.txt"))) {
            if (!line.isBlank()) {
                services.add(line.split("\\|"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/services", this::listServices);
        server.createContext("/api/booking", this::book);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void listServices(HttpExchange exchange) throws IOException {
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        List<String> data = new ArrayList<>();
        for (String[] s : services) {
            data.add(String.format("{\"id\":%s,\"title\":\"%s\",\"iconimage_url\":\"%s\",\"backgroundimage_url\":\"%s\"}",
                    s[0], s[1], images + s[2], images + s[3]));
        }
        send(exchange, "application/json", ("{\"success\":true,\"data\":[" + String.join(",", data) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    void book(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        boolean ok = "POST".equals(exchange.getRequestMethod())
                && services.stream().anyMatch(s -> s[0].equals(form.get("service_id")));
        for (String field : REQUIRED) {
            ok &= !form.getOrDefault(field, "").isBlank();
        }
        if (ok) {
            synchronized (bookings) {
                bookings.add(form);
            }
            System.out.println("Booking: " + form);
        }
        send(exchange, "application/json", ("{\"success\":" + ok + "}").getBytes(StandardCharsets.UTF_8));
    }

    void image(HttpExchange exchange) throws IOException {
        String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
        send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/server/stub/images", name)));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        EzCleanServer server = new EzCleanServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("EzClean API stand-in serving " + server.url());
    }
}
