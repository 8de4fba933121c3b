// Stand-in for a Firebase Realtime Database internal: a named node, a child key with its node.
package com.google.firebase.database.range;

public class r {
  private final c key;
  private final t node;

  r(c key, t node) {
    this.key = key;
    this.node = node;
  }

  public c c() {
    return key;
  }

  public t d() {
    return node;
  }
}
