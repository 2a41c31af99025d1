// Backend stand-in: a small local HTTP server answering the app's API for one event (seed.json) and, as an HTTP proxy target, the Pubnub realtime calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    static final String COOKIE = "fans_session";
    static final int SOCIAL_PAGE = 2;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Billing stand-in: payments stay unpaid unless a test calls setPaid(true). */
    private static volatile boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** One account: a guest session's own, or a registered user's. */
    static class Account {
        String userId;
        String email;
        String password;
        /** Social sign-in ids and tokens linked to this account; empty when none is linked. */
        List<String> facebookIds = new ArrayList<>();
        JsonObject profile = new JsonObject();
        List<JsonObject> tickets = new ArrayList<>();
        List<JsonObject> cards = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>();
        List<Integer> coupons = new ArrayList<>();
        Map<Integer, List<JsonObject>> attempts = new HashMap<>();
        List<JsonObject> challenges = new ArrayList<>();
        Map<String, Integer> threads = new HashMap<>();
    }

    static class Session {
        final String id = UUID.randomUUID().toString();
        Account account = new Account();
        JsonObject device;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Realtime realtime = new Realtime();
    private final JsonObject seed;
    private final String url;
    /** Whole days from the day the seed is written for (its seed_day) to today. */
    private final long days;

    // run state
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> transactions = new HashMap<>();
    private final Map<Integer, JsonObject> threads = new HashMap<>();
    private final List<JsonObject> notificationMessages = new ArrayList<>();
    /** What the app sent that no read answers: analytics sessions and batches, password resets. */
    public final List<JsonObject> analytics = new ArrayList<>();
    public final List<String> passwordResets = new ArrayList<>();
    /** Push registrations as the app sent them (user_devices), newest last. */
    public final List<JsonObject> deviceRegistrations = new ArrayList<>();
    private int nextId = 1000;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = readSeed();
        days = ChronoUnit.DAYS.between(LocalDate.parse(JsonParser.parseString(text).getAsJsonObject().get("seed_day").getAsString()), LocalDate.now(ZoneOffset.UTC));
        seed = JsonParser.parseString(moved(text).replace("{base}", url)).getAsJsonObject();
        for (JsonElement m : seed.getAsJsonArray("notification_messages")) {
            notificationMessages.add(m.getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String url() {
        return url;
    }

    /** The text with the date of each date-time in it (as the seed writes them) moved by the days from the seed's day to today, so it keeps its distance from today. */
    public String moved(String text) {
        return Pattern.compile("\\d{4}-\\d\\d-\\d\\d(?=[T ]\\d)").matcher(text).replaceAll(m -> LocalDate.parse(m.group()).plusDays(days).toString());
    }

    public void stop() {
        realtime.close();
        server.stop(0);
        executor.shutdownNow();
    }

    private static String readSeed() throws IOException {
        Path file = Paths.get("stubs/backend/seed.json");
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- what the backend publishes on realtime channels ----

    /** Publishes a new notification message on every feed channel of its category, as the backend does. */
    public synchronized JsonObject postNotification(int categoryId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("notification_category_id", categoryId);
        m.addProperty("text", text);
        m.addProperty("created_at", now());
        m.addProperty("published_at", now());
        notificationMessages.add(m);
        JsonObject category = notificationCategory(categoryId);
        if (category != null) {
            for (JsonElement feed : category.getAsJsonArray("feeds")) {
                realtime.publish(feed.getAsJsonObject().get("channel").getAsString(), m);
            }
        }
        return m;
    }

    /** A staff answer in a guest-assist thread: kept in the thread and published to the guest on the guest-assist feed. */
    public synchronized JsonObject replyToThread(int threadId, String text) {
        JsonObject thread = threads.get(threadId);
        JsonObject m = threadMessage(text, true, threadId, thread.get("event_channel_id").getAsInt());
        thread.getAsJsonArray("messages").add(m);
        realtime.publish(thread.get("channelName").getAsString(), m);
        for (JsonElement c : seed.getAsJsonObject("notification_categories").getAsJsonArray("guest_assist")) {
            for (JsonElement feed : c.getAsJsonObject().getAsJsonArray("feeds")) {
                realtime.publish(feed.getAsJsonObject().get("channel").getAsString(), m);
            }
        }
        return m;
    }

    /** Publishes any message on a realtime channel. */
    public void publish(String channel, JsonElement message) {
        realtime.publish(channel, message);
    }

    public List<JsonElement> channelHistory(String channel) {
        return realtime.history(channel);
    }

    /** Puts a seed ticket on a registered account, as scanning it does. */
    public synchronized void addTicket(String email, String externalId) {
        for (JsonElement t : seed.getAsJsonArray("tickets")) {
            if (t.getAsJsonObject().get("external_id").getAsString().equals(externalId)) {
                users.get(email.toLowerCase()).tickets.add(t.getAsJsonObject());
            }
        }
    }

    /** Links a registered account to a social login, as connecting it in the profile does. */
    public synchronized void linkFacebook(String email, String facebookId) {
        users.get(email.toLowerCase()).facebookIds.add(facebookId);
    }

    /** The seed data the stand-in answers from; a test may change it for its run and put it back. */
    public JsonObject seed() {
        return seed;
    }

    /** An account registered before the run, as a sign-up leaves it. */
    public synchronized void addUser(String email, String password) {
        register(email, password);
    }

    // ---- HTTP ----

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(JsonElement body) {
        return json(200, body);
    }

    static Reply error(int status, String key, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject errors = new JsonObject();
        errors.add(key, list);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return json(status, o);
    }

    static Reply loginRequired() {
        return error(401, "user", "unauthorized", "Please log in");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // a path starting with "//" parses as an authority: join it back
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath().replaceAll("/+", "/");
            String query = uri.getRawQuery();
            Reply reply;
            // media/ and social/ (the source icons) are the asset server's files
            boolean asset = path.startsWith("/media/") || path.startsWith("/social/");
            String realtimeAnswer = path.startsWith("/api/") || asset ? null : realtime.answer(path, query);
            if (realtimeAnswer != null) {
                reply = new Reply(200, "text/javascript; charset=UTF-8", realtimeAnswer.getBytes(StandardCharsets.UTF_8));
            } else if (asset) {
                reply = media(path);
            } else if (path.startsWith("/api/")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
                JsonObject in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                synchronized (this) {
                    reply = api(ex, ex.getRequestMethod(), path.substring(5), query, in);
                }
            } else {
                reply = error(404, "path", "not_found", "Not found: " + path);
            }
            if (System.getProperty("backend.log") != null) {
                System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (InterruptedException e) {
            ex.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = ("{\"errors\":{\"server\":[{\"code\":\"error\",\"message\":\"" + e + "\"}]}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
    }

    private Reply media(String path) throws IOException {
        if (path.endsWith(".svg")) {
            // Every .svg path gets the seed's one circuit_svg and every .pls path its one
            // radio_playlist, whatever file the path names, where an asset server sends the named
            // file.
            return new Reply(200, "image/svg+xml; charset=utf-8", seed.get("circuit_svg").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".pls")) {
            return new Reply(200, "audio/x-scpls; charset=utf-8", seed.get("radio_playlist").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".mp3") || path.endsWith(".mp4")) {
            // Audio and video paths get an empty body, sent with length -1 in handle, so no sound
            // or picture comes from them, unlike a real media file.
            return new Reply(200, path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4", new byte[0]);
        }
        // Any other path under media/ or social/ gets the same 4x4 PNG of one color, whatever
        // image it names.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, 0xE10600);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private Matcher m;

    private boolean route(String method, String expected, String re, String path) {
        if (!expected.contains(method)) {
            return false;
        }
        m = Pattern.compile(re).matcher(path);
        return m.matches();
    }

    private int g(int i) {
        return Integer.parseInt(m.group(i));
    }

    private Session session(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    private boolean hasCookie(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        return header != null && header.contains(COOKIE + "=");
    }

    private Session newSession(HttpExchange ex) {
        Session s = new Session();
        sessions.put(s.id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/");
        return s;
    }

    private Reply api(HttpExchange ex, String method, String path, String query, JsonObject in) {
        // analytics host (same origin here): its session and batches carry no cookie of their own
        if (route(method, "POST", "sessions", path) && (in.has("device") || in.has("app_information") || in.has("appInformation")
                || in.has("framework_version") || in.has("frameworkVersion"))) {
            in.addProperty("kind", "session");
            analytics.add(in);
            return ok(new JsonObject());
        }
        if (route(method, "POST", "events/create_batch", path)) {
            in.addProperty("kind", "batch");
            analytics.add(in);
            return ok(new JsonObject());
        }
        if (route(method, "POST", "sessions", path)) {
            Session s = newSession(ex);
            s.device = in;
            if (in.has("email")) {
                return login(s, in);
            }
            return ok(sessionJson(s));
        }
        Session s = session(ex);
        if (route(method, "DELETE", "sessions", path)) {
            // ending a session the server no longer knows is fine too
            if (s != null) {
                sessions.remove(s.id);
            }
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
            return ok(new JsonObject());
        }
        if (s == null) {
            if (hasCookie(ex)) {
                return error(401, "session", "expired", "Your session has expired");
            }
            s = newSession(ex);
        }
        Account a = s.account;
        JsonObject event = seed.getAsJsonObject("event");
        int eventId = event.get("id").getAsInt();

        // ---- sessions and users ----
        if (route(method, "PUT PATCH", "sessions", path)) {
            if (in.has("provider")) {
                Account user = facebookUser(str(in, "token"));
                if (user == null) {
                    return error(404, "user", "not_found", "No account is linked to this login");
                }
                s.account = user;
                return ok(sessionJson(s));
            }
            return login(s, in);
        }
        if (route(method, "GET", "users", path)) {
            return ok(sessionJson(s));
        }
        if (route(method, "POST", "users", path)) {
            if (in.has("provider")) {
                if (facebookUser(str(in, "token")) != null) {
                    return error(422, "username", "already_exists", "An account is already linked to this login");
                }
                Account user = register(null, null);
                user.facebookIds.add(str(in, "token"));
                s.account = user;
                return ok(sessionJson(s));
            }
            String email = str(in, "email");
            if (email == null || !email.contains("@")) {
                return error(422, "email", "invalid", "Please enter a valid email address");
            }
            if (users.containsKey(email.toLowerCase())) {
                return error(422, "email", "taken", "This email is already registered");
            }
            String password = str(in, "password");
            if (password == null || password.length() < 6) {
                return error(422, "password", "too_short", "The password needs at least 6 characters");
            }
            Account user = register(email, password);
            user.profile.addProperty("receive_mail", in.has("receive_mail") && in.get("receive_mail").getAsBoolean());
            if (in.has("language")) {
                user.profile.add("language", in.get("language"));
            }
            user.tickets.addAll(a.tickets);
            s.account = user;
            return ok(sessionJson(s));
        }
        if (route(method, "PUT PATCH", "users", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            String newPassword = first(in, "new_password", "password_confirmation");
            if (newPassword != null) {
                String old = first(in, "old_password", "current_password", "password");
                if (a.password != null && !a.password.equals(old)) {
                    return error(422, "password", "invalid", "The current password is wrong");
                }
                a.password = newPassword;
                return ok(new JsonObject());
            }
            for (String key : new String[] {"first_name", "last_name", "phone_number", "postal_code", "country", "receive_mail", "date_of_birth", "gender", "photo"}) {
                if (in.has(key)) {
                    a.profile.add(key, in.get(key));
                }
            }
            return ok(sessionJson(s));
        }
        if (route(method, "POST", "users/passwords", path)) {
            String email = str(in, "email");
            if (email == null || !users.containsKey(email.toLowerCase())) {
                return error(404, "email", "not_found", "No account uses this email");
            }
            // The reset is only recorded here in passwordResets, and no mail is sent.
            passwordResets.add(email);
            return ok(new JsonObject());
        }
        if (route(method, "POST", "user_authorizations", path)) {
            Account user = facebookUser(str(in, "user_id"));
            if (user == null) {
                user = a.userId != null ? a : register(null, null);
                user.facebookIds.add(str(in, "user_id"));
                // a guest who signs up keeps the games played as a guest
                user.attempts.putAll(a.attempts);
            }
            user.facebookIds.add(str(in, "token"));
            s.account = user;
            return ok(in);
        }
        if (route(method, "DELETE", "user_authorizations/facebook", path)) {
            a.facebookIds.clear();
            return ok(new JsonObject());
        }
        if (route(method, "PUT PATCH POST", "user_devices", path)) {
            s.device = in;
            deviceRegistrations.add(in);
            return ok(new JsonObject());
        }

        // ---- event, home, menu ----
        if (route(method, "GET", "current_event", path)) {
            JsonObject o = new JsonObject();
            o.add("event", eventJson(a));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)", path)) {
            JsonObject shown = g(1) == eventId ? eventJson(a) : upcomingEvent(g(1));
            if (shown == null) {
                return error(404, "event", "not_found", "Unknown event");
            }
            // a linked account sees its friends holding tickets, each as {"ticket": Ticket}
            JsonArray friends = new JsonArray();
            for (JsonElement f : a.facebookIds.isEmpty() ? new JsonArray() : seed.getAsJsonArray("facebook_friends")) {
                JsonObject friend = new JsonObject();
                friend.add("ticket", f);
                friends.add(friend);
            }
            shown.add("friends", friends);
            JsonObject o = new JsonObject();
            o.add("event", shown);
            o.add("facebook_status", new JsonArray());
            return ok(o);
        }
        if (route(method, "GET", "venues/(\\d+)/event_types", path)) {
            // each type with its events in the month months_ahead from now; a number stands for the current event
            String month = YearMonth.now().plusMonths(Integer.parseInt(Realtime.param(query, "months_ahead"))).toString();
            JsonArray types = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("event_types")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                JsonArray events = new JsonArray();
                for (JsonElement e : t.getAsJsonObject().getAsJsonArray("upcoming_events")) {
                    JsonObject upcoming = e.isJsonPrimitive() ? eventJson(a) : e.getAsJsonObject();
                    if (upcoming.get("start_time").getAsString().startsWith(month)) {
                        events.add(upcoming);
                    }
                }
                type.add("upcoming_events", events);
                types.add(type);
            }
            JsonObject o = new JsonObject();
            o.add("event_types", types);
            o.add("facebook_status", new JsonArray());
            return ok(o);
        }
        if (route(method, "GET", "home_screen", path)) {
            JsonObject o = seed.getAsJsonObject("home_screen").deepCopy();
            o.add("event", eventJson(a));
            // the period on sale now, which the home ticket layer scans for; the user's ticket names its own
            JsonArray periods = seed.getAsJsonArray("ticketing_periods");
            o.add("ticketing_period", periods.size() > 0 ? periods.get(0) : null);
            if (!a.tickets.isEmpty()) {
                JsonObject ticket = a.tickets.get(0);
                o.add("ticket", ticketJson(ticket, a));
                o.add("ticketing_period", byId(seed.getAsJsonArray("ticketing_periods"), ticket.get("ticketing_period_id").getAsInt()));
            }
            o.addProperty("userLoggedInBoolean", a.userId != null);
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/feature_categories", path)) {
            return ok(seed.get("feature_categories"));
        }

        // ---- schedule, information, venue, proximity ----
        if (route(method, "GET", "events/(\\d+)/schedule_categories", path)) {
            JsonObject o = new JsonObject();
            o.add("schedule_categories", seed.get("schedule_categories"));
            o.add("active_category_id", seed.get("active_schedule_category_id"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/schedule_categories/(\\d+)", path)) {
            JsonObject category = byId(seed.getAsJsonArray("schedule_categories"), g(2));
            if (category == null) {
                return error(404, "schedule_category", "not_found", "Unknown schedule");
            }
            return ok(wrap("schedule_category", category));
        }
        if (route(method, "GET", "events/(\\d+)/generic_dataset_categories", path)) {
            String type = Realtime.param(query, "type");
            JsonArray list = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("generic_dataset_categories")) {
                if (type == null || type.equals(str(c.getAsJsonObject(), "type"))) {
                    list.add(c);
                }
            }
            return ok(wrap("generic_dataset_categories", list));
        }
        if (route(method, "GET", "events/(\\d+)/generic_dataset_categories/(\\d+)", path)) {
            JsonObject category = byId(seed.getAsJsonArray("generic_dataset_categories"), g(2));
            if (category == null) {
                return error(404, "generic_dataset_category", "not_found", "Unknown category");
            }
            return ok(wrap("generic_dataset_category", category));
        }
        if (route(method, "GET", "events/(\\d+)/venue_maps", path)) {
            return ok(seed.get("venue_maps"));
        }
        if (route(method, "GET", "events/(\\d+)/ticketing_periods", path)) {
            return ok(wrap("ticketing_periods", seed.get("ticketing_periods")));
        }
        if (route(method, "GET", "events/(\\d+)/positioning_devices", path)) {
            return ok(wrap("positioning_devices", seed.get("positioning_devices")));
        }
        if (route(method, "GET", "events/(\\d+)/positioning_device_promotions", path)) {
            return ok(wrap("positioning_device_promotions", seed.get("positioning_device_promotions")));
        }
        if (route(method, "GET", "events/(\\d+)/friends", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject o = new JsonObject();
            JsonArray omniauth = new JsonArray();
            if (a.facebookIds.isEmpty()) {
                JsonObject e = new JsonObject();
                e.addProperty("code", "facebook_not_connected");
                e.addProperty("message", "Connect your Facebook account to see your friends");
                omniauth.add(e);
            }
            o.add("omniauth_errors", omniauth);
            // a linked account's friends at the event; each item is the ticket and also holds it under "ticket",
            // the two shapes the app's two venue map screens read
            JsonArray tickets = new JsonArray();
            for (JsonElement f : a.facebookIds.isEmpty() ? new JsonArray() : seed.getAsJsonArray("facebook_friends")) {
                JsonObject t = f.getAsJsonObject().deepCopy();
                t.add("ticket", f.getAsJsonObject().deepCopy());
                tickets.add(t);
            }
            o.add("tickets", tickets);
            return ok(o);
        }

        // ---- tickets ----
        if (route(method, "GET", "tickets", path)) {
            if (a.userId == null && a.tickets.isEmpty()) {
                return loginRequired();
            }
            JsonArray list = new JsonArray();
            a.tickets.forEach(t -> list.add(ticketJson(t, a)));
            return ok(wrap("tickets", list));
        }
        if (route(method, "POST", "events/(\\d+)/tickets/scan", path)) {
            String code = str(in, "external_id");
            JsonObject ticket = null;
            for (JsonElement t : seed.getAsJsonArray("tickets")) {
                if (t.getAsJsonObject().get("external_id").getAsString().equals(code)) {
                    ticket = t.getAsJsonObject();
                }
            }
            if (ticket == null) {
                return error(404, "ticket", "not_found", "This ticket number is not valid for the event");
            }
            if (in.has("ticketing_period_id") && in.get("ticketing_period_id").getAsInt() != 0
                    && in.get("ticketing_period_id").getAsInt() != ticket.get("ticketing_period_id").getAsInt()) {
                return error(422, "ticket", "wrong_period", "This ticket is not for the chosen ticketing period");
            }
            for (Session other : sessions.values()) {
                if (other.account != a && other.account.tickets.contains(ticket)) {
                    return error(422, "ticket", "already_scanned", "This ticket was already scanned on another account");
                }
            }
            if (!a.tickets.contains(ticket)) {
                a.tickets.add(ticket);
            }
            return ok(sessionJson(s));
        }
        if (route(method, "GET", "events/(\\d+)/ticket", path)) {
            for (JsonObject t : a.tickets) {
                return ok(ticketJson(t, a));
            }
            return error(401, "ticket", "missing", "Please scan your ticket");
        }

        // ---- teams, players, videos, radio ----
        if (route(method, "GET", "events/(\\d+)/live_info", path)) {
            JsonArray teams = seed.getAsJsonArray("teams");
            JsonObject o = seed.getAsJsonObject("live_info").deepCopy();
            o.addProperty("date", event.get("start_time").getAsString());
            o.add("homeTeam", teams.get(0));
            o.add("awayTeam", teams.get(1));
            o.add("legend", seed.get("legend"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/pregame_info", path)) {
            JsonArray teams = seed.getAsJsonArray("teams");
            JsonObject o = seed.getAsJsonObject("pregame_info").deepCopy();
            o.addProperty("date", event.get("start_time").getAsString());
            o.add("homeTeam", teams.get(0));
            o.add("awayTeam", teams.get(1));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/teams", path)) {
            JsonArray standings = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("conferences")) {
                JsonObject conference = c.getAsJsonObject().deepCopy();
                JsonArray teams = new JsonArray();
                for (JsonElement id : conference.getAsJsonArray("teams")) {
                    teams.add(byId(seed.getAsJsonArray("teams"), id.getAsInt()));
                }
                conference.add("teams", teams);
                standings.add(conference);
            }
            JsonObject o = new JsonObject();
            o.add("legend", seed.get("legend"));
            o.add("standings", standings);
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/teams/(\\d+)", path)) {
            JsonObject team = byId(seed.getAsJsonArray("teams"), g(2));
            if (team == null) {
                return error(404, "team", "not_found", "Unknown team");
            }
            JsonObject o = team.deepCopy();
            o.add("legend", seed.get("legend"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/players", path)) {
            JsonArray teams = seed.getAsJsonArray("teams");
            JsonObject o = new JsonObject();
            o.add("homeTeam", teamPlayers(teams.get(0).getAsJsonObject()));
            o.add("awayTeam", teamPlayers(teams.get(1).getAsJsonObject()));
            o.add("legend", seed.get("legend"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/players/(\\d+)", path)) {
            JsonObject player = byId(seed.getAsJsonArray("players"), g(2));
            if (player == null) {
                return error(404, "player", "not_found", "Unknown driver");
            }
            JsonObject o = player.deepCopy();
            o.add("legend", seed.get("legend"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/live_content_items", path)) {
            JsonObject category = new JsonObject();
            category.addProperty("id", 1);
            category.addProperty("name", "Videos");
            JsonArray categories = new JsonArray();
            categories.add(category);
            JsonObject o = new JsonObject();
            o.add("live_content_categories", categories);
            o.add("live_content_items", seed.get("live_content_items"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/live_content_items/(\\d+)", path)) {
            JsonObject item = byId(seed.getAsJsonArray("live_content_items"), g(2));
            if (item == null) {
                return error(404, "live_content_item", "not_found", "Unknown stream");
            }
            return ok(wrap("live_content_item", item));
        }

        // ---- games ----
        if (route(method, "GET", "events/(\\d+)/game_categories", path)) {
            JsonArray list = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("game_categories")) {
                list.add(gameCategory(c.getAsJsonObject(), a));
            }
            return ok(wrap("game_categories", list));
        }
        if (route(method, "GET", "events/(\\d+)/game_categories/(\\d+)/game_items", path)) {
            JsonObject category = byId(seed.getAsJsonArray("game_categories"), g(2));
            if (category == null) {
                return error(404, "game_category", "not_found", "Unknown game category");
            }
            return ok(wrap("game_items", gameCategory(category, a).get("game_items")));
        }
        if (route(method, "GET", "events/(\\d+)/game_items/(\\d+)(/result)?", path)) {
            JsonObject item = byId(seed.getAsJsonArray("game_items"), g(2));
            if (item == null) {
                return error(404, "game_item", "not_found", "Unknown game");
            }
            return ok(gameItem(item, a));
        }
        if (route(method, "POST", "events/(\\d+)/game_items/(\\d+)/game_attempts", path)) {
            JsonObject item = byId(seed.getAsJsonArray("game_items"), g(2));
            if (item == null) {
                return error(404, "game_item", "not_found", "Unknown game");
            }
            if (!item.getAsJsonObject("status").get("is_playable").getAsBoolean()) {
                return error(422, "attempt", "closed", "This game is closed");
            }
            JsonObject attempt = in.has("attempt") ? in.getAsJsonObject("attempt") : in;
            a.attempts.computeIfAbsent(g(2), k -> new ArrayList<>()).add(attempt);
            return json(201, new JsonObject());
        }
        if (route(method, "POST", "events/(\\d+)/game_items/(\\d+)/challenge", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject challenge = in.deepCopy();
            challenge.addProperty("game_item_id", g(2));
            a.challenges.add(challenge);
            return json(201, new JsonObject());
        }

        // ---- concession ----
        if (route(method, "GET", "events/(\\d+)/companies", path)) {
            String type = Realtime.param(query, "company_type");
            JsonArray list = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("companies")) {
                if (type == null || type.equals(str(c.getAsJsonObject(), "company_type"))) {
                    list.add(c);
                }
            }
            return ok(wrap("companies", list));
        }
        if (route(method, "GET", "events/(\\d+)/companies/(\\d+)", path)) {
            JsonObject company = byId(seed.getAsJsonArray("companies"), g(2));
            if (company == null) {
                return error(404, "company", "not_found", "Unknown store");
            }
            JsonObject o = new JsonObject();
            for (String key : new String[] {"id", "name", "is_taking_orders", "status", "status_change_time"}) {
                o.add(key, company.get(key));
            }
            o.add("promotions", seed.get("promotions"));
            return ok(o);
        }
        if (route(method, "GET", "events/(\\d+)/products", path)) {
            String category = Realtime.param(query, "category_id");
            JsonArray list = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("products")) {
                if (category == null || category.equals(p.getAsJsonObject().get("category_id").getAsString())) {
                    list.add(product(p.getAsJsonObject()));
                }
            }
            return ok(wrap("products", list));
        }
        if (route(method, "POST", "events/(\\d+)/product_suggestions", path)) {
            List<Integer> inCart = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonElement p : array(in, "products")) {
                inCart.add(p.getAsJsonObject().get("id").getAsInt());
            }
            for (int id : inCart) {
                JsonObject p = byId(seed.getAsJsonArray("products"), id);
                JsonArray suggested = p == null ? null : seed.getAsJsonObject("suggestions").getAsJsonArray(p.get("category_id").getAsString());
                for (JsonElement sid : suggested == null ? new JsonArray() : suggested) {
                    JsonObject sp = product(byId(seed.getAsJsonArray("products"), sid.getAsInt()));
                    if (!inCart.contains(sid.getAsInt()) && !list.contains(sp)) {
                        list.add(sp);
                    }
                }
            }
            return ok(wrap("suggested_products", list));
        }
        if (route(method, "POST", "events/(\\d+)/orders", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId++);
            order.addProperty("status", "pending");
            order.addProperty("transactionCreatedTime", now());
            JsonArray items = new JsonArray();
            for (JsonElement e : array(in, "products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject product = byId(seed.getAsJsonArray("products"), p.get("id").getAsInt());
                if (product == null) {
                    return error(422, "products", "unknown", "A product is no longer available");
                }
                int quantity = p.has("quantity") && p.get("quantity").getAsInt() > 0 ? p.get("quantity").getAsInt() : 1;
                JsonObject item = new JsonObject();
                item.addProperty("id", product.get("id").getAsInt());
                item.add("name", product.get("name"));
                item.add("description", product.get("description"));
                item.add("price", product.get("price"));
                item.addProperty("quantity", quantity);
                item.addProperty("total", money(product.get("price").getAsDouble() * quantity));
                item.add("product_items", p.has("product_items") ? p.get("product_items") : new JsonArray());
                item.addProperty("status", "pending");
                items.add(item);
            }
            if (items.size() == 0) {
                return error(422, "products", "empty", "The cart is empty");
            }
            order.add("order_items", items);
            order.addProperty("distribution_type", "pickup");
            order.add("pickup_shop", seed.getAsJsonArray("companies").get(0).getAsJsonObject().get("name"));
            a.orders.add(order);
            price(order, new ArrayList<>(), a);
            return ok(order);
        }
        if (route(method, "PUT PATCH", "events/(\\d+)/orders/(\\d+)", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject order = byId(a.orders, g(2));
            if (order == null) {
                return error(404, "order", "not_found", "Unknown order");
            }
            if (!"pending".equals(str(order, "status"))) {
                return error(422, "order", "already_paid", "This order is already paid");
            }
            List<Integer> applied = new ArrayList<>();
            for (JsonElement id : array(in, "user_coupons")) {
                if (!a.coupons.contains(id.getAsInt())) {
                    return error(422, "user_coupons", "invalid", "This coupon can't be used");
                }
                applied.add(id.getAsInt());
            }
            price(order, applied, a);
            return ok(order);
        }
        if (route(method, "POST", "orders/(\\d+)/transactions", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject order = byId(a.orders, g(1));
            if (order == null) {
                return error(404, "order", "not_found", "Unknown order");
            }
            if (!"pending".equals(str(order, "status"))) {
                return error(422, "order", "already_paid", "This order is already paid");
            }
            if (in.has("token")) {
                if (byKey(a.cards, "token", str(in, "token")) == null) {
                    return error(422, "token", "invalid", "This card is not saved on your account");
                }
            } else if (str(in, "card_number") == null || str(in, "card_cvv") == null || str(in, "card_expiration_date") == null) {
                return error(422, "card_number", "missing", "Please enter the card details");
            } else if (in.has("save_card") && in.get("save_card").getAsBoolean()) {
                a.cards.add(card(in));
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("order_id", order.get("id").getAsInt());
            t.addProperty("status", "authorizing");
            transactions.put(t.get("id").getAsInt(), t);
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.addProperty("display_message", String.format("Pay %.2f for order %d?", order.get("total_after_taxes").getAsDouble(), order.get("id").getAsInt()));
            return ok(o);
        }
        if (route(method, "POST", "transactions/(\\d+)/(confirm|void)", path)) {
            JsonObject t = transactions.get(g(1));
            if (t == null || a.userId == null) {
                return error(404, "transaction", "not_found", "Unknown transaction");
            }
            JsonObject order = byId(a.orders, t.get("order_id").getAsInt());
            if (order == null) {
                return error(404, "transaction", "not_found", "Unknown transaction");
            }
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            if (m.group(2).equals("void")) {
                t.addProperty("status", "void");
                o.addProperty("display_message", "The payment was cancelled");
                return ok(o);
            }
            // Whether a confirmation pays depends only on the setPaid flag, and nothing is charged
            // to the card or token given with the transaction.
            if (paid) {
                t.addProperty("status", "paid");
                order.addProperty("status", "paid");
                order.addProperty("transactionCreatedTime", now());
                for (JsonElement c : order.getAsJsonArray("user_coupons")) {
                    if (c.getAsJsonObject().get("isSelected").getAsBoolean()) {
                        a.coupons.remove(Integer.valueOf(c.getAsJsonObject().get("id").getAsInt()));
                    }
                }
                o.addProperty("display_message", "Thank you! Your order is being prepared.");
            } else {
                t.addProperty("status", "unpaid");
                return error(422, "transaction", "unpaid", "The payment was not completed");
            }
            o.add("errors", new JsonObject());
            return ok(o);
        }

        // ---- wallet ----
        if (route(method, "GET", "user_coupons", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonArray list = new JsonArray();
            a.coupons.forEach(id -> list.add(byId(seed.getAsJsonArray("coupons"), id)));
            return ok(wrap("user_coupons", list));
        }
        if (route(method, "GET", "credit_cards", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonArray list = new JsonArray();
            a.cards.forEach(list::add);
            return ok(wrap("credit_cards", list));
        }
        if (route(method, "POST", "credit_cards", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            if (str(in, "card_number") == null || str(in, "card_cvv") == null || str(in, "card_expiration_date") == null) {
                return error(422, "card_number", "missing", "Please enter the card details");
            }
            JsonObject card = card(in);
            a.cards.add(card);
            return json(201, card);
        }
        if (route(method, "DELETE", "credit_cards/(\\d+)", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonObject card = byId(a.cards, g(1));
            if (card == null) {
                return error(404, "credit_card", "not_found", "Unknown card");
            }
            a.cards.remove(card);
            return ok(new JsonObject());
        }
        if (route(method, "GET", "orders", path)) {
            if (a.userId == null) {
                return loginRequired();
            }
            JsonArray list = new JsonArray();
            a.orders.forEach(list::add);
            return ok(wrap("orders", list));
        }

        // ---- guest assist ----
        if (route(method, "GET", "events/(\\d+)/event_channels", path)) {
            if (a.tickets.isEmpty()) {
                return error(401, "ticket", "missing", "Please scan your ticket");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("event_channels")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                Integer threadId = a.threads.get(c.get("id").getAsInt() + ":0");
                if (threadId != null) {
                    c.addProperty("thread_id", threadId);
                    c.add("messagesCreatedAtTimeArray", createdTimes(threads.get(threadId)));
                }
                if ("orders".equals(str(c, "metadata_type"))) {
                    JsonArray metadata = new JsonArray();
                    for (JsonObject order : a.orders) {
                        JsonObject md = new JsonObject();
                        md.add("content", order);
                        Integer orderThread = a.threads.get(c.get("id").getAsInt() + ":" + order.get("id").getAsInt());
                        if (orderThread != null) {
                            md.addProperty("thread_id", orderThread);
                            md.add("messagesCreatedAtTimeArray", createdTimes(threads.get(orderThread)));
                        }
                        metadata.add(md);
                    }
                    c.add("metadata", metadata);
                }
                list.add(c);
            }
            JsonObject o = wrap("channels", list);
            o.add("seat", ticketJson(a.tickets.get(0), a));
            return ok(o);
        }
        if (route(method, "POST", "events/(\\d+)/guest_assist_messages", path)) {
            int channelId = in.has("id") ? in.get("id").getAsInt() : 0;
            int metadataId = in.has("metadata_id") ? in.get("metadata_id").getAsInt() : 0;
            String text = str(in, "msg");
            if (byId(seed.getAsJsonArray("event_channels"), channelId) == null) {
                return error(404, "event_channel", "not_found", "Unknown channel");
            }
            if (text == null || text.isBlank()) {
                return error(422, "msg", "blank", "Please write a message");
            }
            String key = channelId + ":" + metadataId;
            Integer threadId = a.threads.get(key);
            if (threadId == null) {
                threadId = nextId++;
                a.threads.put(key, threadId);
                JsonObject thread = new JsonObject();
                thread.addProperty("id", threadId);
                thread.addProperty("event_channel_id", channelId);
                thread.addProperty("channelName", "guest-assist-thread-" + threadId);
                thread.add("messages", new JsonArray());
                if (metadataId != 0 && byId(a.orders, metadataId) != null) {
                    thread.add("metadata", byId(a.orders, metadataId));
                }
                threads.put(threadId, thread);
            }
            JsonObject thread = threads.get(threadId);
            JsonObject message = threadMessage(text, false, threadId, channelId);
            thread.getAsJsonArray("messages").add(message);
            realtime.publish(thread.get("channelName").getAsString(), message);
            JsonObject o = new JsonObject();
            o.addProperty("id", threadId);
            o.addProperty("thread_id", threadId);
            o.addProperty("eventChannelId", channelId);
            return json(201, o);
        }
        if (route(method, "GET", "guest_assist_threads/(\\d+)", path)) {
            JsonObject thread = threads.get(g(1));
            if (thread == null || !a.threads.containsValue(g(1))) {
                return error(404, "guest_assist_thread", "not_found", "Unknown conversation");
            }
            return ok(thread);
        }

        // ---- notifications ----
        if (route(method, "GET", "events/(\\d+)/notification_categories", path)) {
            return ok(seed.get("notification_categories"));
        }
        if (route(method, "GET", "notification_categories/(\\d+)", path)) {
            JsonObject category = notificationCategory(g(1));
            if (category == null) {
                return error(404, "notification_category", "not_found", "Unknown category");
            }
            String before = Realtime.param(query, "published_before");
            JsonArray list = new JsonArray();
            for (int i = notificationMessages.size() - 1; i >= 0; i--) {
                JsonObject msg = notificationMessages.get(i);
                if (msg.get("notification_category_id").getAsInt() == g(1)
                        && (before == null || Instant.parse(msg.get("published_at").getAsString()).getEpochSecond() < Long.parseLong(before))) {
                    list.add(msg);
                }
            }
            JsonObject o = new JsonObject();
            o.add("id", category.get("id"));
            o.add("label", category.get("label"));
            o.add("messages", list);
            return ok(o);
        }

        // ---- social ----
        if (route(method, "GET", "external_data_categories", path)) {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("external_data_categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("entries");
                list.add(c);
            }
            return ok(wrap("external_data_categories", list));
        }
        if (route(method, "GET", "external_data_categories/(\\d+)", path)) {
            JsonObject category = byId(seed.getAsJsonArray("external_data_categories"), g(1));
            if (category == null) {
                return error(404, "external_data_category", "not_found", "Unknown feed");
            }
            String after = Realtime.param(query, "published_after");
            String before = Realtime.param(query, "published_before");
            JsonArray list = new JsonArray();
            for (JsonElement e : category.getAsJsonArray("entries")) {
                String at = e.getAsJsonObject().get("published_at").getAsString();
                // Entries are kept newest first; a page holds at most SOCIAL_PAGE of them.
                if ((after == null || at.compareTo(after) > 0) && (before == null || at.compareTo(before) < 0) && list.size() < SOCIAL_PAGE) {
                    list.add(e);
                }
            }
            return ok(wrap("external_data_entries", list));
        }
        return error(404, "path", "not_found", "No such resource: " + method + " api/" + path);
    }

    // ---- helpers for the replies ----

    private Reply login(Session s, JsonObject in) {
        Account user = users.get(String.valueOf(str(in, "email")).toLowerCase());
        if (user == null || user.password == null || !user.password.equals(str(in, "password"))) {
            return error(401, "password", "invalid", "Wrong email or password");
        }
        for (JsonObject t : s.account.tickets) {
            if (!user.tickets.contains(t)) {
                user.tickets.add(t);
            }
        }
        s.account = user;
        return ok(sessionJson(s));
    }

    private Account register(String email, String password) {
        Account user = new Account();
        user.userId = String.valueOf(nextId++);
        user.email = email;
        user.password = password;
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            user.coupons.add(c.getAsJsonObject().get("id").getAsInt());
        }
        users.put(email != null ? email.toLowerCase() : "facebook:" + user.userId, user);
        return user;
    }

    private Account facebookUser(String facebookId) {
        for (Account user : users.values()) {
            if (facebookId != null && user.facebookIds.contains(facebookId)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject sessionJson(Session s) {
        Account a = s.account;
        JsonObject o = a.profile.deepCopy();
        if (a.userId != null) {
            o.addProperty("user_id", a.userId);
            o.addProperty("email", a.email);
        }
        JsonObject permissions = new JsonObject();
        permissions.addProperty("facebook_connectable", a.facebookIds.isEmpty());
        permissions.addProperty("password_updatable", a.password != null);
        o.add("account_permissions", permissions);
        if (!o.has("receive_mail")) {
            o.addProperty("receive_mail", false);
        }
        o.add("omniauth_errors", new JsonArray());
        return o;
    }

    private JsonObject eventJson(Account a) {
        JsonObject e = seed.getAsJsonObject("event").deepCopy();
        e.addProperty("ticket_scanned", !a.tickets.isEmpty());
        return e;
    }

    private JsonObject ticketJson(JsonObject ticket, Account a) {
        JsonObject t = ticket.deepCopy();
        t.add("event", eventJson(a));
        if (a.profile.has("first_name")) {
            t.add("first_name", a.profile.get("first_name"));
        }
        if (a.profile.has("last_name")) {
            t.add("last_name", a.profile.get("last_name"));
        }
        // the holder's picture, or the default avatar
        t.addProperty("photo", a.profile.has("photo") ? a.profile.get("photo").getAsString() : url + "/media/avatar.png");
        return t;
    }

    private JsonObject teamPlayers(JsonObject team) {
        JsonArray players = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("teamId").getAsInt() == team.get("id").getAsInt()) {
                players.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("teamInfo", team);
        o.add("players", players);
        return o;
    }

    private JsonObject product(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject promotion = byKey(seed.getAsJsonArray("promotions"), "product_id", p.get("id").getAsString());
        if (promotion != null) {
            o.add("promotion", promotion);
        }
        return o;
    }

    private JsonObject card(JsonObject in) {
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId++);
        // Brand and type are fixed, and the entered number, CVV and expiry are not kept, so every
        // saved card shows as a Visa whatever was typed.
        card.addProperty("brand", "Visa");
        card.addProperty("type", "VISA");
        card.addProperty("token", UUID.randomUUID().toString());
        // the card's fields come encrypted: its label is made of what the stand-in can read
        card.addProperty("display_number", card.get("brand").getAsString() + " card " + card.get("id").getAsInt());
        return card;
    }

    /** Sums the order: items, selected coupons, taxes; lists the coupons and cards it may use. */
    private void price(JsonObject order, List<Integer> appliedCoupons, Account a) {
        double subtotal = 0;
        double saved = 0;
        for (JsonElement e : order.getAsJsonArray("order_items")) {
            JsonObject item = e.getAsJsonObject();
            double full = item.get("price").getAsDouble() * item.get("quantity").getAsInt();
            JsonObject promotion = byKey(seed.getAsJsonArray("promotions"), "product_id", item.get("id").getAsString());
            double itemSaved = promotion == null ? 0 : Math.min(full, promotion.get("discount").getAsDouble() * item.get("quantity").getAsInt());
            JsonArray promotions = new JsonArray();
            if (promotion != null) {
                promotions.add(promotion);
            }
            item.add("promotions", promotions);
            item.addProperty("amount_saved", money(itemSaved));
            item.addProperty("total", money(full - itemSaved));
            subtotal += full;
            saved += itemSaved;
        }
        JsonArray coupons = new JsonArray();
        JsonArray adjustments = new JsonArray();
        for (int id : a.coupons) {
            JsonObject coupon = byId(seed.getAsJsonArray("coupons"), id).deepCopy();
            boolean selected = appliedCoupons.contains(id);
            coupon.addProperty("isSelected", selected);
            coupons.add(coupon);
            if (selected) {
                double discount = Math.min(coupon.get("discount").getAsDouble(), subtotal - saved);
                saved += discount;
                JsonObject adjustment = new JsonObject();
                adjustment.add("name", coupon.get("name"));
                adjustment.addProperty("amount", money(-discount));
                adjustments.add(adjustment);
            }
        }
        double total = subtotal - saved;
        double tax = money(total * seed.get("tax_rate").getAsDouble());
        JsonObject taxLine = new JsonObject();
        taxLine.addProperty("name", "Tax");
        taxLine.addProperty("amount", tax);
        JsonArray taxes = new JsonArray();
        taxes.add(taxLine);
        JsonArray cards = new JsonArray();
        a.cards.forEach(cards::add);
        order.addProperty("subtotal", money(subtotal));
        order.addProperty("amount_saved", money(saved));
        order.add("order_adjustments", adjustments);
        order.addProperty("total", money(total));
        order.add("taxes", taxes);
        order.addProperty("total_after_taxes", money(total + tax));
        order.add("user_coupons", coupons);
        order.add("available_credit_cards", cards);
    }

    private JsonObject gameCategory(JsonObject category, Account a) {
        JsonObject c = category.deepCopy();
        c.remove("item_ids");
        JsonArray items = new JsonArray();
        for (JsonElement id : category.getAsJsonArray("item_ids")) {
            items.add(gameItem(byId(seed.getAsJsonArray("game_items"), id.getAsInt()), a));
        }
        c.add("game_items", items);
        return c;
    }

    /** A game item as this account sees it: questions with their choices and, once played, the results computed from the attempts. */
    private JsonObject gameItem(JsonObject seedItem, Account a) {
        JsonObject item = seedItem.deepCopy();
        JsonObject matchStatus = item.has("match_status") ? item.remove("match_status").getAsJsonObject() : null;
        JsonArray correct = new JsonArray();
        for (JsonElement q : item.getAsJsonArray("questions")) {
            for (JsonElement i : q.getAsJsonObject().getAsJsonArray("inputs")) {
                JsonObject input = i.getAsJsonObject();
                if (input.has("choices") && input.get("choices").isJsonPrimitive()) {
                    input.add("choices", driverChoices());
                }
                // the right answer is the input's correct_answer; its choice is marked correct_choice
                JsonObject right = input.has("correct_answer") ? input.getAsJsonObject("correct_answer") : null;
                if (right != null) {
                    right.add("question_id", q.getAsJsonObject().get("id"));
                    right.add("input_id", input.get("id"));
                }
                for (JsonElement ch : input.has("choices") ? input.getAsJsonArray("choices") : new JsonArray()) {
                    JsonObject choice = ch.getAsJsonObject();
                    choice.addProperty("correct_choice", right != null && right.get("choice_id").equals(choice.get("id")));
                    choice.addProperty("enabled", !choice.has("enabled") || choice.get("enabled").getAsBoolean());
                    if (choice.get("correct_choice").getAsBoolean()) {
                        correct.add(answer(q.getAsJsonObject().get("id").getAsInt(), input, choice));
                    }
                }
            }
        }
        int itemId = item.get("id").getAsInt();
        List<JsonObject> mine = a.attempts.getOrDefault(itemId, new ArrayList<>());
        JsonObject status = item.getAsJsonObject("status");
        status.addProperty("is_attempted_by_user", !mine.isEmpty());
        if (!mine.isEmpty() && !(status.has("is_playable_for_fun") && status.get("is_playable_for_fun").getAsBoolean())) {
            status.addProperty("is_playable", false);
        }
        JsonArray myAnswers = latest(item, mine);
        JsonArray popular = mostPopular(item);
        JsonObject result = new JsonObject();
        JsonObject summary = new JsonObject();
        JsonObject usersResult = new JsonObject();
        String template = item.get("template").getAsString();
        if (template.equals("quiz")) {
            float best = 0;
            float bestTime = 0;
            for (JsonObject attempt : mine) {
                float score = quizScore(item, attempt);
                if (score > best || bestTime == 0) {
                    best = score;
                    bestTime = attempt.has("total_duration") ? attempt.get("total_duration").getAsFloat() : 0;
                }
            }
            List<Float> bests = new ArrayList<>();
            for (Account other : allAccounts()) {
                float b = -1;
                for (JsonObject attempt : other.attempts.getOrDefault(itemId, new ArrayList<>())) {
                    b = Math.max(b, quizScore(item, attempt));
                }
                if (b >= 0) {
                    bests.add(b);
                }
            }
            int rank = 1;
            float top = 0;
            float sum = 0;
            for (float b : bests) {
                rank += b > best ? 1 : 0;
                top = Math.max(top, b);
                sum += b;
            }
            JsonObject quizResult = new JsonObject();
            quizResult.addProperty("quiz_average_score", bests.isEmpty() ? 0 : sum / bests.size());
            quizResult.addProperty("top_rank_score", top);
            result.add("quiz_result", quizResult);
            JsonObject quizSummary = new JsonObject();
            quizSummary.addProperty("users_best_score", best);
            quizSummary.addProperty("users_best_score_time", bestTime);
            quizSummary.addProperty("users_rank", mine.isEmpty() ? 0 : rank);
            summary.add("quiz_summary", quizSummary);
            JsonObject quizUsers = new JsonObject();
            quizUsers.add("users_answers", myAnswers);
            quizUsers.addProperty("users_best_score", best);
            usersResult.add("quiz_users_result", quizUsers);
            usersResult.addProperty("users_rank", mine.isEmpty() ? 0 : rank);
        } else {
            // predictors: best_players_predictor_*, score_predictor_* or head_to_head_predictor_* by template
            String kind = kind(template);
            JsonObject predictorResult = new JsonObject();
            predictorResult.add("correct_answers", correct);
            predictorResult.add("live_answers", new JsonArray());
            predictorResult.add("most_popular_answers", popular);
            predictorResult.add("match_status", matchStatus);
            result.add(kind + "_result", predictorResult);
            JsonObject predictorSummary = new JsonObject();
            predictorSummary.add("users_answers", myAnswers);
            predictorSummary.add("most_popular_answers", popular);
            predictorSummary.add("match_status", matchStatus);
            predictorSummary.addProperty("users_score", hits(correct, myAnswers));
            predictorSummary.addProperty("most_popular_score", hits(correct, popular));
            predictorSummary.addProperty("total_predictions", correct.size());
            summary.add(kind + "_summary", predictorSummary);
            JsonObject predictorUsers = new JsonObject();
            predictorUsers.add("users_answers", myAnswers);
            usersResult.add(kind + "_users_result", predictorUsers);
            int hits = hits(correct, myAnswers);
            int rank = 1;
            for (Account other : allAccounts()) {
                rank += hits(correct, latest(item, other.attempts.getOrDefault(itemId, new ArrayList<>()))) > hits ? 1 : 0;
            }
            usersResult.addProperty("users_rank", mine.isEmpty() ? 0 : rank);
        }
        if (!a.facebookIds.isEmpty()) {
            // a linked account sees its friends, each with the result of the attempt the seed gives it
            JsonArray friends = new JsonArray();
            for (JsonElement f : seed.getAsJsonArray("facebook_friends")) {
                JsonObject friend = f.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.add("id", friend.get("id"));
                entry.addProperty("name", str(friend, "first_name") + " " + str(friend, "last_name"));
                entry.add("photo", friend.get("photo"));
                entry.addProperty("challenged", a.challenges.stream().anyMatch(c -> c.get("game_item_id").getAsInt() == itemId
                        && c.getAsJsonObject("challenge").get("opponent_user_id").equals(friend.get("id"))));
                JsonObject played = friend.has("game_attempts") ? friend.getAsJsonObject("game_attempts").getAsJsonObject(String.valueOf(itemId)) : null;
                if (played != null) {
                    JsonObject answers = new JsonObject();
                    answers.add("users_answers", answers(item, played));
                    answers.addProperty("users_best_score", template.equals("quiz") ? quizScore(item, played) : 0);
                    JsonObject friendResult = new JsonObject();
                    friendResult.add(template.equals("quiz") ? "quiz_users_result" : kind(template) + "_users_result", answers);
                    entry.add("users_result", friendResult);
                }
                friends.add(entry);
            }
            item.add("facebook_friends_results", friends);
        }
        item.add("result", result);
        item.add("summary", summary);
        item.add("users_result", usersResult);
        return item;
    }

    private static String kind(String template) {
        return template.equals("scorePredictor") ? "score_predictor" : template.equals("headToHeadPredictor") ? "head_to_head_predictor" : "best_players_predictor";
    }

    private JsonArray driverChoices() {
        JsonArray choices = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject team = byId(seed.getAsJsonArray("teams"), p.get("teamId").getAsInt());
            JsonObject group = new JsonObject();
            group.add("id", team.get("id"));
            group.add("label", team.get("name"));
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject style = new JsonObject();
            style.add("icon", p.get("photo"));
            JsonObject choice = new JsonObject();
            choice.add("id", p.get("id"));
            choice.add("label", p.get("name"));
            choice.add("key", p.get("number"));
            choice.add("style", style);
            choice.add("groups", groups);
            choices.add(choice);
        }
        return choices;
    }

    /** An answer to an input: the chosen choice, or for a number input (no choices) the number as manual_entry. */
    private static JsonObject answer(int questionId, JsonObject input, JsonObject choice) {
        JsonObject answer = new JsonObject();
        answer.addProperty("question_id", questionId);
        answer.add("input_id", input.get("id"));
        answer.add("key", input.get("key"));
        if (choice == null) {
            return answer;
        }
        answer.add("choice_id", choice.get("id"));
        JsonObject shown = choice.deepCopy();
        shown.remove("correct_choice");
        answer.add("choice", shown);
        return answer;
    }

    /** Right picks among the answers. */
    private static int hits(JsonArray correct, JsonArray answers) {
        int hits = 0;
        for (JsonElement answer : answers) {
            for (JsonElement c : correct) {
                hits += strip(c.getAsJsonObject()).equals(strip(answer.getAsJsonObject())) ? 1 : 0;
            }
        }
        return hits;
    }

    /** The answers of the latest attempt, none without one. */
    private static JsonArray latest(JsonObject item, List<JsonObject> attempts) {
        return attempts.isEmpty() ? new JsonArray() : answers(item, attempts.get(attempts.size() - 1));
    }

    private static JsonObject strip(JsonObject answer) {
        JsonObject o = answer.deepCopy();
        o.remove("choice");
        return o;
    }

    /** The answers of one attempt, each with the chosen choice. */
    private static JsonArray answers(JsonObject item, JsonObject attempt) {
        JsonArray out = new JsonArray();
        for (JsonElement aq : array(attempt, "questions")) {
            int questionId = aq.getAsJsonObject().get("id").getAsInt();
            for (JsonElement ai : array(aq.getAsJsonObject(), "inputs")) {
                JsonObject input = ai.getAsJsonObject();
                int choiceId = input.has("user_answers") ? input.get("user_answers").getAsInt() : 0;
                JsonObject question = byId(item.getAsJsonArray("questions"), questionId);
                JsonObject itemInput = question == null ? null : byId(question.getAsJsonArray("inputs"), input.get("id").getAsInt());
                if (itemInput != null && !itemInput.has("choices")) {
                    // a number input: the wheel position counts from min_value
                    JsonObject answer = answer(questionId, itemInput, null);
                    answer.addProperty("manual_entry", String.valueOf(itemInput.get("min_value").getAsInt() + choiceId));
                    out.add(answer);
                } else if (findChoice(item, questionId, input.get("id").getAsInt(), choiceId) != null) {
                    out.add(answer(questionId, itemInput, findChoice(item, questionId, input.get("id").getAsInt(), choiceId)));
                }
            }
        }
        return out;
    }

    private static JsonObject findChoice(JsonObject item, int questionId, int inputId, int choiceId) {
        JsonObject question = byId(item.getAsJsonArray("questions"), questionId);
        JsonObject input = question == null ? null : byId(question.getAsJsonArray("inputs"), inputId);
        return input == null ? null : byId(input.getAsJsonArray("choices"), choiceId);
    }

    /** Quiz score as the app counts it: each right answer scores base points plus a bonus halving every half-life seconds. */
    private static float quizScore(JsonObject item, JsonObject attempt) {
        JsonObject scoring = item.getAsJsonObject("scoring_constants");
        float score = 0;
        for (JsonElement aq : array(attempt, "questions")) {
            int questionId = aq.getAsJsonObject().get("id").getAsInt();
            for (JsonElement ai : array(aq.getAsJsonObject(), "inputs")) {
                JsonObject input = ai.getAsJsonObject();
                JsonObject choice = findChoice(item, questionId, input.get("id").getAsInt(), input.has("user_answers") ? input.get("user_answers").getAsInt() : 0);
                if (choice != null && choice.get("correct_choice").getAsBoolean()) {
                    float time = input.has("duration") ? input.get("duration").getAsFloat() : 0;
                    double fraction = Math.exp(time * Math.log(0.5) / scoring.get("half_life").getAsFloat());
                    score += Math.round(fraction * scoring.get("max_bonus").getAsInt()) + scoring.get("base_points").getAsInt();
                }
            }
        }
        return score;
    }

    /** For each input, the answer most accounts gave in their latest attempt. */
    private JsonArray mostPopular(JsonObject item) {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        Map<String, JsonObject> shown = new HashMap<>();
        for (Account other : allAccounts()) {
            for (JsonElement e : latest(item, other.attempts.getOrDefault(item.get("id").getAsInt(), new ArrayList<>()))) {
                JsonObject answer = e.getAsJsonObject();
                shown.put(strip(answer).toString(), answer);
                counts.computeIfAbsent(answer.get("question_id") + ":" + answer.get("input_id"), k -> new LinkedHashMap<>())
                        .merge(strip(answer).toString(), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map<String, Integer> answers : counts.values()) {
            out.add(shown.get(answers.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey()));
        }
        return out;
    }

    private List<Account> allAccounts() {
        List<Account> all = new ArrayList<>(users.values());
        for (Session s : sessions.values()) {
            if (!all.contains(s.account)) {
                all.add(s.account);
            }
        }
        return all;
    }

    private JsonObject threadMessage(String text, boolean fromAdmin, int threadId, int channelId) {
        JsonObject extra = new JsonObject();
        extra.addProperty("thread_id", threadId);
        extra.addProperty("event_channel_id", channelId);
        JsonObject action = new JsonObject();
        action.addProperty("template", "guestAssistMessage");
        action.add("extra_parameters", extra);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("text", text);
        m.addProperty("from_admin", fromAdmin);
        m.addProperty("created_at", now());
        m.addProperty("published_at", now());
        m.add("action", action);
        JsonArray categories = seed.getAsJsonObject("notification_categories").getAsJsonArray("guest_assist");
        if (categories.size() > 0) {
            m.add("notification_category_id", categories.get(0).getAsJsonObject().get("id"));
        }
        return m;
    }

    private static JsonArray createdTimes(JsonObject thread) {
        JsonArray times = new JsonArray();
        for (JsonElement m : thread.getAsJsonArray("messages")) {
            times.add(m.getAsJsonObject().get("created_at"));
        }
        return times;
    }

    private JsonObject notificationCategory(int id) {
        for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("notification_categories").entrySet()) {
            JsonObject c = byId(group.getValue().getAsJsonArray(), id);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** An upcoming event of the seed's event types by id, other than the current event. */
    private JsonObject upcomingEvent(int id) {
        for (JsonElement t : seed.getAsJsonArray("event_types")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("upcoming_events")) {
                if (!e.isJsonPrimitive() && e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    static JsonObject byId(Iterable<? extends JsonElement> list, int id) {
        return byKey(list, "id", String.valueOf(id));
    }

    static JsonObject byKey(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (str(o, key) != null) {
                return str(o, key);
            }
        }
        return null;
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return ISO.format(Instant.now());
    }
}
