// Stand-in for Play Billing's product details, read from JSON whose keys are named after the getters.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * Any parseable JSON is accepted, even with no sku; Play Billing's constructor rejects an
     * empty sku with IllegalArgumentException.
     */
    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("sku");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getPriceCurrencyCode() {
        return json.optString("priceCurrencyCode");
    }

    public String getOriginalPrice() {
        return json.optString("originalPrice");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getIconUrl() {
        return json.optString("iconUrl");
    }
}
