// Small replacement of the analytics SDK: it sends nothing, but keeps every tracked event, in
// order, with the app id, the account id and the properties over the super properties.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TDAnalytics {

    private static final String TAG = "TDAnalytics";
    /** The tracked events, in order; tests read and clear it. */
    public static final List<Event> events = new CopyOnWriteArrayList<>();
    public static int autoTrackFlags;
    private static String appId;
    private static String accountId;
    private static JSONObject superProperties = new JSONObject();

    public static class Event {
        public final String appId;
        public final String name;
        public final String accountId;
        public final JSONObject properties;

        Event(String appId, String name, String accountId, JSONObject properties) {
            this.appId = appId;
            this.name = name;
            this.accountId = accountId;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return name + " app=" + appId + " account=" + accountId + " " + properties;
        }
    }

    public static void init(Context context, String appId, String serverUrl) {
        TDAnalytics.appId = appId;
        Log.d(TAG, "init " + appId + " " + serverUrl);
    }

    /**
     * Only stores the flags for tests to read. The real SDK's enableAutoTrack starts recording the
     * chosen automatic events, which never happens here.
     */
    public static void enableAutoTrack(int flags) {
        autoTrackFlags = flags;
    }

    public static void login(String accountId) {
        TDAnalytics.accountId = accountId;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public static synchronized void clearSuperProperties() {
        superProperties = new JSONObject();
    }

    public static synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        copy(properties, all);
        Event event = new Event(appId, eventName, accountId, all);
        events.add(event);
        Log.d(TAG, "track " + event);
    }

    private static void copy(JSONObject from, JSONObject to) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
