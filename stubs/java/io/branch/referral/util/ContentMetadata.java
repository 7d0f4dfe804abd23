package io.branch.referral.util;

import java.util.HashMap;

/**
 * Stand-in for the Branch SDK's ContentMetadata (io.branch.sdk.android, not served by the package
 * registry): the product details attached to a content item; kept, sent nowhere.
 */
public class ContentMetadata {
    public BranchContentSchema contentSchema;
    public Double quantity;
    public Double price;
    public CurrencyType currencyType;
    public String productName;
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public ContentMetadata setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public ContentMetadata setQuantity(Double quantity) {
        this.quantity = quantity;
        return this;
    }

    public ContentMetadata setContentSchema(BranchContentSchema contentSchema) {
        this.contentSchema = contentSchema;
        return this;
    }

    public ContentMetadata setPrice(Double price, CurrencyType currencyType) {
        this.price = price;
        this.currencyType = currencyType;
        return this;
    }
}
