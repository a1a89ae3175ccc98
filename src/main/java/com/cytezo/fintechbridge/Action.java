/*
 * Builds the commands that are sent into the web content. Each static factory pairs an ActionType
 * with a payload, such as a JSONObject, a JSONArray, a String or nothing, and toJson serialises
 * that pair into one JSON object string. Both constructors are private, so the factories are the
 * only way to create an Action, and its two fields never change after construction.
 */
package com.cytezo.fintechbridge;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belnora.StringLookup;

class Action {
    enum ActionType {
        SET_TOKEN, LOGOUT, CLEAR, REFRESH,
        SET_VIEW, SET_LANGUAGE, SET_ACTIVE_PAGES,
        INVALIDATE_DATA,
        UNSUPPORTED, SUPPORTED_EVENTS, REPORT_SIZE, SET_CUSTOM_CONFIG, DIALOG_RESOLVE,
        MEDIA_QUERY_CHANGE, CUSTOM_ACTION, INVALID_EVENT
    }

    private final ActionType type;
    private final Object payload;

    /**
     * Wraps the signature in a JSONObject with a single key. A JSONException is rethrown as an
     * unchecked RuntimeException, so callers never handle a checked failure.
     */
    static Action dialogResolve(String signature) {
        try {
            return new Action(ActionType.DIALOG_RESOLVE,
                    new JSONObject().put(StringLookup.resolveString(16020), signature));
        } catch (JSONException e) {
            throw new RuntimeException(StringLookup.resolveString(16021), e);
        }
    }

    /**
     * Carries two things back to the page: the reason the message was rejected and the raw text
     * that was received. They sit under two separate keys of one JSONObject.
     */
    static Action invalidEvent(String reason, String raw) {
        try {
            return new Action(ActionType.INVALID_EVENT,
                    new JSONObject()
                            .put(StringLookup.resolveString(16022), reason)
                            .put(StringLookup.resolveString(16023), raw));
        } catch (JSONException e) {
            throw new RuntimeException(StringLookup.resolveString(16024), e);
        }
    }

    static Action invalidateData(JSONArray payload) {
        return new Action(ActionType.INVALIDATE_DATA, payload);
    }

    static Action logout() {
        return new Action(ActionType.LOGOUT);
    }

    static Action reportSize() {
        return new Action(ActionType.REPORT_SIZE);
    }

    /**
     * A null map value is stored as JSONObject.NULL, because org.json's put with a plain null
     * removes the key, and the key would then be missing. If a JSONException occurs, this returns
     * null instead of an Action.
     */
    static Action setCustomConfig(Map<String, String> data) {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value == null) {
                    json.put(key, JSONObject.NULL);
                } else {
                    json.put(key, value);
                }
            }
            return new Action(ActionType.SET_CUSTOM_CONFIG, json);
        } catch (JSONException e) {
            return null;
        }
    }

    static Action setLanguage(String language) {
        return new Action(ActionType.SET_LANGUAGE, language);
    }

    /**
     * Only the token value from getToken goes into the payload, not the SignedToken object itself.
     */
    static Action setToken(SignedToken payload) {
        return new Action(ActionType.SET_TOKEN, payload.getToken());
    }

    static Action setView(Page page) {
        return new Action(ActionType.SET_VIEW, page.toJson());
    }

    static Action supportedEvents(JSONArray array) {
        return new Action(ActionType.SUPPORTED_EVENTS, array);
    }

    static Action unsupported(String raw) {
        return new Action(ActionType.UNSUPPORTED, raw);
    }

    /**
     * Used for actions without a payload. toJson then writes JSON null for the payload.
     */
    private Action(ActionType type) {
        this(type, null);
    }

    private Action(ActionType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Writes the enum constant's name under one key and the payload under another. A null payload
     * becomes JSONObject.NULL, so both keys are always present. If a JSONException occurs, a fixed
     * fallback string is returned instead of the object.
     */
    String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(StringLookup.resolveString(16025), type.toString());
            object.put(StringLookup.resolveString(16026), payload == null ? JSONObject.NULL : payload);
            return object.toString();
        } catch (JSONException e) {
            return StringLookup.resolveString(16027);
        }
    }
}
