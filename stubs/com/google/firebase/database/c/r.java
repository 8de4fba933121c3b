// Stand-in for a Firebase Realtime Database internal: a range merge as it comes from the wire.
// a() is the exclusive start and b() the inclusive end, each a list of keys or null for an open
// side; c() is the range's snapshot as plain data.
package com.google.firebase.database.c;

import java.util.List;

public class r {
  private final List<String> exclusiveStart;
  private final List<String> inclusiveEnd;
  private final Object snap;

  public r(List<String> exclusiveStart, List<String> inclusiveEnd, Object snap) {
    this.exclusiveStart = exclusiveStart;
    this.inclusiveEnd = inclusiveEnd;
    this.snap = snap;
  }

  public List<String> a() {
    return exclusiveStart;
  }

  public List<String> b() {
    return inclusiveEnd;
  }

  public Object c() {
    return snap;
  }
}
