// Stand-in for the Firebase Realtime Database's DataSnapshot: a value read from the JSON file
// (a JSONObject, JSONArray, string, number, boolean or null). Children come in the file's order.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                if (!((JSONArray) value).isNull(i)) children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    /** An object's members fill the declared fields of the same names of a new instance of type. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) return type.cast(value);
        JSONObject object = (JSONObject) value;
        try {
            // The SDK's mapper uses public fields and setters and throws DatabaseException. Here
            // any declared field is set directly, and failures become RuntimeException.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (object.isNull(field.getName())) continue;
                Object member = object.get(field.getName());
                field.setAccessible(true);
                field.set(result, field.getType() == String.class ? String.valueOf(member) : member);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + object + " as " + type.getName(), e);
        }
    }
}
