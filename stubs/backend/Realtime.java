// Backend stand-in, realtime part: answers the Pubnub 3.7 client's plain-HTTP calls (time, subscribe long-poll, publish, leave, heartbeat, history).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Realtime {
    /** How long a subscribe request waits for a message before it answers with none. */
    static final long POLL_MILLIS = 3000;

    private static class Entry {
        final long timetoken;
        final String channel;
        final JsonElement payload;

        Entry(long timetoken, String channel, JsonElement payload) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.payload = payload;
        }
    }

    private final List<Entry> log = new ArrayList<>();
    private long lastTimetoken;
    private volatile boolean closed;

    /** Pubnub time tokens are 1/10 microseconds since the epoch, increasing. */
    private synchronized long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000L);
        return lastTimetoken;
    }

    synchronized long now() {
        return Math.max(lastTimetoken, System.currentTimeMillis() * 10000L);
    }

    /** Puts a message on a channel and wakes the subscribers waiting for it. */
    synchronized void publish(String channel, JsonElement payload) {
        log.add(new Entry(nextTimetoken(), channel, payload));
        notifyAll();
    }

    synchronized void close() {
        closed = true;
        notifyAll();
    }

    /** Messages published on a channel so far, oldest first. */
    synchronized List<JsonElement> history(String channel) {
        List<JsonElement> out = new ArrayList<>();
        for (Entry e : log) {
            if (e.channel.equals(channel)) {
                out.add(e.payload);
            }
        }
        return out;
    }

    /**
     * Answers a path of the Pubnub REST interface, or returns null when the path is not one.
     * Subscribe: v2/subscribe/{subKey}/{channels}/0?tt={timetoken}; tt=0 answers the current token at once.
     */
    String answer(String path, String query) throws InterruptedException {
        String[] p = path.replaceAll("^/+", "").split("/");
        if (p.length >= 1 && p[0].equals("time")) {
            return "[" + now() + "]";
        }
        if (p.length >= 4 && p[0].equals("v2") && p[1].equals("subscribe")) {
            return subscribe(new HashSet<>(Arrays.asList(decode(p[3]).split(","))), param(query, "tt"));
        }
        if (p.length >= 7 && p[0].equals("publish")) {
            // publish/{pubKey}/{subKey}/{signature}/{channel}/{callback}/{json message}
            String channel = decode(p[4]);
            // The publish key is never checked here, unlike the real service, which rejects an
            // unknown key.
            JsonElement message = JsonParser.parseString(decode(String.join("/", Arrays.copyOfRange(p, 6, p.length))));
            publish(channel, message);
            return "[1,\"Sent\",\"" + now() + "\"]";
        }
        // Leave and heartbeat are only acknowledged here and no presence is tracked, while the
        // real service records who is subscribed and announces joins and leaves.
        if (p.length >= 2 && p[0].equals("v2") && p[1].equals("presence")) {
            // leave and heartbeat
            return "{\"status\":200,\"message\":\"OK\",\"service\":\"Presence\"}";
        }
        if (p.length >= 6 && p[0].equals("v2") && p[1].equals("history")) {
            // v2/history/sub-key/{subKey}/channel/{channel}
            List<JsonElement> messages = history(decode(p[5]));
            JsonArray list = new JsonArray();
            messages.forEach(list::add);
            // Real PubNub v2 history returns at most 100 messages by default and puts the start
            // and end timetokens in the last two slots; this stub returns every message on the
            // channel with zeros there and ignores count and the other query parameters.
            return "[" + list + ",0,0]";
        }
        return null;
    }

    private synchronized String subscribe(Set<String> channels, String tt) throws InterruptedException {
        long since = tt == null || tt.isEmpty() ? 0 : Long.parseLong(tt);
        if (since == 0) {
            return envelope(now(), new JsonArray());
        }
        long deadline = System.currentTimeMillis() + POLL_MILLIS;
        while (true) {
            JsonArray found = new JsonArray();
            long last = since;
            for (Entry e : log) {
                if (e.timetoken > since && channels.contains(e.channel)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("a", "1");
                    m.addProperty("f", 0);
                    m.addProperty("k", "sub-key");
                    m.addProperty("c", e.channel);
                    m.add("d", e.payload);
                    JsonObject p = new JsonObject();
                    p.addProperty("t", String.valueOf(e.timetoken));
                    p.addProperty("r", 1);
                    m.add("p", p);
                    found.add(m);
                    last = e.timetoken;
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (found.size() > 0 || left <= 0 || closed) {
                return envelope(found.size() > 0 ? last : Math.max(since, now()), found);
            }
            wait(left);
        }
    }

    private static String envelope(long timetoken, JsonArray messages) {
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(timetoken));
        t.addProperty("r", 1);
        JsonObject o = new JsonObject();
        o.add("t", t);
        o.add("m", messages);
        return o.toString();
    }

    static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
