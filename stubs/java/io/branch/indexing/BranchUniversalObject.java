package io.branch.indexing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

/**
 * Stand-in for the Branch SDK's BranchUniversalObject (io.branch.sdk.android, not served by the
 * package registry): a shared content item. Its short link is built here, without the service:
 * LINK_DOMAIN followed by an 11-character code derived from the canonical identifier and the
 * channel, so the same content shared on the same channel always gets the same link.
 */
public class BranchUniversalObject {
    public static final String LINK_DOMAIN = "https://solravan.app.link/";
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private String canonicalIdentifier = "";
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public ContentMetadata getContentMetadata() {
        return metadata;
    }

    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 Branch.BranchLinkCreateListener callback) {
        // The link is made locally from the canonical identifier and channel only. Title,
        // description, image, metadata and control parameters don't change it, the context goes
        // unused and the error is always null. The Branch SDK asks its service for the link
        // instead.
        String url = LINK_DOMAIN + shortCode(canonicalIdentifier + "|" + linkProperties.getChannel());
        new Handler(Looper.getMainLooper()).post(() -> callback.onLinkCreate(url, null));
    }

    private static String shortCode(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        BigInteger value = new BigInteger(1, digest);
        BigInteger base = BigInteger.valueOf(ALPHABET.length());
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            BigInteger[] division = value.divideAndRemainder(base);
            code.append(ALPHABET.charAt(division[1].intValue()));
            value = division[0];
        }
        return code.toString();
    }
}
