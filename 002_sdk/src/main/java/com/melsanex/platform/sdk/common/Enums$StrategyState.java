package com.melsanex.platform.sdk.common;

/**
 * Defines the various states for strategies. A strategy can be in only one state at a given time.  The states include:
 * <ul>
 *   <li>INACTIVE  - The strategy's current status does not contribute to the overall strategy
 *   status displayed within the charting environment.</li>
 *   <li>DORMANT   - The strategy is dormant because a sequence of conditions has not happened.
 *   For example, if you intend your strategy to buy after three periods then a "Dormant"
 *   status provides feedback to the trader of this intention. Think of this state as
 *   "waiting for setup".</li>
 *   <li>ACTIVE    - The condition statements have been met and the strategy should consider
 *   placing an order on the next bar. Think of "On the next bar, I will take action" on this state.</li>
 * </ul>
 */
public enum Enums$StrategyState {
                   INACTIVE,
                   DORMANT,
                   ACTIVE;

  /**
   * Returns the localized label, so use name() where a stable identifier is needed.
   */
  public String toString() { return label; }
  /**
   * The key is built from the constant name, e.g. ACTIVE looks up "STRATEGYSTATE_ACTIVE". Renaming
   * a constant changes its key.
   */
  private String label = Util.strings.get("STRATEGYSTATE_"+name());
}
