// Stand-in for a Firebase Realtime Database internal: a child key. Keys that are 32-bit integers
// come first in numeric order, then the others in string order.
package com.google.firebase.database.range;

public class c implements Comparable<c> {
  private static final c PRIORITY = new c(".priority");
  private final String name;

  public c(String name) {
    this.name = name;
  }

  /** The key under which a node keeps its priority. */
  public static c e() {
    return PRIORITY;
  }

  private Integer number() {
    return name.matches("0|-?[1-9]\\d{0,8}") ? Integer.valueOf(name) : null;
  }

  @Override
  public int compareTo(c other) {
    Integer number = number(), otherNumber = other.number();
    if (number == null || otherNumber == null) {
      return number != null ? -1 : otherNumber != null ? 1 : name.compareTo(other.name);
    }
    return number.compareTo(otherNumber);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof c && name.equals(((c) other).name);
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
