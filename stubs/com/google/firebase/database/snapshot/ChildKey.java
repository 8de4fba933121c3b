// Stand-in for a Firebase Realtime Database internal: a child key. Keys that are 32-bit integers
// come first in numeric order, then the others in string order.
package com.google.firebase.database.snapshot;

public class ChildKey implements Comparable<ChildKey> {
  private static final ChildKey PRIORITY = new ChildKey(".priority");
  private final String name;

  public ChildKey(String name) {
    this.name = name;
  }

  /** The key under which a node keeps its priority. */
  public static ChildKey getPriorityKey() {
    return PRIORITY;
  }

  private Integer number() {
    return name.matches("0|-?[1-9]\\d{0,8}") ? Integer.valueOf(name) : null;
  }

  @Override
  public int compareTo(ChildKey other) {
    Integer number = number(), otherNumber = other.number();
    if (number == null || otherNumber == null) {
      return number != null ? -1 : otherNumber != null ? 1 : name.compareTo(other.name);
    }
    return number.compareTo(otherNumber);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ChildKey && name.equals(((ChildKey) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
