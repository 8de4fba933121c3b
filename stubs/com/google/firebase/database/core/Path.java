// Stand-in for a Firebase Realtime Database internal: a path, a list of child keys. Paths order key
// by key, a path before the paths under it.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Path implements Comparable<Path> {
  private final List<ChildKey> keys = new ArrayList<>();

  public Path(List<String> keys) {
    for (String key : keys) {
      this.keys.add(new ChildKey(key));
    }
  }

  /** The empty path. */
  public static Path getEmptyPath() {
    return new Path(Collections.emptyList());
  }

  /** This path with the child key added. */
  public Path child(ChildKey key) {
    Path child = getEmptyPath();
    child.keys.addAll(keys);
    child.keys.add(key);
    return child;
  }

  /** Whether other is this path or lies under it. */
  public boolean contains(Path other) {
    return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
  }

  @Override
  public int compareTo(Path other) {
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
    for (ChildKey key : keys) {
      path.append('/').append(key);
    }
    return path.length() == 0 ? "/" : path.toString();
  }
}
