/*
 * Replaces a range of paths inside a database node tree with the values from a snapshot received
 * with a range merge. The constructor turns the wire form into Paths and a Node, and a null bound
 * means the range is open on that side. applyTo starts a recursive walk at the empty path.
 * Subtrees wholly inside the range are swapped for the matching part of the snapshot, subtrees
 * wholly outside are kept, and nodes that hold a bound beneath them are rebuilt child by child.
 * Unchanged children keep their original instances.
 */
package com.google.firebase.database.range;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RangeMerge {

  private final Path optExclusiveStart;
  private final Path optInclusiveEnd;
  private final Node snap;

  public RangeMerge(com.google.firebase.database.connection.RangeMerge rangeMerge) {
    List<String> exclusiveStart = rangeMerge.getOptExclusiveStart();
    this.optExclusiveStart = exclusiveStart != null ? new Path(exclusiveStart) : null;

    List<String> inclusiveEnd = rangeMerge.getOptInclusiveEnd();
    this.optInclusiveEnd = inclusiveEnd != null ? new Path(inclusiveEnd) : null;
    this.snap = NodeUtilities.NodeFromJSON(rangeMerge.getSnap());
  }

  public Node applyTo(Node node) {
    return updateRangeInNode(Path.getEmptyPath(), node, this.snap);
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

  private Node updateRangeInNode(Path path, Node oldNode, Node rangeNode) {
    // A missing start acts as if every path lies after it (1), and a missing end acts as if every
    // path lies before it (-1).
    int cmpStart =
        this.optExclusiveStart == null ? 1 : path.compareTo(this.optExclusiveStart);
    int cmpEnd =
        this.optInclusiveEnd == null ? -1 : path.compareTo(this.optInclusiveEnd);
    // contains is true when the bound is this path or lies beneath it, so the walk must go deeper
    // to find where the range begins or ends.
    boolean startInPath =
        this.optExclusiveStart != null && path.contains(this.optExclusiveStart);
    boolean endInPath =
        this.optInclusiveEnd != null && path.contains(this.optInclusiveEnd);
    // Example with start /a and end /c: /b lies after /a and before /c and has no bound beneath
    // it, so the snapshot's /b replaces it whole.
    if (cmpStart > 0 && cmpEnd < 0 && !endInPath) {
      return rangeNode;
    }
    if (cmpStart > 0 && endInPath && rangeNode.isLeafNode()) {
      return rangeNode;
    }
    // At the end path itself, an old leaf is cleared and an old non-leaf node is returned as it
    // is.
    if (cmpStart > 0 && cmpEnd == 0) {
      return oldNode.isLeafNode() ? EmptyNode.Empty() : oldNode;
    }
    // The path is outside the range and holds neither bound, as /d does for start /a and end /c,
    // so the old subtree stays.
    if (!startInPath && !endInPath) {
      return oldNode;
    }
    // At /a or at the root a bound lies beneath, so every child name found in either node is
    // visited and sent through the same tests.
    Set<ChildKey> mergedChildKeys = new HashSet();
    for (NamedNode child : oldNode) {
      mergedChildKeys.add(child.getName());
    }
    for (NamedNode child : rangeNode) {
      mergedChildKeys.add(child.getName());
    }
    List<ChildKey> mergedChildKeyList = new ArrayList(mergedChildKeys.size() + 1);
    mergedChildKeyList.addAll(mergedChildKeys);
    // The extra key is skipped only when the priority is empty on both nodes.
    if (!(rangeNode.getPriority().isEmpty() && oldNode.getPriority().isEmpty())) {
      mergedChildKeyList.add(ChildKey.getPriorityKey());
    }
    Node result = oldNode;
    for (ChildKey child : mergedChildKeyList) {
      Node oldChild = oldNode.getImmediateChild(child);
      Node mergedChild = updateRangeInNode(path.child(child), oldNode.getImmediateChild(child), rangeNode.getImmediateChild(child));
      // This is a reference comparison: only children whose merge produced a new instance are
      // written back, so result stays identical to oldNode when nothing changed.
      if (mergedChild != oldChild) {
        result = result.updateImmediateChild(child, mergedChild);
      }
    }
    return result;
  }
}
