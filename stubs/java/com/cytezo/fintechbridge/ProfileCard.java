/*
 * Stand-in for the Cytezo FintechBridge SDK's page template (not served here): the template JSON
 * as fetched, with the time it was fetched. Its "html" is the page, its "images" the cover images
 * by page key (Base64), and the entity tag the fetch stored under the SDK's key.
 */
package com.cytezo.fintechbridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

import java.util.Date;

import belnora.StringLookup;

final class ProfileCard {
    private final JSONObject json;
    private final Date timestamp;

    ProfileCard(JSONObject json, Date timestamp) {
        this.json = json;
        this.timestamp = timestamp;
    }

    ProfileCard(ProfileCard other, Date timestamp) {
        this(other.json, timestamp);
    }

    Date getTimestamp() {
        return timestamp;
    }

    /** The entity tag of the fetched template, or null. */
    String getLabel() {
        String tag = json.optString(StringLookup.resolveString(15603), "");
        return tag.isEmpty() ? null : tag;
    }

    /** The template page. */
    String getTitle() {
        return json.optString("html", "");
    }

    Bitmap decodeImage(String key) {
        JSONObject images = json.optJSONObject("images");
        String data = images == null ? null : images.optString(key, null);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
