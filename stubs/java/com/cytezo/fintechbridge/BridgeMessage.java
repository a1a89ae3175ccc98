/*
 * Stand-in for the Cytezo FintechBridge SDK's page messages (not served here): what a Cytezo page
 * posts to the app, one JSON object whose "type" says which: "done", "status" (with "status"),
 * "page" (with "key" and "data"), "navigate" (with "url"), "push" (with "array"), "share" (with
 * "text"), "open" (with "url"), "dialog" (with "title", "message", "ok", "cancel"), "reset",
 * "height" (with "height") or "event" (with "name" and "value"). Other types are passed back as
 * unsupported.
 */
package com.cytezo.fintechbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class BridgeMessage {
    private static final String[] TYPES = {"done", "status", "page", "navigate", "push", "share", "open", "dialog", "reset", "height", "event"};

    static JSONArray capabilities(BridgeConfig host) {
        JSONArray array = new JSONArray();
        for (String type : TYPES) {
            array.put(type);
        }
        return array;
    }

    static BridgeMessage parse(BridgeConfig host, String msg) throws JSONException {
        JSONObject json = new JSONObject(msg);
        switch (json.getString("type")) {
            case "done":
                return new NoopMessage();
            case "status":
                return new StatusMessage(ViewStatus.fromName(json.getString("status")));
            case "page":
                return new PageMessage(new Page(json.getString("key"), json.optJSONObject("data")));
            case "navigate":
                return new TextMessage(json.getString("url"));
            case "push":
                return new ArrayMessage(json.getJSONArray("array"));
            case "share":
                return new LabelMessage(json.getString("text"));
            case "open":
                return new ValueMessage(json.getString("url"));
            case "dialog":
                return new ConfigMessage(json.getString("title"), json.getString("message"), json.getString("ok"), json.optString("cancel", null));
            case "reset":
                return new ResetMessage();
            case "height":
                return new IntMessage(json.getDouble("height"));
            case "event":
                return new PairMessage(json.getString("name"), json.opt("value"));
            default:
                return new RawMessage(msg);
        }
    }

    static final class NoopMessage extends BridgeMessage {
    }

    static final class ResetMessage extends BridgeMessage {
    }

    static final class StatusMessage extends BridgeMessage {
        private final ViewStatus status;

        StatusMessage(ViewStatus status) {
            this.status = status;
        }

        ViewStatus getStatus() {
            return status;
        }
    }

    static final class PageMessage extends BridgeMessage {
        private final Page page;

        PageMessage(Page page) {
            this.page = page;
        }

        Page getPage() {
            return page;
        }
    }

    static final class TextMessage extends BridgeMessage {
        private final String text;

        TextMessage(String text) {
            this.text = text;
        }

        String getText() {
            return text;
        }
    }

    static final class ArrayMessage extends BridgeMessage {
        private final JSONArray array;

        ArrayMessage(JSONArray array) {
            this.array = array;
        }

        JSONArray getArray() {
            return array;
        }
    }

    static final class LabelMessage extends BridgeMessage {
        private final String label;

        LabelMessage(String label) {
            this.label = label;
        }

        String getLabel() {
            return label;
        }
    }

    static final class ValueMessage extends BridgeMessage {
        private final String value;

        ValueMessage(String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    static final class ConfigMessage extends BridgeMessage {
        private final String id;
        private final String payload;
        private final String signature;
        private final String note;

        ConfigMessage(String id, String payload, String signature, String note) {
            this.id = id;
            this.payload = payload;
            this.signature = signature;
            this.note = note;
        }

        String getId() {
            return id;
        }

        String getPayload() {
            return payload;
        }

        String getSignature() {
            return signature;
        }

        String getNote() {
            return note;
        }
    }

    static final class RawMessage extends BridgeMessage {
        private final String raw;

        RawMessage(String raw) {
            this.raw = raw;
        }

        String getRaw() {
            return raw;
        }
    }

    static final class IntMessage extends BridgeMessage {
        private final double number;

        IntMessage(double number) {
            this.number = number;
        }

        double getNumber() {
            return number;
        }
    }

    static final class PairMessage extends BridgeMessage {
        private final String name;
        private final Object value;

        PairMessage(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        String getName2() {
            return name;
        }

        Object getValue() {
            return value;
        }
    }
}
