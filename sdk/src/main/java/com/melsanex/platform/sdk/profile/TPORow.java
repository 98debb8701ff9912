/*
 * Holds one price row's cells in the order they were added. TPOProfile creates each row and calls
 * addCell for every tick. addCell keeps the open, close and out-of-session flags consistent across
 * the row's cells.
 */
package com.melsanex.platform.sdk.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * One price row of a TPO profile with its cells, one for each interval that traded at the row.
 */
public class TPORow {
	private final TPOProfile profile;
	private final float startPrice;
	private final List<TPOCell> cells = new ArrayList<>();

	TPORow(TPOProfile profile, float startPrice) {
		this.profile = profile;
		this.startPrice = startPrice;
	}

	public TPOProfile getProfile() { return profile; }
	public float getStartPrice() { return startPrice; }
	public List<TPOCell> getCells() { return cells; }

	/** Adds the cell for the interval starting at cellStartTime, once per interval; the newest cell is the row's close. */
	void addCell(long cellStartTime, long cellEndTime, String letter) {
		// This linear scan by start time drops repeat ticks in the same interval, so the first
		// tick in an interval creates its cell and later ones add nothing.
		for (TPOCell c : cells) if (c.getStartTime() == cellStartTime) return;
		TPOCell cell = new TPOCell(this, cellStartTime, cellEndTime, letter);
		// Only the first cell added is marked open. Each new cell takes the close flag from the
		// one before it, so exactly one cell, the last added, is the close.
		if (cells.isEmpty()) cell.setOpen(true);
		else cells.get(cells.size() - 1).setClose(false);
		cell.setClose(true);
		// ETH is set when the instrument reports the cell's start time as outside regular trading
		// hours (rth true).
		cell.setETH(!profile.getInstrument().isInsideTradingHours(cellStartTime, true));
		cells.add(cell);
	}
}
