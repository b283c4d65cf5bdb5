// Stands in for the hosted push service (Pusher Channels) that the taxi-management server
// publishes on: a small WebSocket server speaking the Pusher protocol that pusher-java-client uses
// (connection established, subscribe, ping/pong, events on public channels), bound to 127.0.0.1.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PushRelay extends WebSocketServer {

    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    PushRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the relay and waits until its port is bound. */
    static PushRelay begin(int port) {
        PushRelay relay = new PushRelay(port);
        relay.start();
        try {
            if (!relay.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("push relay did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return relay;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // Any path and app key are accepted here, while Pusher checks the key in the connection
        // URL and refuses an unknown one.
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", (Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000) + "." + (Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 100000));
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String event = msg.has("event") ? msg.get("event").getAsString() : "";
        JsonObject data = dataOf(msg.get("data"));
        switch (event) {
            case "pusher:ping":
                conn.send(message("pusher:pong", null, "{}"));
                break;
            case "pusher:subscribe": {
                // Any channel name subscribes without an auth signature, so private- and presence-
                // channels succeed here too, while Pusher rejects them without valid auth.
                String channel = data.get("channel").getAsString();
                subscriptions.computeIfAbsent(conn, c -> ConcurrentHashMap.newKeySet()).add(channel);
                conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
                break;
            }
            // Other events, pusher:unsubscribe and client events among them, are dropped, so a
            // channel stays subscribed until the connection closes, while Pusher ends the
            // subscription on unsubscribe.
            default:
                break;
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            started.countDown();
        }
        System.out.println("push relay: " + ex);
    }

    /** Sends an event to every connection subscribed to the channel; returns how many got it. */
    public int publish(String channel, String event, String data) {
        String text = message(event, channel, data);
        int count = 0;
        for (Map.Entry<WebSocket, Set<String>> e : subscriptions.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) {
                e.getKey().send(text);
                count++;
            }
        }
        return count;
    }

    /** Whether some connection is subscribed to the channel. */
    public boolean isSubscribed(String channel) {
        return subscriptions.values().stream().anyMatch(s -> s.contains(channel));
    }

    /** Waits up to timeoutMs (real time, whatever a test's clock says) for a subscription to the channel. */
    public boolean awaitSubscription(String channel, long timeoutMs) throws InterruptedException {
        for (long waited = 0; !isSubscribed(channel); waited += 20) {
            if (waited > timeoutMs) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static JsonObject dataOf(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return new JsonObject();
        }
        if (data.isJsonPrimitive()) {
            JsonElement parsed = JsonParser.parseString(data.getAsString());
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    private static String message(String event, String channel, String data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        if (channel != null) {
            msg.addProperty("channel", channel);
        }
        msg.addProperty("data", data);
        return msg.toString();
    }
}
