/*
 * Checks that handleDeepLink delivers the decoded parameter map for a Uri with a query and the
 * error text for one without, capturing either in a single field.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.Map;

import org.junit.Test;

public class AppsFlyerLibTest implements AppsFlyerLib.AttributionListener {
    private Object result;

    public void onAttributionData(Map<String, String> data) {
        result = data;
    }

    public void onAttributionFailure(String error) {
        result = error;
    }

    @Test
    public void handleDeepLinkReportsDataOrFailure() {
        AppsFlyerLib.attributionListener = this;
        new AppsFlyerLib().handleDeepLink(null, Uri.parse("app://x?a=1&b=%20"));
        // %20 decodes to a space, so b maps to " ".
        assertEquals(Map.of("a", "1", "b", " "), result);
        new AppsFlyerLib().handleDeepLink(null, Uri.parse("app://x"));
        assertEquals("No parameters in app://x", result);
    }
}
