package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers, JDK only, on 127.0.0.1. It answers from the files in stubs/data:
 * /register with register.json; /scan?f=..&s=.. with the rows of stocks.csv that pass every filter
 * of f (field_oN over N, field_uN under N), ordered by the signal s; /signals?type=..&status=..
 * with the rows of signals.csv of that type and status.
 * Run from the project's root: java stubs/server/standin/StandInServer.java [port]
 */
public class StandInServer {

    public static final int PORT = 8765;
    private static final Path DATA = Paths.get("stubs", "data");
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }

    /** Starts the server once; a port already served here is taken to be this server. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/register", exchange ->
                answer(exchange, new String(Files.readAllBytes(DATA.resolve("register.json")), StandardCharsets.UTF_8)));
        server.createContext("/scan", exchange -> answer(exchange, scan(query(exchange))));
        server.createContext("/signals", exchange -> answer(exchange, signals(query(exchange))));
        server.start();
    }

    static String scan(Map<String, String> query) throws IOException {
        List<String[]> rows = table("stocks.csv");
        String[] header = rows.remove(0);
        List<String[]> passed = new ArrayList<>();
        for (String[] row : rows) {
            if (passes(header, row, query.getOrDefault("f", ""))) {
                passed.add(row);
            }
        }
        // Signals: ta_topgainers by change down, ta_toplosers by change up, ta_mostactive by volume down.
        String s = query.getOrDefault("s", "");
        int key = column(header, s.equals("ta_mostactive") ? "volume" : "change");
        Comparator<String[]> order = Comparator.comparingDouble(r -> Double.parseDouble(r[key]));
        if (s.equals("ta_topgainers") || s.equals("ta_mostactive")) {
            passed.sort(order.reversed());
        } else if (s.equals("ta_toplosers")) {
            passed.sort(order);
        }
        return json(header, passed);
    }

    private static boolean passes(String[] header, String[] row, String f) {
        for (String filter : f.split(",")) {
            if (filter.isEmpty()) {
                continue;
            }
            int cut = filter.lastIndexOf('_');
            double value = Double.parseDouble(row[column(header, filter.substring(0, cut))]);
            double bound = Double.parseDouble(filter.substring(cut + 2));
            boolean over = filter.charAt(cut + 1) == 'o';
            if (over ? value <= bound : value >= bound) {
                return false;
            }
        }
        return true;
    }

    static String signals(Map<String, String> query) throws IOException {
        List<String[]> rows = table("signals.csv");
        String[] header = rows.remove(0);
        List<String[]> matched = new ArrayList<>();
        for (String[] row : rows) {
            if (row[column(header, "type")].equals(query.get("type"))
                    && row[column(header, "status")].equals(query.get("status"))) {
                matched.add(row);
            }
        }
        return json(header, matched);
    }

    private static int column(String[] header, String name) {
        return Arrays.asList(header).indexOf(name);
    }

    private static List<String[]> table(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    private static String json(String[] header, List<String[]> rows) {
        StringBuilder out = new StringBuilder("[");
        for (String[] row : rows) {
            out.append(out.length() > 1 ? ",{" : "{");
            for (int i = 0; i < header.length; i++) {
                out.append(i > 0 ? "," : "").append('"').append(header[i]).append("\":\"")
                        .append(row[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            out.append('}');
        }
        return out.append(']').toString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
