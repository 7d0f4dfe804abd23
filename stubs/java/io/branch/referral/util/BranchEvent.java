package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;

/**
 * Stand-in for the Branch SDK's BranchEvent (io.branch.sdk.android, not served by the package
 * registry; an attribution service): logEvent sends nothing and writes the event to the log under
 * the tag "BranchEvent".
 */
public class BranchEvent {
    private final String eventName;
    private CurrencyType currency;
    private String description;
    private String customerEventAlias;
    private double revenue;
    private final HashMap<String, String> customData = new HashMap<>();
    private final List<BranchUniversalObject> contentItems = new ArrayList<>();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this(event.getName());
    }

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public BranchEvent setCurrency(CurrencyType currency) {
        this.currency = currency;
        return this;
    }

    public BranchEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchEvent setCustomerEventAlias(String customerEventAlias) {
        this.customerEventAlias = customerEventAlias;
        return this;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        customData.put(key, value);
        return this;
    }

    public BranchEvent addContentItems(List<BranchUniversalObject> items) {
        contentItems.addAll(items);
        return this;
    }

    public boolean logEvent(Context context) {
        // This only logs the event and always returns true, whereas the Branch SDK sends the event
        // to its service. Content items are counted here, not written out.
        Log.d("BranchEvent", eventName + " alias=" + customerEventAlias + " revenue=" + revenue + " "
                + currency + " description=" + description + " data=" + customData
                + " items=" + contentItems.size());
        return true;
    }
}
