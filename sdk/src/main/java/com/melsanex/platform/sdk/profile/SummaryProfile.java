package com.melsanex.platform.sdk.profile;

import com.melsanex.platform.sdk.common.Instrument;

import java.util.List;

/**
 * SummaryProfile represents the summary of multiple time ordered volume profiles
 * over a time range (e.g., all bars in an intraday timeframe). It is
 * built by summing up the values of a bunch of smaller profiles.
 */
public class SummaryProfile extends VolumeProfile {
	public SummaryProfile(long startTime, long endTime, Instrument instrument, int rangeTicks) {
		super(startTime, endTime, instrument, rangeTicks);
	}

	@Override
	public boolean isSummary() { return true; }

	/**
	 * Populate this summary with data from the passed in list of profiles
	 * that start within this summary's time range.
	 */
	public void populate(List profiles) {
		// Only profiles starting in [startTime, endTime) are merged. Any element that is not a
		// VolumeProfile throws ClassCastException.
		for (Object tmp : profiles) {
			VolumeProfile p = (VolumeProfile)tmp;
			if (p.getStartTime() < getStartTime()) continue;
			if (p.getStartTime() >= getEndTime()) continue;
			for (VolumeRow r : p.getRows()) {
				// Rows are matched by start price, so equal price levels sum into one row.
				VolumeRow row = findOrCreate(r.getStartPrice());
				row.addFrom(r);
			}
			totalVolume += p.totalVolume;
			totalAskVolume += p.totalAskVolume;
			totalBidVolume += p.totalBidVolume;
			// An openPrice of 0 means nothing has been merged yet. The first included profile
			// seeds open, low and high.
			if (openPrice == 0) {
				openPrice = p.openPrice;
				lowPrice = p.lowPrice;
				highPrice = p.highPrice;
			}
			if (p.lowPrice < lowPrice) lowPrice = p.lowPrice;
			if (p.highPrice > highPrice) highPrice = p.highPrice;
			// The last price comes from the last included profile in list order, so the list must
			// be time ordered.
			lastPrice = p.lastPrice;
			if (p.getMaxDelta() > maxDelta) maxDelta = p.getMaxDelta();
			if (p.getMinDelta() < minDelta) minDelta = p.getMinDelta();
		}
		// The POC is recomputed once, after every row has been merged.
		updatePOC();
	}
}
