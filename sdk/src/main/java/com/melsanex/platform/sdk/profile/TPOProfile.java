/*
 * Builds TPO rows from ticks. Each tick is recorded by the base Profile and mapped to a row by
 * rowPrice, and its time is cut into interval-long slots counted from startTime. The slot's letter
 * and time span go to that row, which keeps only one cell per slot. Rows sit in a TreeMap keyed by
 * row price, so getRows returns a copy in rising price order.
 */
package com.melsanex.platform.sdk.profile;

import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.common.Tick;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Time price opportunity profile: each price row gets a lettered cell for each interval in which it
 * traded, A for the first interval from the start time, B for the next and so on.
 */
public class TPOProfile extends Profile {
	/**
	 * There are 52 letters. Because the slot index is taken modulo the length, slot 52 is lettered
	 * A again.
	 */
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	private final long interval;
	private final TreeMap<Float, TPORow> rows = new TreeMap<>();

	public TPOProfile(long startTime, long endTime, Instrument instrument, int rangeTicks, long interval) {
		super(startTime, endTime, instrument, rangeTicks);
		this.interval = interval;
	}

	/** The length of one interval in milliseconds. */
	public long getInterval() { return interval; }

	@Override
	public void onTick(Tick tick) {
		record(tick);
		TPORow row = rows.computeIfAbsent(rowPrice(tick.getPrice()), p -> new TPORow(this, p));
		// Integer division floors for times at or after startTime. For example, with startTime
		// 1000 and interval 1000, time 3999 gives slot 2, which starts at 3000 and has the letter
		// C.
		int idx = (int)((tick.getTime() - startTime)/interval);
		long cellStart = startTime + idx*interval;
		row.addCell(cellStart, cellStart + interval, String.valueOf(LETTERS.charAt(idx % LETTERS.length())));
	}

	/** The rows in price order, lowest first. */
	public List<TPORow> getRows() { return new ArrayList<>(rows.values()); }
}
