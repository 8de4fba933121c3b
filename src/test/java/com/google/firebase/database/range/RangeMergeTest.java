/*
 * Applies a database RangeMerge to a fixed tree. The RangeMerge is built from the connection-layer
 * RangeMerge's start path, end path and snapshot. The result is compared with NodeFromJSON of the
 * expected data.
 */
package com.google.firebase.database.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;

import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class RangeMergeTest {

  /**
   * Leaf a, object b, object c with leaves p and q, and leaf d; the ranges below cut through this
   * tree.
   */
  private final Node old =
      NodeUtilities.NodeFromJSON(Map.of("a", 1, "b", Map.of("x", 1), "c", Map.of("p", 0, "q", 2), "d", 4));
  /**
   * A new child z for b and a new value 1 for c/p.
   */
  private final Map<String, Object> snap = Map.of("b", Map.of("z", 9), "c", Map.of("p", 1));

  @Test
  public void mergesRangeIntoTree() {
    // Open on both sides: the range's snapshot replaces the whole tree.
    assertEquals(
        NodeUtilities.NodeFromJSON(snap),
        new RangeMerge(new com.google.firebase.database.connection.RangeMerge(null, null, snap))
            .applyTo(old));

    // After "a" up to "c/p": "a" and "d" stay, "b" is replaced, and "c" is merged where "c/p",
    // exactly at the inclusive end, takes the range's leaf while "c/q" past it stays.
    Node merged =
        new RangeMerge(
                new com.google.firebase.database.connection.RangeMerge(
                    Arrays.asList("a"), Arrays.asList("c", "p"), snap))
            .applyTo(old);
    assertEquals(
        NodeUtilities.NodeFromJSON(Map.of("a", 1, "b", Map.of("z", 9), "c", Map.of("p", 1, "q", 2), "d", 4)), merged);
    // Child d lies outside the range and is the very same object as in the old tree, not a rebuilt
    // copy.
    assertSame(
        old.getImmediateChild(new ChildKey("d")), merged.getImmediateChild(new ChildKey("d")));
  }
}
