/*
 * Keeps one Pusher connection for the process and relays channel events to the main thread. The
 * first getInstance builds it from App's push settings and connects at once; subscribeToChannel
 * reuses or opens a channel and binds listeners; disconnect closes the connection and clears the
 * instance.
 */
package com.brarotec.kilometertaxi.pusher;

import android.content.Context;
import android.os.Handler;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.dao.SettingDto;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * One Pusher connection for the process, made with the push settings the server returns. Events
 * are handed to their listeners on the main thread of the given context.
 */
public class PusherService {

    public static final String TRIPBOOKING = "trip-booking";
    public static final String TRIPSTART = "trip-start";
    public static final String TRIPEND = "trip-end";

    private static PusherService instance;
    private final Pusher pusher;
    private final Handler handler;

    private PusherService(App app, Context context) {
        SettingDto setting = app.getPusherSetting();
        PusherOptions options = new PusherOptions();
        // A non-empty host selects a self-hosted server on that port without TLS; otherwise the
        // configured cluster is used.
        if (setting.getPusherHost() != null && !setting.getPusherHost().isEmpty()) {
            options.setHost(setting.getPusherHost()).setWsPort(setting.getPusherPort()).setUseTLS(false);
        } else {
            options.setCluster(setting.getPusherCluster());
        }
        pusher = new Pusher(setting.getPusherKey(), options);
        handler = new Handler(context.getMainLooper());
        pusher.connect();
    }

    /**
     * Later calls ignore their arguments and return the same instance until disconnect; app's
     * application context must be an App, or the cast throws.
     */
    public static synchronized PusherService getInstance(Context app, Context context) {
        if (instance == null) {
            instance = new PusherService((App) app.getApplicationContext(), context);
        }
        return instance;
    }

    /**
     * Subscribes the channel once and binds the event to the listener.
     */
    public void subscribeToChannel(String channelName, String eventName, SubscriptionEventListener listener) {
        Channel channel = pusher.getChannel(channelName);
        if (channel == null) {
            channel = pusher.subscribe(channelName);
        }
        // Each call adds a binding, so the same event bound twice reaches both listeners, each on
        // the main thread.
        channel.bind(eventName, event -> handler.post(() -> listener.onEvent(event)));
    }

    public void disconnect() {
        // Locks the same class monitor as getInstance, so no new instance is built while the old
        // one is being cleared.
        synchronized (PusherService.class) {
            pusher.disconnect();
            instance = null;
        }
    }
}
