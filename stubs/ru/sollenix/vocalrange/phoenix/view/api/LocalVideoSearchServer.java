// Stand-in for the video search server behind YoutubeApi (https://functions.example/searchVideos),
// which can't be reached here. A small local HTTP server answering GET /searchVideos?platform=android&q=
// from the list of videos below, in the JSON shape YoutubeResponse reads. The host (RunApp, the tests)
// starts it and points the app at it through the system property App.createYoutubeApi reads.
package ru.sollenix.vocalrange.phoenix.view.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Answers GET /searchVideos from the fixed list of thirty videos below rather than from a live
 * video search. A request without a q parameter gets a 400 reply. Otherwise the reply holds only
 * the videos whose titles share the most lowercase letter-or-digit words with q, so a query that
 * shares no word with any title gets an empty items array.
 */
public final class LocalVideoSearchServer {

    /** The system property holding the base URL of YoutubeApi (read by App.createYoutubeApi). */
    public static final String BASE_URL_PROPERTY = "vocalrange.youtubeApiBaseUrl";

    /** Video id and title of every video the server knows. */
    private static final String[][] VIDEOS = {
            {"f71GhroKonu", "Anna Vale, The Vale - Morning Light (Official Music Video)"},
            {"JmslcgNL0_i", "Anna Vale, The Vale - Blue River (Official Music Video)"},
            {"oPND0zfeskF", "Mira Sol - Paper Boats (Official Music Video)"},
            {"Qikg12Hkxtk", "Mira Sol - Silver Rain (Official Music Video)"},
            {"Adr4Zhq74nW", "Greta Holm, Northwind - City of Glass (Official Music Video)"},
            {"2_2UMqj60t7", "Greta Holm, Northwind - Old Road (Official Music Video)"},
            {"fSru26pBviz", "Lucia Mar - Quiet Harbour (Official Music Video)"},
            {"TVwm3JZ9wFC", "Lucia Mar - Lanterns (Official Music Video)"},
            {"EO48JxaLIYk", "Irina Vetrova, Vetrova - Falling North (Official Music Video)"},
            {"kAUSpU91Cky", "Irina Vetrova, Vetrova - Open Sky (Official Music Video)"},
            {"-rXR3bP28Da", "Chloe Brun - Autumn Letters (Official Music Video)"},
            {"UipQd4YH3Kl", "Chloe Brun - Stone Garden (Official Music Video)"},
            {"W3t_fFrvdk6", "Tom Reyes, Reyes Band - Midnight Train (Official Music Video)"},
            {"5AnSp0WDeLh", "Tom Reyes, Reyes Band - Wild Orchard (Official Music Video)"},
            {"Yh0pgPG9wOM", "Marco Lupo - Harbour Bells (Official Music Video)"},
            {"axf1eoEjAUP", "Marco Lupo - Golden Field (Official Music Video)"},
            {"eTDUCGVLoAv", "Oleg Bass, Deep River - Summer Window (Official Music Video)"},
            {"mHf64oWZuE_", "Oleg Bass, Deep River - Snow Dance (Official Music Video)"},
            {"YQqRcfxp_78", "Jan Kowal - Distant Shore (Official Music Video)"},
            {"2Zg0r-DNbSA", "Jan Kowal - Little Star (Official Music Video)"},
            {"T9IyUXLUIXK", "Pierre Lune, Lune - Red Kite (Official Music Video)"},
            {"BgwWvHiTwDZ", "Pierre Lune, Lune - Winter Song (Official Music Video)"},
            {"v5ll9OpxT0w", "Hans Tief - Open Window (Official Music Video)"},
            {"_boP8jz-bqs", "Hans Tief - Green Hills (Official Music Video)"},
            {"1f8k5sswIDR", "Sam Reed, Reed & Co - Salt and Honey (Official Music Video)"},
            {"TQp0QTYe9A_", "Sam Reed, Reed & Co - Tin Roof (Official Music Video)"},
            {"31Ayyb9I4Uv", "Ada Stern - Evening Tide (Official Music Video)"},
            {"cCLMUF1-Jws", "Ada Stern - Velvet Night (Official Music Video)"},
            {"pm9e9MOLXF_", "Ben Archer - Iron Bridge (Official Music Video)"},
            {"9yms-dEKDfM", "Ben Archer - Long Road Home (Official Music Video)"},
    };

    private static HttpServer server;

    private LocalVideoSearchServer() {
    }

    /**
     * Starts the server once (on 127.0.0.1, a free port) and sets the base URL property to it.
     * Returns the base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/searchVideos", LocalVideoSearchServer::handle);
            server.start();
        }
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String q = null;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("q")) {
                    q = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        if (q == null) {
            reply(exchange, 400, "{\"error\":\"missing q\"}");
            return;
        }
        JsonArray items = new JsonArray();
        for (String[] video : search(q)) {
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", video[0]);
            JsonObject medium = new JsonObject();
            medium.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/thumbnails/" + video[0] + ".jpg");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video[1]);
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        reply(exchange, 200, body.toString());
    }

    /**
     * The videos whose titles hold the most words of the query (at least one), in list order.
     * "The+Vale+Morning+Light" finds that one song; "Mira+Sol+null+official+music+video" finds
     * Mira Sol's videos.
     */
    private static List<String[]> search(String query) {
        Set<String> words = words(query);
        int best = 0;
        List<String[]> found = new ArrayList<>();
        for (String[] video : VIDEOS) {
            Set<String> matched = words(video[1]);
            matched.retainAll(words);
            if (matched.size() > best) {
                best = matched.size();
                found.clear();
            }
            if (best > 0 && matched.size() == best) {
                found.add(video);
            }
        }
        return found;
    }

    private static Set<String> words(String s) {
        Set<String> words = new HashSet<>(Arrays.asList(s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
