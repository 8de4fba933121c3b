// Stand-in for a Firebase Realtime Database internal: a range merge as it comes from the wire.
// getOptExclusiveStart() and getOptInclusiveEnd() are the range's bounds, each a list of keys or
// null for an open side; getSnap() is the range's snapshot as plain data.
package com.google.firebase.database.connection;

import java.util.List;

public class RangeMerge {
  private final List<String> exclusiveStart;
  private final List<String> inclusiveEnd;
  private final Object snap;

  public RangeMerge(List<String> exclusiveStart, List<String> inclusiveEnd, Object snap) {
    this.exclusiveStart = exclusiveStart;
    this.inclusiveEnd = inclusiveEnd;
    this.snap = snap;
  }

  public List<String> getOptExclusiveStart() {
    return exclusiveStart;
  }

  public List<String> getOptInclusiveEnd() {
    return inclusiveEnd;
  }

  public Object getSnap() {
    return snap;
  }
}
