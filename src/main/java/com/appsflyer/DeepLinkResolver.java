/*
 * Copies a Uri's query parameters into a map and reports either the map or an error when there are
 * none, synchronously through the callback.
 */
package com.appsflyer;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

final class DeepLinkResolver {
    interface DeepLinkCallback {
        void onDeeplinkResult(Map<String, String> map);

        void onDeeplinkError(String error);
    }

    static void resolve(Uri uri, DeepLinkCallback callback) {
        Map<String, String> map = new HashMap<>();
        for(String name : uri.getQueryParameterNames()) {
            // A repeated name keeps its first value, decoded: ?a=1&a=2 gives a=1.
            map.put(name, uri.getQueryParameter(name));
        }
        if(map.isEmpty()) {
            callback.onDeeplinkError("No parameters in " + uri);
        } else {
            callback.onDeeplinkResult(map);
        }
    }
}
