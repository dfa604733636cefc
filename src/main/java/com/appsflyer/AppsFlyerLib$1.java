/*
 * Receives deep-link resolution results, merges them into the attribution map given at
 * construction, and then stores that map as JSON under "deeplinkAttribution" and passes it to
 * AppsFlyerLib.reportAttributionData. On error it stores the map without merging and reports the
 * failure, but only if the static listener is set.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements DeepLinkResolver.DeepLinkCallback {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionData;
    private WeakReference<Context> contextRef;

    AppsFlyerLib$1(AppsFlyerLib lib, Map map, WeakReference reference) {
        this.appsFlyerLib = lib;
        this.attributionData = map;
        this.contextRef = reference;
    }

    @Override
    public final void onDeeplinkResult(Map<String, String> map) {
        Iterator iter = map.keySet().iterator();
        while(iter.hasNext()) {
            Object key = iter.next();
            // Merging into the map passed to the constructor changes it in place, and result keys
            // overwrite existing ones.
            this.attributionData.put(key, map.get(key));
        }

        this.sendDeeplinkAttribution(this.attributionData);
        AppsFlyerLib.reportAttributionData(this.attributionData);
    }

    @Override
    public final void onDeeplinkError(String error) {
        // With no listener set, the error is dropped and nothing is stored.
        if(AppsFlyerLib.attributionListener != null) {
            this.sendDeeplinkAttribution(this.attributionData);
            AppsFlyerLib.attributionListener.onAttributionFailure(error);
        }
    }

    private void sendDeeplinkAttribution(Map<String, String> map) {
        // Storage is skipped silently once the weakly held context has been collected.
        Context context = this.contextRef.get();
        if(context != null) {
            AppsFlyerLib.storeData(context, "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
