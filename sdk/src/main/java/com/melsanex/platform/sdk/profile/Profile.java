package com.melsanex.platform.sdk.profile;

import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.common.Tick;
import com.melsanex.platform.sdk.common.TickOperation;

/**
 * Profile is the base class for all time and price specific profile or cluster charts.
 * They all have the concept of a start time, end time and range. The
 * range is the price range of the profile.
 */
public abstract class Profile implements TickOperation {
	/**
	 * The price fields stay 0 and firstTick and lastTick stay null until a subclass records ticks.
	 * The time getters fall back to the profile bounds while the ticks are null.
	 */
	protected Instrument instrument;
	protected long startTime, endTime;
	/**
	 * The range in ticks can change while ticks are being collected.
	 */
	protected int rangeTicks;
	protected float openPrice, highPrice, lowPrice, lastPrice;
	protected double totalVolume;
	protected Tick firstTick, lastTick;

	/** Used internally */
	protected Profile(long startTime, long endTime, Instrument instrument, int rangeTicks) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.instrument = instrument;
		this.rangeTicks = rangeTicks;
	}

	/** Returns the Instrument associated with the Ticks. */
	public Instrument getInstrument() { return instrument; }

	/** Returns the start time of the Profile. */
	public long getStartTime() { return startTime; }

	/** Returns the end time of the Profile. */
	public long getEndTime() { return endTime; }

	/** Sets the end time of the Profile. */
	public void setEndTime(long endTime) { this.endTime = endTime; }

	/** Returns the range of the profile in ticks. This value may change while collecting ticks. */
	public int getRangeTicks() { return rangeTicks; }

	/** Returns the last traded price in this Profile. */
	public float getLastPrice() { return lastPrice; }

	/** Returns the first traded price in this Profile */
	public float getOpenPrice() { return openPrice; }

	/** Returns the highest traded price in this Profile */
	public float getHighPrice() { return highPrice; }

	/** Returns the lowest traded price in this Profile. */
	public float getLowPrice() { return lowPrice; }

	/** Returns the midpoint of the price range in this Profile. */
	public float getMidPrice() {
		// The midpoint is rounded to the instrument's price format. For example, high 101.00 and
		// low 100.25 give 100.625 before rounding. An empty profile gives the rounding of 0.
		return instrument.round((getHighPrice()+getLowPrice())/2f);
	}

	/** Returns the total volume for this Profile. */
	public double getTotalVolume() { return totalVolume; }

	/** Returns the first time the profile had data (may be before start time) */
	public long getFirstTime() { return firstTick==null?getStartTime():firstTick.getTime(); }

	/** Returns the last time the profile had data (may be after end time) */
	public long getLastTime() { return lastTick==null?getEndTime():lastTick.getTime(); }

	/** Returns the Tick on the last price change for this Profile, or null if none found */
	public Tick getLastTick() { return lastTick; }

	/** Returns the first Tick for this Profile or null if not found */
	public Tick getFirstTick() { return firstTick; }

	/**
	 * Each subclass must keep the price, volume and first/last tick fields current from here.
	 */
	@Override
	public abstract void onTick(Tick tick);

	/** Keeps the open, high, low and last prices, the total volume and the first and last tick current. */
	protected void record(Tick tick) {
		float price = tick.getPrice();
		if (firstTick == null) {
			firstTick = tick;
			openPrice = highPrice = lowPrice = price;
		}
		if (price > highPrice) highPrice = price;
		if (price < lowPrice) lowPrice = price;
		lastPrice = price;
		lastTick = tick;
		totalVolume += tick.getVolume();
	}

	/** The start price of the row of rangeTicks ticks that the price falls in. */
	protected float rowPrice(float price) {
		double rowSize = instrument.getTickSize()*Math.max(1, rangeTicks);
		return instrument.round((float)(Math.floor(price/rowSize + 1e-6)*rowSize));
	}
}
