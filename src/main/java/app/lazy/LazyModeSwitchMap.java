package app.lazy;

import kotlin.LazyThreadSafetyMode;

public final class LazyModeSwitchMap {
  // Maps each LazyThreadSafetyMode ordinal to its switch case index
  public static final int[] $EnumSwitchMapping$0 = new int[LazyThreadSafetyMode.values().length];

  static {
    // Entries start at 1 because array slots default to 0, so 0 marks any constant left unmapped.
    $EnumSwitchMapping$0[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
    $EnumSwitchMapping$0[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
    $EnumSwitchMapping$0[LazyThreadSafetyMode.NONE.ordinal()] = 3;
  }
}
