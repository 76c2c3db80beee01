// Stand-in for the app's API server, its manual server and the map geocoder: one small HTTP
// server on this machine. Users, articles, settings and districts come from seed.json beside it;
// uploads, password changes and repair requests are kept in memory while it runs.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class RadiationServer {
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Readings per device id: minute (epoch seconds) to uSv/h. */
    private final Map<Integer, TreeMap<Long, Double>> readings = new HashMap<>();
    private final List<JsonObject> repairs = new ArrayList<>();

    public RadiationServer(String seedFile) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server, or returns null if the port is taken, e.g. by a running one. */
    public static HttpServer start(int port) throws IOException {
        RadiationServer server = new RadiationServer("stubs/src/standin/seed.json");
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return null;
        }
        http.createContext("/", server::handle);
        http.start();
        return http;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/file/doc/ProductManual.pdf")) {
            body = manual();
            type = "application/pdf";
        } else if (path.equals("/geocoder")) {
            body = geocoder(ex.getRequestURI().getQuery()).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/")) {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                buf.write(b);
            }
            JsonObject req = gson.fromJson(buf.toString("UTF-8"), JsonObject.class);
            JsonObject answer = new JsonObject();
            answer.addProperty("DT", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            try {
                answer.addProperty("Code", api(path.substring(5), req == null ? new JsonObject() : req,
                        sessions.get(ex.getRequestHeaders().getFirst("Guid")), answer));
            } catch (RuntimeException e) {
                answer.addProperty("Code", 205);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonObject user(String key, String value) {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), key).equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject device(JsonObject user, int id) {
        for (JsonElement d : user.getAsJsonArray("DeviceList")) {
            if (d.getAsJsonObject().get("Id").getAsInt() == id) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** Answers one API call into answer and returns its code, as Uitl/NetWork/Code.java maps them. */
    private int api(String call, JsonObject req, JsonObject me, JsonObject answer) {
        if (call.equals("users/login") || call.equals("users/initpwd") || call.equals("users/checkuser")) {
            JsonObject user = user("Account", str(req, "Account"));
            if (user == null) {
                return 901;
            }
            if (call.equals("users/checkuser")) {
                return 200;
            }
            if (call.equals("users/initpwd")) {
                if (!str(user, "Pwd").isEmpty() || str(req, "Pwd").length() < 6) {
                    return 900;
                }
                user.addProperty("Pwd", str(req, "Pwd"));
                return 200;
            }
            if (str(user, "Pwd").isEmpty()) {
                return 902;
            }
            String pwd = new String(Base64.getMimeDecoder().decode(str(req, "Pwd")), StandardCharsets.UTF_8).trim();
            if (!pwd.equals(str(user, "Pwd"))) {
                return 903;
            }
            String guid = UUID.randomUUID().toString();
            sessions.put(guid, user);
            answer.addProperty("Guid", guid);
            JsonObject data = user.deepCopy();
            data.remove("Pwd");
            answer.add("Data", data);
            return 200;
        }
        if (call.equals("article/queryall") || call.equals("article/get")) {
            return articles(call, req, answer);
        }
        if (me == null) {
            return 401;
        }
        switch (call) {
            case "users/getuserinfo": {
                if (req.get("Id").getAsInt() != me.get("Id").getAsInt()) {
                    return 900;
                }
                TreeMap<Long, Double> mine = userReadings(me);
                JsonObject data = me.deepCopy();
                data.remove("Pwd");
                data.addProperty("MonitorDays", days(mine).size());
                // The app divides this by 100 and by 60: the sum of the minute readings in hundredths of uSv/h.
                data.addProperty("MonitorTotalRadiation", mine.isEmpty() ? "0" : String.valueOf(Math.round(dose(mine.values()) * 6000)));
                answer.add("Data", data);
                return 200;
            }
            case "users/editpwd":
                if (!str(req, "Account").equals(str(me, "Account"))) {
                    return 900;
                }
                if (!str(req, "PwdOld").equals(str(me, "Pwd"))) {
                    return 904;
                }
                if (str(req, "Pwd").length() < 6) {
                    return 205;
                }
                me.addProperty("Pwd", str(req, "Pwd"));
                return 200;
            case "radiantdata/realtdata":
            case "radiantdata/syndata": {
                JsonObject device = device(me, req.get("DeviceId").getAsInt());
                if (device == null) {
                    return 900;
                }
                device.addProperty("Electricity", str(req, "Electricity"));
                long now = System.currentTimeMillis() / 1000 / 60 * 60;
                TreeMap<Long, Double> list = readings.computeIfAbsent(device.get("Id").getAsInt(), k -> new TreeMap<>());
                if (call.endsWith("realtdata")) {
                    // The app reads RealRadiantData as an int: hundredths of uSv/h.
                    device.addProperty("RealRadiantData", Math.round(req.get("RealRadiant").getAsDouble() * 100));
                    list.put(now, req.get("RealRadiant").getAsDouble());
                    return 200;
                }
                // One value per minute in hundredths, the last one at SynTimespan; zeros are gaps.
                JsonArray values = req.getAsJsonArray("RadiantDataList");
                long end = req.has("SynTimespan") ? req.get("SynTimespan").getAsLong() / 60 * 60 : now;
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i).getAsDouble() != 0) {
                        list.put(end - (values.size() - 1 - i) * 60L, values.get(i).getAsDouble() / 100);
                    }
                }
                return 200;
            }
            case "radiantdata/syntotaluserdata":
            case "radiantdata/syntotaldaydata":
                return history(call, req, me, answer);
            case "common/GetSetting":
                if (!seed.getAsJsonObject("settings").has(str(req, "SettingKey"))) {
                    return 205;
                }
                answer.addProperty("Data", str(seed.getAsJsonObject("settings"), str(req, "SettingKey")));
                return 200;
            case "userapply/Add":
                if (str(req, "Contacts").isEmpty() || str(req, "ContactsPhone").isEmpty()
                        || device(me, req.get("DeviceId").getAsInt()) == null) {
                    return 205;
                }
                req.addProperty("Id", repairs.size() + 1);
                req.addProperty("UsersId", me.get("Id").getAsInt());
                repairs.add(req);
                answer.addProperty("Data", repairs.size());
                return 200;
            default:
                return 201;
        }
    }

    private int articles(String call, JsonObject req, JsonObject answer) {
        JsonArray list = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            if (call.equals("article/get") ? str(article, "Id").equals(str(req, "Id"))
                    : str(article, "CategoryType").equals(str(req, "QueryType"))) {
                list.add(article);
            }
        }
        if (call.equals("article/get")) {
            if (list.size() == 0) {
                return 205;
            }
            answer.add("Data", list.get(0));
            return 200;
        }
        int index = Integer.parseInt(str(req, "PageIndex")), size = Integer.parseInt(str(req, "PageSize"));
        if (index < 1 || size < 1) {
            return 205;
        }
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            page.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", list.size());
        data.add("List", page);
        answer.add("Data", data);
        return 200;
    }

    private TreeMap<Long, Double> userReadings(JsonObject user) {
        TreeMap<Long, Double> all = new TreeMap<>();
        for (JsonElement d : user.getAsJsonArray("DeviceList")) {
            all.putAll(readings.getOrDefault(d.getAsJsonObject().get("Id").getAsInt(), new TreeMap<>()));
        }
        return all;
    }

    /** Dose in uSv of one-minute readings in uSv/h. */
    private static double dose(Iterable<Double> rates) {
        double sum = 0;
        for (double r : rates) {
            sum += r / 60;
        }
        return sum;
    }

    private static TreeMap<String, List<Double>> days(TreeMap<Long, Double> readings) {
        TreeMap<String, List<Double>> days = new TreeMap<>();
        for (Map.Entry<Long, Double> e : readings.entrySet()) {
            days.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd").format(new Date(e.getKey() * 1000)), k -> new ArrayList<>()).add(e.getValue());
        }
        return days;
    }

    /** Per-hour minute lists, or per-day totals, of the user's readings in [StartTimeSpan, EndTimeSpan). */
    private int history(String call, JsonObject req, JsonObject me, JsonObject answer) {
        if (!str(req, "UserId").equals(str(me, "Id"))) {
            return 900;
        }
        long start = Long.parseLong(str(req, "StartTimeSpan")), end = Long.parseLong(str(req, "EndTimeSpan"));
        if (end <= start) {
            return 205;
        }
        TreeMap<Long, Double> span = new TreeMap<>(userReadings(me).subMap(start, end));
        JsonArray list = new JsonArray();
        JsonObject data = new JsonObject();
        if (call.endsWith("syntotaldaydata")) {
            for (Map.Entry<String, List<Double>> day : days(span).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("DtStr", day.getKey());
                o.addProperty("TotalRadiant", dose(day.getValue()));
                o.addProperty("TotalRadiantTemp", dose(day.getValue()));
                list.add(o);
            }
            data.add("TotalRadiantDataList", list);
        } else {
            TreeMap<Long, String[]> hours = new TreeMap<>();
            for (Map.Entry<Long, Double> e : span.entrySet()) {
                String[] minutes = hours.computeIfAbsent(e.getKey() / 3600 * 3600, k -> new String[60]);
                minutes[(int) (e.getKey() % 3600 / 60)] = String.valueOf(e.getValue());
            }
            for (Map.Entry<Long, String[]> hour : hours.entrySet()) {
                JsonObject o = new JsonObject();
                JsonArray minutes = new JsonArray();
                List<Double> values = new ArrayList<>();
                for (String m : hour.getValue()) {
                    minutes.add(m == null ? "0" : m);
                    values.add(m == null ? 0 : Double.parseDouble(m));
                }
                o.addProperty("Dt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(hour.getKey() * 1000)));
                o.addProperty("SumMonitorTotalRadiation", String.format("%.2f", dose(values)));
                o.add("MinuteList", minutes);
                o.add("HourList", new JsonArray());
                list.add(o);
            }
            data.add("RandiantDataList", list);
        }
        answer.add("Data", data);
        return 200;
    }

    /** The nearest seeded district to "lat,lng". */
    private JsonObject geocoder(String query) {
        JsonObject answer = new JsonObject();
        String location = query == null ? "" : query.replaceAll(".*location=([^&]*).*", "$1");
        String[] parts = location.split(",");
        try {
            double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
            JsonObject best = null;
            for (JsonElement d : seed.getAsJsonArray("districts")) {
                JsonObject o = d.getAsJsonObject();
                // Picks the nearest district by plain degree distance among the seeded ones only,
                // so even a point far from all of them gets a district, where a real geocoder
                // resolves the actual place.
                if (best == null || Math.hypot(o.get("lat").getAsDouble() - lat, o.get("lng").getAsDouble() - lng)
                        < Math.hypot(best.get("lat").getAsDouble() - lat, best.get("lng").getAsDouble() - lng)) {
                    best = o;
                }
            }
            JsonObject result = new JsonObject(), component = new JsonObject();
            component.addProperty("district", str(best, "district"));
            result.add("addressComponent", component);
            answer.addProperty("status", "OK");
            answer.add("result", result);
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_PARAMETERS");
        }
        return answer;
    }

    /** A one-page PDF that shows the seeded manual text. */
    private byte[] manual() {
        String text = str(seed, "manual").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
