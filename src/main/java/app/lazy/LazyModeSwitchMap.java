package app.lazy;

public final class LazyModeSwitchMap {
  // Maps each LazyMode ordinal to its switch case index
  public static final int[] $EnumSwitchMapping$0 = new int[LazyMode.values().length];

  static {
    // Entries start at 1 because array slots default to 0, so 0 marks any constant left unmapped.
    $EnumSwitchMapping$0[LazyMode.SYNCHRONIZED.ordinal()] = 1;
    $EnumSwitchMapping$0[LazyMode.PUBLICATION.ordinal()] = 2;
    $EnumSwitchMapping$0[LazyMode.NONE.ordinal()] = 3;
  }
}
