// Stand-in for a Firebase Realtime Database internal: an immutable node of the data tree, either a
// leaf holding a value or a node of children in key order, each with an optional priority node.
// Iterating gives the children, not the priority.
package com.google.firebase.database.range;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class t implements Iterable<r> {
  private final Object value;
  private final TreeMap<c, t> children;
  private final t priority;

  /** value is null unless a leaf; priority is null or a non-empty node. */
  t(Object value, TreeMap<c, t> children, t priority) {
    this.value = value;
    this.children = children;
    this.priority = priority;
  }

  public boolean isEmpty() {
    return value == null && children.isEmpty();
  }

  /** Whether this is a leaf. */
  public boolean k() {
    return value != null;
  }

  /** The priority node, the empty node when there is none. */
  public t j() {
    return priority != null ? priority : k.c();
  }

  /** The child under key (the priority under c.e()), the empty node when there is none. */
  public t b(c key) {
    if (key.equals(c.e())) {
      return j();
    }
    t child = children.get(key);
    return child != null ? child : k.c();
  }

  /** A copy with the child under key replaced; an empty child removes it. */
  public t a(c key, t child) {
    if (key.equals(c.e())) {
      return isEmpty() ? this : new t(value, children, child.isEmpty() ? null : child);
    }
    if (child.isEmpty() && !children.containsKey(key)) {
      return this;
    }
    TreeMap<c, t> copy = new TreeMap<>(children);
    if (child.isEmpty()) {
      copy.remove(key);
    } else {
      copy.put(key, child);
    }
    return copy.isEmpty() ? k.c() : new t(null, copy, priority);
  }

  @Override
  public Iterator<r> iterator() {
    List<r> named = new ArrayList<>();
    for (Map.Entry<c, t> child : children.entrySet()) {
      named.add(new r(child.getKey()));
    }
    return named.iterator();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof t
        && Objects.equals(value, ((t) other).value)
        && children.equals(((t) other).children)
        && Objects.equals(priority, ((t) other).priority);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, children, priority);
  }

  @Override
  public String toString() {
    return k() ? String.valueOf(value) : children.toString();
  }
}
