// Stand-in for a Firebase Realtime Database internal: a named node, here the child key it is named by.
package com.google.firebase.database.snapshot;

public class NamedNode {
  private final ChildKey key;

  NamedNode(ChildKey key) {
    this.key = key;
  }

  public ChildKey getName() {
    return key;
  }
}
