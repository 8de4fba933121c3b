// Stand-in for a Firebase Realtime Database internal: a path, a list of child keys. Paths order key
// by key, a path before the paths under it.
package com.google.firebase.database.d;

import com.google.firebase.database.range.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class p implements Comparable<p> {
  private final List<c> keys = new ArrayList<>();

  public p(List<String> keys) {
    for (String key : keys) {
      this.keys.add(new c(key));
    }
  }

  /** The empty path. */
  public static p d() {
    return new p(Collections.emptyList());
  }

  /** This path with the child key added. */
  public p d(c key) {
    p child = d();
    child.keys.addAll(keys);
    child.keys.add(key);
    return child;
  }

  /** Whether other is this path or lies under it. */
  public boolean g(p other) {
    return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
  }

  @Override
  public int compareTo(p other) {
    for (int i = 0; i < keys.size() && i < other.keys.size(); i++) {
      int cmp = keys.get(i).compareTo(other.keys.get(i));
      if (cmp != 0) {
        return cmp;
      }
    }
    return Integer.compare(keys.size(), other.keys.size());
  }

  @Override
  public String toString() {
    StringBuilder path = new StringBuilder();
    for (c key : keys) {
      path.append('/').append(key);
    }
    return path.length() == 0 ? "/" : path.toString();
  }
}
