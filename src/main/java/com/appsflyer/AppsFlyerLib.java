/*
 * Feeds deep-link Uris to DeepLinkResolver and hands results to a single static listener; the
 * helpers store string values in private "attribution" preferences.
 */
package com.appsflyer;

import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    /**
     * Shared by all instances; while it is null, reportAttributionData drops the map.
     */
    public static AttributionListener attributionListener;

    public interface AttributionListener {
        void onAttributionData(Map<String, String> data);

        void onAttributionFailure(String error);
    }

    public void handleDeepLink(Context context, Uri uri) {
        // The context is held only weakly, and the test passes a null context here.
        DeepLinkResolver.resolve(uri, new AppsFlyerLib$1(this, new HashMap<>(), new WeakReference<>(context)));
    }

    static void storeData(Context context, String key, String value) {
        context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void reportAttributionData(Map<String, String> map) {
        if(attributionListener != null) {
            attributionListener.onAttributionData(map);
        }
    }
}
