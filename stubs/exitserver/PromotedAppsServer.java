// Stand-in for the promoted-apps server behind NotUseActivity's exitUrl, which can't be had here.
// A POST to /exit/list.php answers {"data":[{"AppName","PkgName","AppIcon"}, ...]} built from
// apps.tsv beside this file (name, package and icon file, tab-separated); GET /icons/<file> serves
// the icons at the addresses it gives.
// Start: java stubs/exitserver/PromotedAppsServer.java <port> [data folder, default stubs/exitserver]
package exitserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromotedAppsServer {

    /** Starts the server on 127.0.0.1 at this port (0: any free port) over this data folder. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/exit/list.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String iconBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
            StringBuilder json = new StringBuilder("{\"data\":[");
            for (String line : Files.readAllLines(dataDir.resolve("apps.tsv"), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t");
                if (fields.length < 3) continue;
                if (json.charAt(json.length() - 1) == '}') json.append(',');
                json.append("{\"AppName\":").append(quote(fields[0]))
                        .append(",\"PkgName\":").append(quote(fields[1]))
                        .append(",\"AppIcon\":").append(quote(iconBase + fields[2])).append('}');
            }
            json.append("]}");
            send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            Path icon = dataDir.resolve("icons")
                    .resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/exitserver");
        HttpServer server = start(Integer.parseInt(args[0]), dataDir);
        System.out.println("Promoted-apps server on http://127.0.0.1:" + server.getAddress().getPort() + "/exit/list.php");
    }
}
