// Stand-in for a Firebase Realtime Database internal: the empty node.
package com.google.firebase.database.range;

import java.util.TreeMap;

public class k {
  private static final t EMPTY = new t(null, new TreeMap<>(), null);

  public static t c() {
    return EMPTY;
  }
}
