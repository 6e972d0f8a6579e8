// HalpLibe stand-in.
package turniplabs.halplibe.util.dependency;

public record Key(String id) {
  public static Key of(String id) { return new Key(id); }
}
