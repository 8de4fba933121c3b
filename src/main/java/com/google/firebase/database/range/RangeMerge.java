package com.google.firebase.database.range;

import com.google.firebase.database.d.p;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RangeMerge {

  private final p optExclusiveStart;
  private final p optInclusiveEnd;
  private final t snap;

  /**
   * A null list from either accessor leaves that side of the range unbounded; the snapshot is
   * built once and reused by every merge.
   */
  public RangeMerge(com.google.firebase.database.c.r rangeMerge) {
    List<String> exclusiveStart = rangeMerge.a();
    this.optExclusiveStart = exclusiveStart != null ? new p(exclusiveStart) : null;

    List<String> inclusiveEnd = rangeMerge.b();
    this.optInclusiveEnd = inclusiveEnd != null ? new p(inclusiveEnd) : null;
    this.snap = u.a(rangeMerge.c());
  }

  public t a(t node) {
    return a(p.d(), node, this.snap);
  }

  @Override
  public String toString() {
    return "RangeMerge{optExclusiveStart="
        + this.optExclusiveStart
        + ", optInclusiveEnd="
        + this.optInclusiveEnd
        + ", snap="
        + this.snap
        + '}';
  }

  private t a(p path, t oldNode, t rangeNode) {
    // A missing start counts as "after start" and a missing end as "before end", so a null bound
    // never narrows the range.
    int cmpStart =
        this.optExclusiveStart == null ? 1 : path.compareTo(this.optExclusiveStart);
    int cmpEnd =
        this.optInclusiveEnd == null ? -1 : path.compareTo(this.optInclusiveEnd);
    boolean startInPath =
        this.optExclusiveStart != null && path.g(this.optExclusiveStart);
    boolean endInPath =
        this.optInclusiveEnd != null && path.g(this.optInclusiveEnd);
    // The path lies strictly inside the range and the end bound is not under it, so the range node
    // replaces the old one wholesale.
    if (cmpStart > 0 && cmpEnd < 0 && !endInPath) {
      return rangeNode;
    }
    if (cmpStart > 0 && endInPath && rangeNode.k()) {
      return rangeNode;
    }
    // Exactly at the inclusive end: old content is kept here, and children are not merged.
    if (cmpStart > 0 && cmpEnd == 0) {
      return oldNode.k() ? k.c() : oldNode;
    }
    // Neither bound falls under this path, so nothing below it mixes and the old subtree stays as
    // is.
    if (!startInPath && !endInPath) {
      return oldNode;
    }
    Set<c> mergedChildKeys = new HashSet();
    for (r child : oldNode) {
      mergedChildKeys.add(child.c());
    }
    for (r child : rangeNode) {
      mergedChildKeys.add(child.c());
    }
    // One slot more than the key set, for the extra key added below.
    List<c> mergedChildKeyList = new ArrayList(mergedChildKeys.size() + 1);
    mergedChildKeyList.addAll(mergedChildKeys);
    // The extra key is skipped only when j() is empty on both nodes.
    if (!(rangeNode.j().isEmpty() && oldNode.j().isEmpty())) {
      mergedChildKeyList.add(c.e());
    }
    t result = oldNode;
    for (c child : mergedChildKeyList) {
      t oldChild = oldNode.b(child);
      t mergedChild = a(path.d(child), oldNode.b(child), rangeNode.b(child));
      // Only changed children are written back, so unchanged subtrees keep their original
      // instance.
      if (mergedChild != oldChild) {
        result = result.a(child, mergedChild);
      }
    }
    return result;
  }
}
