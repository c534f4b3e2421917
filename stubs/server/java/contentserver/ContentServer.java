package contentserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's content server, which cannot be had: serves the files under a data
 * folder (stubs/server/data: the API's JSON lists under api/, photo quotes under images/photo/,
 * audio under audio/) over HTTP on 127.0.0.1, and keeps the headers of each request it saw.
 */
public class ContentServer {
    public static final File DATA = new File("stubs/server/data");
    public final List<Headers> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Port 0 takes any free port. */
    public ContentServer(File root, int port) throws IOException {
        final String base = root.getCanonicalPath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestHeaders());
            File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(base + File.separator) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = Files.probeContentType(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points the app at this server: its API and images, and its audio. */
    public void useForApp() {
        System.setProperty("loa.server", "http://127.0.0.1:" + port() + "/");
        System.setProperty("loa.audio", "http://127.0.0.1:" + port() + "/audio/");
    }

    public void stop() {
        server.stop(0);
    }
}
