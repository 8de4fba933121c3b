// Stand-in for a Firebase Realtime Database internal: a named node, here the child key it is named by.
package com.google.firebase.database.range;

public class r {
  private final c key;

  r(c key) {
    this.key = key;
  }

  public c c() {
    return key;
  }
}
