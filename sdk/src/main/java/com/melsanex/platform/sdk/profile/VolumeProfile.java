/*
 * Accumulates ticks into rows and running totals. Each onTick records the tick in the base
 * Profile, adds its volume to the row for its price, and updates the ask and bid totals, the delta
 * and the delta's extremes. onTick does not keep the point of control current: updatePOC must run
 * before getPOC, which otherwise returns the row from the last call, or null. Rows are keyed by
 * start price in a TreeMap, so getRows returns a copy in rising price order.
 */
package com.melsanex.platform.sdk.profile;

import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.common.Tick;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The volume traded at each price row of rangeTicks ticks over a time range, split into ask and bid
 * volume, with the running delta (ask - bid volume).
 */
public class VolumeProfile extends Profile {
	protected double totalAskVolume, totalBidVolume;
	/**
	 * The delta extremes start at 0 and only widen, so maxDelta is never below 0 and minDelta
	 * never above it. For example, a profile of only ask ticks keeps minDelta at 0.
	 */
	protected double delta, maxDelta, minDelta;
	private final TreeMap<Float, VolumeRow> rows = new TreeMap<>();
	private VolumeRow poc;

	public VolumeProfile(long startTime, long endTime, Instrument instrument, int rangeTicks) {
		super(startTime, endTime, instrument, rangeTicks);
	}

	@Override
	public void onTick(Tick tick) {
		record(tick);
		findOrCreate(rowPrice(tick.getPrice())).add(tick.getVolume(), tick.isAskTick());
		// Any tick that is not an ask tick counts as bid volume.
		if (tick.isAskTick()) totalAskVolume += tick.getVolume();
		else totalBidVolume += tick.getVolume();
		// The delta is recomputed from the two totals rather than adjusted step by step. After ask
		// 5, then bid 3, then bid 1, it reads 5, 2 and 1.
		delta = totalAskVolume - totalBidVolume;
		if (delta > maxDelta) maxDelta = delta;
		if (delta < minDelta) minDelta = delta;
	}

	/** Returns true for a profile summed from other profiles. */
	public boolean isSummary() { return false; }

	/** The rows in price order, lowest first. */
	public List<VolumeRow> getRows() { return new ArrayList<>(rows.values()); }

	/** The row that starts at startPrice, created empty if there is none yet. */
	public VolumeRow findOrCreate(float startPrice) {
		// VolumeRow::new receives the key as its start price. A row created here stays in the
		// profile even if no volume is ever added to it.
		return rows.computeIfAbsent(startPrice, VolumeRow::new);
	}

	/** Finds the point of control: the row with the most volume. */
	public void updatePOC() {
		poc = null;
		for (VolumeRow r : rows.values()) {
			// The strict > keeps the first of several tied rows, and rows run lowest price first,
			// so a tie goes to the lower price. With no rows, poc stays null.
			if (poc == null || r.getVolume() > poc.getVolume()) poc = r;
		}
	}

	/** The row with the most volume as of the last updatePOC, or null. */
	public VolumeRow getPOC() { return poc; }

	public double getTotalAskVolume() { return totalAskVolume; }
	public double getTotalBidVolume() { return totalBidVolume; }
	/** The delta (ask - bid volume) after the last tick. */
	public double getDelta() { return delta; }
	public double getMaxDelta() { return maxDelta; }
	public double getMinDelta() { return minDelta; }
}
