// Stand-in for a Firebase Realtime Database internal: a node from plain data. Maps give children
// (".value" a leaf's value, ".priority" the priority), lists give children "0", "1", ...; strings,
// numbers (as Long or Double) and booleans give leaves; null gives the empty node.
package com.google.firebase.database.range;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class u {
  public static t a(Object data) {
    if (data instanceof List) {
      Map<String, Object> items = new HashMap<>();
      for (int i = 0; i < ((List<?>) data).size(); i++) {
        items.put(String.valueOf(i), ((List<?>) data).get(i));
      }
      data = items;
    }
    if (data instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) data;
      t node = a(map.get(".value"));
      for (Map.Entry<?, ?> child : map.entrySet()) {
        String key = String.valueOf(child.getKey());
        if (!key.equals(".value") && !key.equals(".priority")) {
          node = node.a(new c(key), a(child.getValue()));
        }
      }
      return node.a(c.e(), a(map.get(".priority")));
    }
    if (data instanceof Float || data instanceof Double) {
      data = ((Number) data).doubleValue();
    } else if (data instanceof Number) {
      data = ((Number) data).longValue();
    }
    return data == null ? k.c() : new t(data, new TreeMap<>(), null);
  }
}
