// Stand-in for the app's server: serves measure.json and the images beside it and counts the clicks per sign. Run: java stubs/server/MeasureServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MeasureServer {
    public static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    public static int settingPort() throws IOException {
        Matcher port = Pattern.compile("localhost:(\\d+)").matcher(Files.readString(Paths.get("src/main/res/values/values.xml")));
        port.find();
        return Integer.parseInt(port.group(1));
    }

    public static HttpServer start(int port) throws IOException {
        byte[] measure = Files.readAllBytes(Paths.get("stubs/server/measure.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/measure", exchange -> {
            byte[] body = measure;
            if (exchange.getRequestURI().getPath().equals("/measure/click")) {
                Matcher sign = Pattern.compile("(?:^|&)sign=([^&]*)").matcher(exchange.getRequestURI().getQuery());
                String key = sign.find() ? sign.group(1) : "";
                System.out.println("click " + key + ": " + clicks.merge(key, 1, Integer::sum));
                body = "ok".getBytes();
            }
            send(exchange, "application/json; charset=utf-8", body);
        });
        server.createContext("/image/", exchange ->
                send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()))));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
        start(port);
        System.out.println("measure server on localhost:" + port);
    }
}
