// Stand-in for the app's tide API servers (tides-api.example and www.app-site.example), which can't be had here: a
// small com.sun.net.httpserver program on 127.0.0.1. Every answer is computed from the request and the server's own
// station list, stations.csv beside this file (read from the working directory, or the file -Dtideserver.stations
// names):
//   GET /api/tidetimes?l=<station>&month=<1-12>&year=  the tides of every day of that month and of the next month's
//       first day, {"yyyy-MM-dd":[{"tide":"High","time":"HH:mm","level":"1.23 m"},...],...}, in the station's time zone,
//       from a plain semi-diurnal model: 12 h 25 min between high waters, phase and range from the station's position,
//       a spring-neap cycle of 14.77 days; levels in ft for US stations, m elsewhere. An unknown station is a 404.
//   GET /api/tidestations?lat=&lng=  up to five stations within 300 km, nearest first, with distance in km.
//   GET /api/locations?name=         the places (the stations) whose names contain the text, ignoring case.
// The app reaches it through the system property nordevo.api (see stubs/network/QueueFactory.java).
// Run: java -cp target/classes tideserver.TideServer [port]   (port 8089 by default)
package tideserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

public final class TideServer {
    static final long PERIOD_MILLIS = (12 * 60 + 25) * 60_000L;
    static final double SPRING_NEAP_MILLIS = 14.765 * 86_400_000L;

    static final class Station {
        final String[] fields;
        final double lat;
        final double lng;

        Station(String line) {
            this.fields = line.split(",");
            this.lat = Double.parseDouble(fields[3]);
            this.lng = Double.parseDouble(fields[4]);
        }

        String name() {
            return fields[1];
        }

        ZoneId zone() {
            return ZoneId.of(fields[5]);
        }

        // The time of a high water: a phase set by the position.
        long firstHighWater() {
            double phase = (lng + 180) / 360 + (lat + 90) / 180 * 0.37;
            return (long) ((phase - Math.floor(phase)) * PERIOD_MILLIS);
        }

        // Tidal range in metres at a time: larger away from the equator, larger at springs than at neaps.
        double range(long time) {
            double mean = 0.8 + 3.2 * Math.abs(Math.sin(Math.toRadians(lat)));
            return mean * (1 + 0.25 * Math.cos(2 * Math.PI * time / SPRING_NEAP_MILLIS));
        }

        String json(Integer distance) {
            return "{\"id\":" + fields[0] + ",\"name\":" + quote(fields[1]) + ",\"type\":" + quote(fields[2])
                    + ",\"lat\":" + lat + ",\"lng\":" + lng + ",\"tz\":" + quote(fields[5]) + ",\"country\":" + quote(fields[6])
                    + ",\"country_code\":" + quote(fields[7]) + (distance == null ? "" : ",\"distance\":" + distance) + "}";
        }
    }

    final List<Station> stations = new ArrayList<>();

    TideServer(List<String> lines) {
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                stations.add(new Station(line));
            }
        }
    }

    public static HttpServer start(int port) throws IOException {
        String file = System.getProperty("tideserver.stations", "stubs/tideserver/stations.csv");
        TideServer tides = new TideServer(Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", tides::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Tide server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/api/tidetimes":
                    body = tideTimes(query.get("l"), Integer.parseInt(query.get("month")), Integer.parseInt(query.get("year")));
                    break;
                case "/api/tidestations":
                    body = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")));
                    break;
                case "/api/locations":
                    body = places(query.getOrDefault("name", ""));
                    break;
                default:
                    body = null;
            }
        } catch (RuntimeException badRequest) {
            send(exchange, 400, "{\"error\":" + quote(String.valueOf(badRequest.getMessage())) + "}");
            return;
        }
        if (body == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            send(exchange, 200, body);
        }
    }

    String tideTimes(String name, int month, int year) {
        Station station = stations.stream().filter(s -> s.name().equals(name)).findFirst().orElse(null);
        if (station == null) {
            return null;
        }
        ZoneId zone = station.zone();
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate last = first.plusMonths(1);
        long from = first.atStartOfDay(zone).toInstant().toEpochMilli();
        long to = last.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long high = station.firstHighWater();
        // Half tides from the last one before the month: even steps are high waters, odd ones low waters.
        long step = Math.floorDiv(from - high, PERIOD_MILLIS / 2);
        double unit = "US".equals(station.fields[7]) ? 3.28084 : 1;
        double meanLevel = station.range(0) * 1.25 / 2 + 0.2;
        Map<LocalDate, StringJoiner> days = new java.util.LinkedHashMap<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            days.put(day, new StringJoiner(",", "[", "]"));
        }
        for (long time = high + step * (PERIOD_MILLIS / 2); time < to; step++, time = high + step * (PERIOD_MILLIS / 2)) {
            if (time < from) {
                continue;
            }
            boolean isHigh = Math.floorMod(step, 2) == 0;
            double level = (meanLevel + (isHigh ? 0.5 : -0.5) * station.range(time)) * unit;
            ZonedDateTime local = Instant.ofEpochMilli(time).atZone(zone);
            days.get(local.toLocalDate()).add("{\"tide\":\"" + (isHigh ? "High" : "Low") + "\",\"time\":\""
                    + local.format(DateTimeFormatter.ofPattern("HH:mm")) + "\",\"level\":\""
                    + String.format(Locale.US, "%.2f %s", level, unit == 1 ? "m" : "ft") + "\"}");
        }
        StringJoiner json = new StringJoiner(",", "{", "}");
        days.forEach((day, tides) -> json.add(quote(day.toString()) + ":" + tides));
        return json.toString();
    }

    String nearest(double lat, double lng) {
        StringJoiner json = new StringJoiner(",", "[", "]");
        stations.stream()
                .filter(s -> distanceKm(lat, lng, s) <= 300)
                .sorted(Comparator.comparingDouble(s -> distanceKm(lat, lng, s)))
                .limit(5)
                .forEach(s -> json.add(s.json((int) Math.round(distanceKm(lat, lng, s)))));
        return json.toString();
    }

    String places(String name) {
        StringJoiner json = new StringJoiner(",", "[", "]");
        String wanted = name.toLowerCase(Locale.ROOT);
        for (Station s : stations) {
            if (!wanted.isEmpty() && s.name().toLowerCase(Locale.ROOT).contains(wanted)) {
                json.add("{\"name\":" + quote(s.name()) + ",\"country\":" + quote(s.fields[6]) + ",\"latitude\":" + s.lat
                        + ",\"longitude\":" + s.lng + ",\"timezone\":" + quote(s.fields[5]) + ",\"geonameid\":" + s.fields[0] + "}");
            }
        }
        return json.toString();
    }

    static double distanceKm(double lat, double lng, Station s) {
        double dLat = Math.toRadians(s.lat - lat);
        double dLng = Math.toRadians(s.lng - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
