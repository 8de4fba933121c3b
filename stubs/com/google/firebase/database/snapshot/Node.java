// Stand-in for a Firebase Realtime Database internal: an immutable node of the data tree, either a
// leaf holding a value or a node of children in key order, each with an optional priority node.
// Iterating gives the children, not the priority.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Node implements Iterable<NamedNode> {
  private final Object value;
  private final TreeMap<ChildKey, Node> children;
  private final Node priority;

  /** value is null unless a leaf; priority is null or a non-empty node. */
  Node(Object value, TreeMap<ChildKey, Node> children, Node priority) {
    this.value = value;
    this.children = children;
    this.priority = priority;
  }

  public boolean isEmpty() {
    return value == null && children.isEmpty();
  }

  /** Whether this is a leaf. */
  public boolean isLeafNode() {
    return value != null;
  }

  /** The priority node, the empty node when there is none. */
  public Node getPriority() {
    return priority != null ? priority : EmptyNode.Empty();
  }

  /** The child under key (the priority under the priority key), the empty node when there is none. */
  public Node getImmediateChild(ChildKey key) {
    if (key.equals(ChildKey.getPriorityKey())) {
      return getPriority();
    }
    Node child = children.get(key);
    return child != null ? child : EmptyNode.Empty();
  }

  /** A copy with the child under key replaced; an empty child removes it. */
  public Node updateImmediateChild(ChildKey key, Node child) {
    if (key.equals(ChildKey.getPriorityKey())) {
      return isEmpty() ? this : new Node(value, children, child.isEmpty() ? null : child);
    }
    if (child.isEmpty() && !children.containsKey(key)) {
      return this;
    }
    TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
    if (child.isEmpty()) {
      copy.remove(key);
    } else {
      copy.put(key, child);
    }
    return copy.isEmpty() ? EmptyNode.Empty() : new Node(null, copy, priority);
  }

  @Override
  public Iterator<NamedNode> iterator() {
    List<NamedNode> named = new ArrayList<>();
    for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
      named.add(new NamedNode(child.getKey()));
    }
    return named.iterator();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Node
        && Objects.equals(value, ((Node) other).value)
        && children.equals(((Node) other).children)
        && Objects.equals(priority, ((Node) other).priority);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, children, priority);
  }

  @Override
  public String toString() {
    return isLeafNode() ? String.valueOf(value) : children.toString();
  }
}
