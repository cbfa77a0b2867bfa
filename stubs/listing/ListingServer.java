package listing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the on-duty listing page (Constants.URL_BASE_ANKARA), an outside site that can't be
 * reached here. On the page's path it serves one element of class "list-group-item  col-md-4" per
 * line of a text file of entries, HTML-escaped, read at each request. It answers absolute-URI
 * requests, so a client reaches it as its HTTP proxy on this machine's loopback address.
 */
public class ListingServer {

    private final HttpServer server;

    public ListingServer(Path entries) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/NobetModulu/Nobet", exchange -> {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>\n");
            for (String entry : Files.readAllLines(entries, StandardCharsets.UTF_8)) {
                if (!entry.isBlank()) {
                    page.append("<div class=\"list-group-item  col-md-4\">").append(escape(entry)).append("</div>\n");
                }
            }
            byte[] body = page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public String getHost() {
        return server.getAddress().getHostString();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
