// Stand-in for a Firebase Realtime Database internal: the empty node.
package com.google.firebase.database.snapshot;

import java.util.TreeMap;

public class EmptyNode {
  private static final Node EMPTY = new Node(null, new TreeMap<>(), null);

  public static Node Empty() {
    return EMPTY;
  }
}
