/*
 * Keeps one row's total, ask and bid volume. add, called from VolumeProfile.onTick, adds one
 * tick's volume to the total and to one side; addFrom merges in another row.
 */
package com.melsanex.platform.sdk.profile;

/**
 * One price row of a VolumeProfile: the volume traded from its start price up to the next row.
 */
public class VolumeRow {
	private final float startPrice;
	private double volume, askVolume, bidVolume;

	public VolumeRow(float startPrice) { this.startPrice = startPrice; }

	public float getStartPrice() { return startPrice; }
	public double getVolume() { return volume; }
	public double getAskVolume() { return askVolume; }
	public double getBidVolume() { return bidVolume; }

	/** Adds volume traded at the ask or at the bid. */
	void add(double vol, boolean ask) {
		volume += vol;
		if (ask) askVolume += vol;
		else bidVolume += vol;
	}

	/** Adds another row's volumes to this one. */
	public void addFrom(VolumeRow row) {
		// All three totals are added as they stand. The total therefore stays equal to ask plus
		// bid volume as long as add and addFrom are its only sources.
		volume += row.volume;
		askVolume += row.askVolume;
		bidVolume += row.bidVolume;
	}
}
