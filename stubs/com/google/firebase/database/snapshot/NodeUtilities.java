// Stand-in for a Firebase Realtime Database internal: a node from plain data. Maps give children
// (".value" a leaf's value, ".priority" the priority), lists give children "0", "1", ...; strings,
// numbers (as Long or Double) and booleans give leaves; null gives the empty node.
package com.google.firebase.database.snapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NodeUtilities {
  public static Node NodeFromJSON(Object data) {
    if (data instanceof List) {
      Map<String, Object> items = new HashMap<>();
      for (int i = 0; i < ((List<?>) data).size(); i++) {
        items.put(String.valueOf(i), ((List<?>) data).get(i));
      }
      data = items;
    }
    if (data instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) data;
      Node node = NodeFromJSON(map.get(".value"));
      for (Map.Entry<?, ?> child : map.entrySet()) {
        String key = String.valueOf(child.getKey());
        if (!key.equals(".value") && !key.equals(".priority")) {
          node = node.updateImmediateChild(new ChildKey(key), NodeFromJSON(child.getValue()));
        }
      }
      return node.updateImmediateChild(ChildKey.getPriorityKey(), NodeFromJSON(map.get(".priority")));
    }
    if (data instanceof Float || data instanceof Double) {
      data = ((Number) data).doubleValue();
    } else if (data instanceof Number) {
      data = ((Number) data).longValue();
    }
    // Any other non-null object becomes a leaf here, unlike Firebase's NodeFromJSON, which throws
    // a DatabaseException for types it cannot store.
    return data == null ? EmptyNode.Empty() : new Node(data, new TreeMap<>(), null);
  }
}
