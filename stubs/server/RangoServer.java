/*
 * RangoServer: a local stand-in for the app's PHP backend, which can't be had here.
 *
 * A small HTTP server (JDK only: com.sun.net.httpserver) that answers every "API/...php" path the
 * app's screens call through its Retrofit interface (APIInterface), form-encoded or multipart in, JSON out with the
 * keys the app's Gson models read. All state is in memory; the catalogue (service categories,
 * job categories, property types, vendors and their offers, job postings, properties) is read at
 * start from seed.tsv next to this file. OTPs "sent by SMS" are printed to the console as
 * "OTP for <mobile>: <otp>", and push tokens received as "FCM token for <mobile>: <token>".
 * Uploaded profile photos are served back under GET .../API/uploads/<file>.
 *
 * Requests are matched on the path from "API/" on, whatever prefix comes before (the app's base
 * URL may be e.g. http://127.0.0.1:8080/admin/). Paths shared by several calls are told apart by
 * the "action" field. Unknown path/action: 404.
 *
 * Run:   java stubs/server/RangoServer.java [port]        (default 8080; binds 127.0.0.1)
 * Tests: RangoServer s = RangoServer.start(0); ... s.port() ... s.stop();
 * The seed file is taken from the system property rango.seed, else found next to this source
 * file, else at stubs/server/seed.tsv or seed.tsv under the working directory.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class RangoServer {

    static final double SEARCH_RADIUS_KM = 25.0;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    // ------------------------------------------------------------------ start / stop

    /** Starts on 127.0.0.1:port (0 = a free port) with the default seed file. */
    public static RangoServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static RangoServer start(int port, Path seed) throws IOException {
        return new RangoServer(port, seed);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        RangoServer s = start(port);
        System.out.println("RangoServer (backend stand-in) listening on http://127.0.0.1:" + s.port() + "/");
        System.out.println("Point the app at it, e.g. -Drango.base_url=http://127.0.0.1:" + s.port() + "/admin/");
    }

    private RangoServer(int port, Path seed) throws IOException {
        store = new Store(Seed.load(seed));
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rango-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    static Path findSeed() {
        String prop = System.getProperty("rango.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        List<Path> tries = new ArrayList<>();
        // Single-file source launch: the command line names this .java file; look beside it.
        for (String tok : System.getProperty("sun.java.command", "").split("\\s+")) {
            if (tok.endsWith("RangoServer.java")) {
                Path dir = Paths.get(tok).toAbsolutePath().getParent();
                if (dir != null) tries.add(dir.resolve("seed.tsv"));
            }
        }
        tries.add(Paths.get("stubs", "server", "seed.tsv"));
        tries.add(Paths.get("seed.tsv"));
        for (Path p : tries) if (Files.isRegularFile(p)) return p;
        throw new IllegalStateException("seed.tsv not found (tried " + tries + "); set -Drango.seed=<file>");
    }

    // ------------------------------------------------------------------ HTTP

    /** One parsed request: the form fields, file parts, and what is needed to build full URLs. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String host = "127.0.0.1";
        String prefix = "/";   // the path part before "API/", e.g. "/admin/"

        String get(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return f.containsKey(k);
        }

        String url(String apiRelative) {
            return "http://" + host + prefix + "API/" + apiRelative;
        }
    }

    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            int at = path.indexOf("/API/");
            if (at < 0) {
                send(ex, 404, obj("status", "Failed", "message", "Unknown path " + path));
                return;
            }
            String api = URLDecoder.decode(path.substring(at + 5), StandardCharsets.UTF_8);
            String method = ex.getRequestMethod();

            if (api.startsWith("uploads/") && (method.equals("GET") || method.equals("HEAD"))) {
                Upload u = store.uploads.get(api.substring("uploads/".length()));
                if (u == null) {
                    send(ex, 404, obj("status", "Failed", "message", "No such file"));
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", u.contentType);
                ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : u.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    if (!method.equals("HEAD")) os.write(u.bytes);
                }
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 404, obj("status", "Failed", "message", "Use POST for API/" + api));
                return;
            }

            Req r = parse(ex);
            r.prefix = path.substring(0, at + 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && !host.isEmpty()) r.host = host;

            Function<Req, Object> h = routes.get(api + "#" + r.get("action"));
            if (h == null) h = routes.get(api);
            System.out.println("[rango] POST API/" + api + (r.has("action") ? " action=" + r.get("action") : "")
                    + (h == null ? " -> 404" : ""));
            if (h == null) {
                send(ex, 404, obj("status", "Failed",
                        "message", "Unknown API/" + api + (r.has("action") ? " action " + r.get("action") : "")));
                return;
            }
            Object answer;
            synchronized (store) {
                answer = h.apply(r);
            }
            if (answer == null) {
                send(ex, 404, obj("status", "Failed", "message", "Unknown request to API/" + api));
            } else {
                send(ex, 200, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, obj("status", "Failed", "message", "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] b = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Query string, form-encoded body, or multipart body (text parts as fields, file parts kept). */
    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = nz(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, headerParam(type, "boundary"), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.f);
        }
        return r;
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int hEnd = indexOf(body, crlf2, start);
            if (hEnd < 0 || hEnd > end) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hEnd + crlf2.length, end);
            String disposition = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String name = line.substring(0, c).trim().toLowerCase();
                if (name.equals("content-disposition")) disposition = line.substring(c + 1).trim();
                if (name.equals("content-type")) contentType = line.substring(c + 1).trim();
            }
            String name = disposition == null ? null : headerParam(disposition, "name");
            String fileName = disposition == null ? null : headerParam(disposition, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, new Upload(fileName, contentType, content));
                } else {
                    r.f.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** Value of a ';'-separated header parameter, quotes removed (e.g. boundary, name, filename). */
    static String headerParam(String header, String param) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ JSON

    /** Builds a JSON object (insertion-ordered) from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Writes Maps, Collections, Strings, Numbers, Booleans and null as JSON. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(sb, o);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object o) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    str(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object x : (Collection<?>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, x);
                }
                sb.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else {
                str(sb, o.toString());
            }
        }

        private static void str(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    // ------------------------------------------------------------------ seed

    /** The catalogue: records by type, each record a column -> value map (see seed.tsv). */
    static final class Seed {
        final Map<String, List<Map<String, String>>> records = new HashMap<>();

        static Seed load(Path file) throws IOException {
            Seed s = new Seed();
            Map<String, String[]> columns = new HashMap<>();
            int n = 0;
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                n++;
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] cells = line.split("\t", -1);
                if (line.startsWith("@")) {
                    columns.put(cells[0].substring(1), Arrays.copyOfRange(cells, 1, cells.length));
                    continue;
                }
                String[] cols = columns.get(cells[0]);
                if (cols == null) throw new IOException(file + ":" + n + ": no @" + cells[0] + " column line before it");
                Map<String, String> rec = new LinkedHashMap<>();
                for (int i = 0; i < cols.length; i++) rec.put(cols[i], i + 1 < cells.length ? cells[i + 1].trim() : "");
                s.records.computeIfAbsent(cells[0], k -> new ArrayList<>()).add(rec);
            }
            return s;
        }

        List<Map<String, String>> all(String type) {
            return records.getOrDefault(type, List.of());
        }

        Map<String, String> find(String type, String column, String value) {
            for (Map<String, String> r : all(type)) if (value.equals(r.get(column))) return r;
            return null;
        }
    }

    // ------------------------------------------------------------------ store

    static final class User {
        String id, mobile, password, name = "", address = "", email = "", phone = "", photo = "";
        String deviceId = "", location = "", otp, fcmToken = "", inviteCode = "";
        final List<Map<String, Object>> log = new ArrayList<>();   // location log, oldest first
        final Set<String> friends = new TreeSet<>((a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
    }

    static final class FriendRequest {
        final String from, to;
        boolean declined;

        FriendRequest(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    static final class Booking {
        String id, mobile, vendorId, serviceId, price, lat, lng, date, timeFrom, timeTo, address, created;
        boolean cancelled;
    }

    /** A job application or a property appointment. */
    static final class Item {
        String id, mobile, targetId, lat, lng, address, created;
    }

    static final class Store {
        final Seed seed;
        final Map<String, User> users = new LinkedHashMap<>();        // by mobile number
        final List<FriendRequest> requests = new ArrayList<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();
        final Map<String, Item> applications = new LinkedHashMap<>();
        final Map<String, Item> appointments = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> chats = new HashMap<>();  // booking id -> messages, oldest first
        final List<Map<String, Object>> supportRequests = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();    // oldest first
        final List<Map<String, Object>> trackingLog = new ArrayList<>();
        final Map<String, Upload> uploads = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        int nextUser = 1, nextBooking = 1, nextApplication = 1, nextAppointment = 1, nextUpload = 1;

        Store(Seed seed) {
            this.seed = seed;
        }

        User userByMobile(String mobile) {
            return mobile.isEmpty() ? null : users.get(mobile);
        }

        User userById(String id) {
            for (User u : users.values()) if (u.id.equals(id)) return u;
            return null;
        }

        String newOtp(User u) {
            u.otp = String.format("%04d", random.nextInt(10000));
            System.out.println("OTP for " + u.mobile + ": " + u.otp);
            return u.otp;
        }

        void notify(String title, String message) {
            notifications.add(obj("title", title, "message", message, "date_time", now()));
        }

        /** Appends to the user's location log unless a coordinate is missing. */
        void logPosition(User u, String lat, String lng) {
            if (blank(lat) || blank(lng)) return;
            u.log.add(obj("latitude", lat, "longitude", lng, "date_time", now()));
        }

        FriendRequest requestBetween(String a, String b) {
            for (FriendRequest q : requests)
                if ((q.from.equals(a) && q.to.equals(b)) || (q.from.equals(b) && q.to.equals(a))) return q;
            return null;
        }

        void makeFriends(User a, User b) {
            a.friends.add(b.id);
            b.friends.add(a.id);
            requests.removeIf(q -> (q.from.equals(a.id) && q.to.equals(b.id)) || (q.from.equals(b.id) && q.to.equals(a.id)));
        }
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equals("null");
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** True when the record's latitude/longitude is within the search radius of the request's. */
    static boolean near(Req r, Map<String, String> rec) {
        try {
            return km(Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude")),
                    Double.parseDouble(rec.get("latitude")), Double.parseDouble(rec.get("longitude"))) <= SEARCH_RADIUS_KM;
        } catch (RuntimeException e) {
            return false;   // missing or unparsable coordinates: nothing is near
        }
    }

    // ------------------------------------------------------------------ routes

    private void on(String api, Function<Req, Object> h) {
        routes.put(api, h);
    }

    private void on(String api, String action, Function<Req, Object> h) {
        routes.put(api + "#" + action, h);
    }

    private void registerRoutes() {
        // account
        on("registrationApi.php", this::register);
        on("forgotPasswordApi.php", this::forgotPassword);
        on("otpVerificationApi.php", this::verifyOtp);
        on("ResendOtpApi.php", this::resendOtp);
        on("createPasswordApi.php", this::createPassword);
        on("appLogin.php", this::login);
        on("FcmTokenApi.php", this::fcmToken);
        on("GetUserProfileDataApi.php", this::getProfile);
        on("EditProfileApi.php", this::editProfile);
        // catalogue and search
        on("SubCatBySearchApi.php", this::serviceCatalogue);
        on("SearchApi.php", "Jobs", this::jobCategories);
        on("SearchApi.php", "Properties", this::propertyTypes);
        on("RealtimeLocationVendorSerach.php", this::searchVendors);
        on("RealtimeLocationVendorJobSearchApi.php", this::searchJobs);
        on("RealtimeLocationVendorPropertySearchApi.php", this::searchProperties);
        // bookings, applications, appointments
        on("BookingApi.php", this::book);
        on("UserOngoingBookingApi.php", "OngoingUserBooking", r -> bookings(r, false));
        on("UserOngoingBookingApi.php", "DeleteBooking", this::cancelBooking);
        on("UserBookingHistoryApi.php", r -> bookings(r, true));
        on("JobApplicationApi.php", this::applyJob);
        on("MyAppliedJobApi.php", "MyJob", this::myJobs);
        on("MyAppliedJobApi.php", "DeleteJob", this::withdrawJob);
        on("PropertyAppoinmentApi.php", this::requestAppointment);
        on("MyAppoinmentApi.php", "MyAppoinment", this::appointments);
        on("MyAppoinmentApi.php", "DeleteAppoinment", this::deleteAppointment);
        // chat, support, notifications
        on("ChatSupportApi.php", "UserChat", this::sendMessage);
        on("GetChatDataApi.php", this::getChat);
        on("UserSupportApi.php", this::support);
        on("NotificationApi.php", this::notifications);
        // safety circle
        on("InviteFriendApi.php", this::inviteCode);
        on("VerifyInviteCode.php", this::verifyInviteCode);
        on("SafetyMapLogApi.php", this::safetyMapLog);
        on("v2/get_users_by_mobile.php", this::usersByMobile);
        on("v2/connect_user.php", this::connectUser);
        on("v2/response_req.php", this::respondRequest);
        on("v2/requested_list.php", this::requestList);
        on("v2/friend_list.php", this::friendList);
        on("TrackingApi.php", this::tracking);
        on("UserTrackingHistoryApi.php", this::trackingHistory);
    }

    // ------------------------------------------------------------------ account

    private Object register(Req r) {
        String mobile = r.get("mobile_number");
        if (mobile.isEmpty()) return obj("status", "Failed", "message", "Enter mobile number");
        User u = store.userByMobile(mobile);
        if (u != null && u.password != null)
            return obj("status", "Failed", "message", "Mobile number already registered, please log in");
        if (u == null) {
            u = new User();
            u.id = String.valueOf(store.nextUser++);
            u.mobile = mobile;
            store.users.put(mobile, u);
        }
        u.deviceId = r.get("device_id");
        u.location = r.get("location");
        store.newOtp(u);
        return obj("status", "Success", "message", "OTP sent to " + mobile);
    }

    private Object forgotPassword(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("status", "Failed", "message", "Mobile number not registered");
        store.newOtp(u);
        return obj("status", "Success", "message", "OTP sent to " + u.mobile);
    }

    private Object verifyOtp(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null || u.otp == null || !u.otp.equals(r.get("otpvalue")))
            return obj("status", "Failed", "message", "Wrong OTP");
        u.otp = null;
        return obj("status", "Success", "message", "OTP verified");
    }

    private Object resendOtp(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("status", "Failed", "message", "Mobile number not registered");
        store.newOtp(u);
        return obj("status", "Success", "message", "OTP resent to " + u.mobile);
    }

    private Object createPassword(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("status", "Failed", "message", "Mobile number not registered");
        if (r.get("password").isEmpty()) return obj("status", "Failed", "message", "Enter a password");
        u.password = r.f.get("password");
        return obj("status", "Password Updaated Successfully", "message", "Password updated");
    }

    private Object login(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null || u.password == null || !u.password.equals(r.f.get("password")))
            return obj("status", "Failed", "message", "Wrong mobile number or password");
        return obj("status", "Success", "message", "Login successful");
    }

    private Object fcmToken(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u != null) u.fcmToken = r.get("token");
        System.out.println("FCM token for " + r.get("mobile_number") + ": " + r.get("token"));
        return obj("status", "Success");
    }

    private Map<String, Object> profile(User u, Req r) {
        return obj("name", u.name, "address", u.address, "email", u.email,
                "phone_number", u.phone, "photo", u.photo.isEmpty() ? "" : r.url("uploads/" + u.photo));
    }

    private Object getProfile(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null)
            return obj("status", "Failed", "name", "", "address", "", "email", "",
                    "phone_number", "", "photo", "");
        Map<String, Object> m = obj("status", "Success");
        m.putAll(profile(u, r));
        return m;
    }

    private Object editProfile(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("status", "Failed", "message", "User not found");
        u.name = r.get("name");
        u.address = r.get("address");
        u.email = r.get("email");
        u.phone = r.get("phone_number");
        Upload photo = r.files.get("photo");
        if (photo != null && photo.bytes.length > 0) {
            String ext = imageExtension(photo);
            String file = "user" + u.id + "_" + (store.nextUpload++) + "." + ext;
            store.uploads.put(file, new Upload(file, ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg", photo.bytes));
            u.photo = file;
        }
        Map<String, Object> m = obj("status", "Success", "message", "Profile updated");
        m.putAll(profile(u, r));
        return m;
    }

    /** png / gif / jpg by the bytes' signature, else by the file name, else jpg. */
    static String imageExtension(Upload p) {
        byte[] b = p.bytes;
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 1 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "jpg";
        String n = nz(p.fileName).toLowerCase();
        return n.endsWith(".png") ? "png" : n.endsWith(".gif") ? "gif" : "jpg";
    }

    // ------------------------------------------------------------------ catalogue and search

    private Object serviceCatalogue(Req r) {
        List<Object> data = new ArrayList<>();
        for (Map<String, String> s : store.seed.all("service_sub"))
            data.add(obj("id", s.get("id"), "cat_id", s.get("cat_id"), "sub_cat_name", s.get("sub_cat_name"),
                    "status", "1", "icon", s.get("icon")));
        return obj("status", "Success", "data", data);
    }

    private static List<Object> categoryRows(List<Map<String, String>> recs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : recs)
            out.add(obj("id", c.get("id"), "master_cat_id", c.get("master_cat_id"), "cat_name", c.get("cat_name"),
                    "status", "1", "date_time", "2024-01-01 10:00:00"));
        return out;
    }

    private Object jobCategories(Req r) {
        return obj("status", "Success", "jobs", categoryRows(store.seed.all("job_cat")));
    }

    private Object propertyTypes(Req r) {
        return obj("status", "Success", "properties", categoryRows(store.seed.all("property_type")));
    }

    private Object searchVendors(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> offer : store.seed.all("offer")) {
            if (!offer.get("sub_cat_id").equals(r.get("id"))) continue;
            Map<String, String> v = store.seed.find("vendor", "vendor_id", offer.get("vendor_id"));
            if (v == null || !near(r, v)) continue;
            out.add(obj("vendor_id", v.get("vendor_id"), "service_id", offer.get("sub_cat_id"),
                    "vendor_name", v.get("vendor_name"), "company_name", v.get("company_name"),
                    "current_address", v.get("current_address"), "title", offer.get("title"),
                    "phone_number", v.get("phone_number"), "price", offer.get("price"), "photo", v.get("photo"),
                    "latitude", v.get("latitude"), "longitude", v.get("longitude")));
        }
        return obj("vendor_info", out);
    }

    private String jobCategoryName(String id) {
        Map<String, String> c = store.seed.find("job_cat", "id", id);
        return c == null ? "" : c.get("cat_name");
    }

    private Object searchJobs(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> j : store.seed.all("job")) {
            if (!j.get("job_cat_id").equals(r.get("id")) || !near(r, j)) continue;
            out.add(obj("id", j.get("id"), "vendor_name", j.get("vendor_name"), "sub_cat_name", jobCategoryName(j.get("job_cat_id")),
                    "qualification", j.get("qualification"), "shift", j.get("shift"), "job_type", j.get("job_type"),
                    "job_slry", j.get("job_slry"), "preferred_experience", j.get("preferred_experience"),
                    "location", j.get("location"), "photo", j.get("photo"), "mobile_number", j.get("mobile_number"),
                    "latitude", j.get("latitude"), "longitude", j.get("longitude")));
        }
        return obj("vendor_info", out);
    }

    static final String[] PROPERTY_KEYS = ("id vendor_id uniqid property_title sub_cat_id owner_name phone_number "
            + "porperty_type property_location bedrooms property_areas_saleable property_area_carpet additional_rooms "
            + "expected_price propert_status property_age tranjection_type description furnishing_status latitude "
            + "longitude status del_status date_time no_of_wordrobe no_of_beds no_of_ac no_of_tv additional_furniture "
            + "ameniities no_of_parking no_of_openparking floor_no total_floor facing overlooking ownership_type "
            + "sub_cat_name vendor_name photo").split(" ");

    private Object searchProperties(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : store.seed.all("property")) {
            if (!p.get("sub_cat_id").equals(r.get("id")) || !near(r, p)) continue;
            Map<String, String> type = store.seed.find("property_type", "id", p.get("sub_cat_id"));
            Map<String, String> vendor = store.seed.find("vendor", "vendor_id", p.get("vendor_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : PROPERTY_KEYS) item.put(k, nz(p.get(k)));
            item.put("sub_cat_name", type == null ? "" : type.get("cat_name"));
            item.put("porperty_type", type == null ? "" : type.get("cat_name"));
            item.put("vendor_name", vendor == null ? "" : vendor.get("vendor_name"));
            item.put("status", "1");
            item.put("del_status", "0");
            out.add(item);
        }
        return obj("status", "Success", "VendorPropertyInfo", out);
    }

    // ------------------------------------------------------------------ bookings

    private Object book(Req r) {
        String mobile = r.get("mobile_number");
        Map<String, String> vendor = store.seed.find("vendor", "vendor_id", r.get("vendorId"));
        Map<String, String> offer = null;
        for (Map<String, String> o : store.seed.all("offer"))
            if (o.get("vendor_id").equals(r.get("vendorId")) && o.get("sub_cat_id").equals(r.get("serviceId"))) offer = o;
        if (mobile.isEmpty() || vendor == null || offer == null)
            return obj("status", "Failed");   // BookingModel reads only "status"
        Booking b = new Booking();
        b.id = String.valueOf(store.nextBooking++);
        b.mobile = mobile;
        b.vendorId = r.get("vendorId");
        b.serviceId = r.get("serviceId");
        b.price = r.get("price").isEmpty() ? offer.get("price") : r.get("price");
        b.lat = r.get("user_lat");
        b.lng = r.get("user_long");
        String date = r.get("date");
        b.date = date.length() >= 10 ? date.substring(0, 10) : date;   // joda DateTime.toString(): the day is the first 10 chars
        b.timeFrom = r.get("time_from");
        b.timeTo = r.get("time_to");
        b.address = r.get("user_curr_address");
        b.created = now();
        store.bookings.put(b.id, b);
        store.notify("Booking placed", "Your booking with " + vendor.get("company_name") + " for "
                + subCategoryName(b.serviceId) + " on " + b.date + ", " + b.timeFrom + " - " + b.timeTo + " is placed.");
        return obj("status", "Success");
    }

    private String subCategoryName(String id) {
        Map<String, String> s = store.seed.find("service_sub", "id", id);
        return s == null ? "" : s.get("sub_cat_name");
    }

    /** A booking is history when cancelled or when its day is before today; otherwise ongoing. */
    static boolean isHistory(Booking b) {
        if (b.cancelled) return true;
        try {
            return LocalDate.parse(b.date).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Map<String, Object> bookingRow(Booking b) {
        Map<String, String> v = store.seed.find("vendor", "vendor_id", b.vendorId);
        return obj("booking_id", b.id, "vendor_name", v.get("vendor_name"),
                "company_name", v.get("company_name"), "phone_number", v.get("phone_number"),
                "sub_cat_name", subCategoryName(b.serviceId), "price", b.price, "current_address", b.address,
                "date", b.date, "time_from", b.timeFrom, "time_to", b.timeTo,
                "status", b.cancelled ? "Cancelled" : isHistory(b) ? "Completed" : "Pending");
    }

    private Object bookings(Req r, boolean history) {
        List<Object> out = new ArrayList<>();
        for (Booking b : store.bookings.values())
            if (b.mobile.equals(r.get("mobile_number")) && isHistory(b) == history) out.add(bookingRow(b));
        return obj(history ? "user_booking" : "ongoing_booking", out);
    }

    private Object cancelBooking(Req r) {
        Booking b = store.bookings.get(r.get("bookingId"));
        if (b == null || b.cancelled) return obj("status", "Failed");
        b.cancelled = true;
        return obj("status", "Success");
    }

    // ------------------------------------------------------------------ job applications

    private Object applyJob(Req r) {
        Map<String, String> job = store.seed.find("job", "id", r.get("job_id"));
        if (r.get("mobile_number").isEmpty() || job == null)
            return obj("status", "Failed");
        Item a = item(r, r.get("job_id"), store.nextApplication++);
        store.applications.put(a.id, a);
        store.notify("Job application sent", "You applied for " + jobCategoryName(job.get("job_cat_id")) + " at "
                + job.get("vendor_name") + ".");
        return obj("status", "Success");
    }

    private Item item(Req r, String targetId, int id) {
        Item a = new Item();
        a.id = String.valueOf(id);
        a.mobile = r.get("mobile_number");
        a.targetId = targetId;
        a.lat = r.get("user_lat");
        a.lng = r.get("user_long");
        a.address = r.get("user_curr_address");
        a.created = now();
        return a;
    }

    private Object myJobs(Req r) {
        List<Object> out = new ArrayList<>();
        for (Item a : store.applications.values()) {
            if (!a.mobile.equals(r.get("mobile_number"))) continue;
            Map<String, String> j = store.seed.find("job", "id", a.targetId);
            out.add(obj("application_id", a.id, "job_id", a.targetId, "job_title", jobCategoryName(j.get("job_cat_id")),
                    "company_name", j.get("vendor_name"), "job_location", j.get("location"), "salary", j.get("job_slry"),
                    "status", "Applied", "date_time", a.created));
        }
        return obj("my_applied_job", out);
    }

    private Object withdrawJob(Req r) {
        if (store.applications.remove(r.get("application_id")) == null)
            return obj("status", "Failed");
        return obj("status", "Success");
    }

    // ------------------------------------------------------------------ property appointments

    private Object requestAppointment(Req r) {
        Map<String, String> p = store.seed.find("property", "id", r.get("property_id"));
        if (r.get("mobile_number").isEmpty() || p == null)
            return obj("status", "Failed");
        Item a = item(r, r.get("property_id"), store.nextAppointment++);
        store.appointments.put(a.id, a);
        store.notify("Visit requested", "You asked to visit " + p.get("property_title") + " (" + p.get("property_location") + ").");
        return obj("status", "Success");
    }

    private Object appointments(Req r) {
        List<Object> out = new ArrayList<>();
        for (Item a : store.appointments.values()) {
            if (!a.mobile.equals(r.get("mobile_number"))) continue;
            Map<String, String> p = store.seed.find("property", "id", a.targetId);
            out.add(obj("appoinment_id", a.id, "property_id", a.targetId, "property_title", p.get("property_title"),
                    "owner_name", p.get("owner_name"),
                    "property_location", p.get("property_location"), "status", "Pending", "date_time", a.created));
        }
        return obj("my_appointment", out);
    }

    private Object deleteAppointment(Req r) {
        if (store.appointments.remove(r.get("appoinment_id")) == null)
            return obj("status", "Failed");
        return obj("status", "Success");
    }

    // ------------------------------------------------------------------ chat, support, notifications

    private Object sendMessage(Req r) {
        if (!store.bookings.containsKey(r.get("bookingId")))
            return obj("status", "Failed");
        if (r.get("chat").isEmpty()) return obj("status", "Failed");
        store.chats.computeIfAbsent(r.get("bookingId"), k -> new ArrayList<>())
                .add(obj("chat", r.f.get("chat"), "mode", r.get("mode").isEmpty() ? "Sender" : r.get("mode"),
                        "mobile_number", r.get("mobile_number"), "date_time", now()));
        return obj("status", "Success");
    }

    private Object getChat(Req r) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> msgs = store.chats.getOrDefault(r.get("booking_id"), List.of());
        for (int i = msgs.size() - 1; i >= 0; i--) {   // newest first
            Map<String, Object> m = msgs.get(i);
            out.add(obj("chat", m.get("chat"), "mode", m.get("mode")));
        }
        return obj("chat_data", out);
    }

    private Object support(Req r) {
        if (r.get("subject").isEmpty() || r.get("query").isEmpty())
            return obj("status", "Failed");
        store.supportRequests.add(obj("mobile_number", r.get("mobile_number"), "subject", r.f.get("subject"),
                "query", r.f.get("query"), "date_time", now()));
        store.notify("Support request received", "We got your request \"" + r.get("subject") + "\" and will reply soon.");
        return obj("status", "Success");
    }

    private Object notifications(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = store.notifications.size() - 1; i >= 0; i--) out.add(store.notifications.get(i));   // newest first
        return obj("all_notification", out);
    }

    // ------------------------------------------------------------------ safety circle

    /** A user as the v2 lists show one; photo relative to API/ (the app prefixes BASE_URL + "API/"). */
    private static Map<String, Object> userRow(User u) {
        return obj("user_id", u.id, "mobile_number", u.mobile,
                "photo", u.photo.isEmpty() ? "" : "uploads/" + u.photo);
    }

    private Object inviteCode(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("uniq_key", "");
        String code = r.get("uniq_id");
        if (code.isEmpty() || code.equals("null")) code = u.inviteCode.isEmpty() ? newCode() : u.inviteCode;
        for (User other : store.users.values()) if (other != u && other.inviteCode.equals(code)) other.inviteCode = "";
        u.inviteCode = code;
        store.logPosition(u, r.f.get("latitude"), r.f.get("longitude"));
        return obj("uniq_key", code);
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(store.random.nextInt(letters.length())));
            String code = sb.toString();
            boolean taken = false;
            for (User u : store.users.values()) taken |= u.inviteCode.equals(code);
            if (!taken) return code;
        }
    }

    private Object verifyInviteCode(Req r) {
        User me = store.userByMobile(r.get("mobile_number"));
        if (me == null) return obj("status", "User not found");
        String code = nz(r.f.get("uniq_code"));
        User owner = null;
        for (User u : store.users.values()) if (!code.isEmpty() && u.inviteCode.equals(code)) owner = u;
        if (owner == null) return obj("status", "Invalid invite code");
        if (owner == me) return obj("status", "You cannot join your own circle");
        store.makeFriends(me, owner);
        store.logPosition(me, r.f.get("latitude"), r.f.get("longitude"));
        return obj("status", "You have joined the circle");
    }

    private Object safetyMapLog(Req r) {
        User u = store.userByMobile(r.get("mobile_number"));
        if (u == null) return obj("status", "Failed");
        String code = r.get("uniq_code");
        if (u.inviteCode.isEmpty() && !blank(code)) {
            boolean taken = false;
            for (User o : store.users.values()) taken |= o.inviteCode.equals(code);
            if (!taken) u.inviteCode = code;
        }
        store.logPosition(u, r.f.get("latitude"), r.f.get("longitude"));
        return obj("status", "Success");
    }

    private Object usersByMobile(Req r) {
        String q = r.get("mobile");
        List<Object> out = new ArrayList<>();
        for (User u : store.users.values()) if (!q.isEmpty() && u.mobile.contains(q)) out.add(userRow(u));   // users are kept in id order
        return out.isEmpty() ? obj("message", "No user found", "user_detail", out)
                : obj("message", "Users found", "user_detail", out);
    }

    private Object connectUser(Req r) {
        User from = store.userById(r.get("sender_user_id"));
        User to = store.userById(r.get("receive_user_id"));
        if (from == null || to == null) return obj("message", "User not found");
        if (from == to) return obj("message", "You cannot invite yourself");
        if (from.friends.contains(to.id)) return obj("message", "Already in your circle");
        FriendRequest q = store.requestBetween(from.id, to.id);
        if (q != null && !q.declined) return obj("message", "Request already sent");
        if (q != null) store.requests.remove(q);   // a declined request is replaced by the new one
        store.requests.add(new FriendRequest(from.id, to.id));
        return obj("message", "Request sent");
    }

    private Object requestList(Req r) {
        String me = r.get("user_id");
        List<Object> out = new ArrayList<>();
        for (FriendRequest q : store.requests) {
            String other, code;
            if (q.to.equals(me)) {
                other = q.from;
                code = q.declined ? "0" : "2";
            } else if (q.from.equals(me) && !q.declined) {
                other = q.to;
                code = "1";
            } else {
                continue;
            }
            User u = store.userById(other);
            if (u == null) continue;
            Map<String, Object> row = userRow(u);
            row.put("req_status", code);
            out.add(row);
        }
        return obj("user_detail", out);
    }

    private Object respondRequest(Req r) {
        String me = r.get("response_user_id"), other = r.get("requested_user_id"), answer = r.get("response_status");
        FriendRequest q = store.requestBetween(me, other);
        if (q != null && q.from.equals(other) && answer.equals("1")) {
            store.makeFriends(store.userById(me), store.userById(other));
            return obj("message", "Request accepted");
        }
        if (q != null && q.from.equals(other) && answer.equals("2")) {
            q.declined = true;
            return obj("message", "Request declined");
        }
        if (q != null && q.from.equals(me) && !q.declined && answer.equals("2")) {
            store.requests.remove(q);
            return obj("message", "Request declined");
        }
        return obj("message", "No request found");
    }

    private Object friendList(Req r) {
        User me = store.userById(r.get("user_id"));
        List<Object> out = new ArrayList<>();
        if (me != null) {
            for (String id : me.friends) {
                User f = store.userById(id);
                if (f != null) out.add(userRow(f));
            }
        }
        return obj("friend_list", out);
    }

    /** friendTracking: user_id is the friend being viewed; latitude/longitude are the viewer's. */
    private Object tracking(Req r) {
        User u = store.userById(r.get("user_id"));
        if (u == null) return obj("message", "User not found");
        store.trackingLog.add(obj("user_id", u.id, "mode", r.get("mode"), "latitude", r.get("latitude"),
                "longitude", r.get("longitude"), "date_time", now()));
        return obj("message", "Tracking started");
    }

    private Object trackingHistory(Req r) {
        User u = store.userById(r.get("user_id"));
        List<Object> out = u == null ? new ArrayList<>() : new ArrayList<>(u.log);
        return out.isEmpty() ? obj("message", "No history found", "user_data", out)
                : obj("message", "History found", "user_data", out);
    }
}
