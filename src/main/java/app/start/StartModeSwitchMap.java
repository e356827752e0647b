package app.start;

import kotlinx.coroutines.CoroutineStart;

public final class StartModeSwitchMap {
  // Maps each CoroutineStart ordinal to its switch case index, for two separate switches
  public static final int[] $EnumSwitchMapping$0 = new int[CoroutineStart.values().length];
  /**
   * Filled only after the first table, reusing the same constants; both tables hold identical
   * indices 1 to 4.
   */
  public static final int[] $EnumSwitchMapping$1;

  static {
    CoroutineStart defaultMode = CoroutineStart.DEFAULT;
    $EnumSwitchMapping$0[defaultMode.ordinal()] = 1;
    CoroutineStart atomicMode = CoroutineStart.ATOMIC;
    $EnumSwitchMapping$0[atomicMode.ordinal()] = 2;
    CoroutineStart undispatchedMode = CoroutineStart.UNDISPATCHED;
    $EnumSwitchMapping$0[undispatchedMode.ordinal()] = 3;
    CoroutineStart lazyMode = CoroutineStart.LAZY;
    $EnumSwitchMapping$0[lazyMode.ordinal()] = 4;
    // Sized from values().length, so every ordinal fits; a new CoroutineStart constant keeps index 0
    // until mapped here.
    $EnumSwitchMapping$1 = new int[CoroutineStart.values().length];
    $EnumSwitchMapping$1[defaultMode.ordinal()] = 1;
    $EnumSwitchMapping$1[atomicMode.ordinal()] = 2;
    $EnumSwitchMapping$1[undispatchedMode.ordinal()] = 3;
    $EnumSwitchMapping$1[lazyMode.ordinal()] = 4;
  }
}
