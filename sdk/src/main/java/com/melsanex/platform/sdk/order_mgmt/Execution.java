package com.melsanex.platform.sdk.order_mgmt;

import static com.melsanex.platform.sdk.common.Enums.ExecutionType.ENTRY;
import static com.melsanex.platform.sdk.common.Enums.ExecutionType.EXIT;
import static com.melsanex.platform.sdk.common.Enums.ExecutionType.SAR;
import static com.melsanex.platform.sdk.common.Enums.OrderAction.BUY;
import static com.melsanex.platform.sdk.common.Enums.OrderAction.SELL;

import bo.BarContext;

import com.melsanex.common.Formatter;
import com.melsanex.platform.sdk.common.Enums.ExecutionType;
import com.melsanex.platform.sdk.common.Enums.OrderAction;
import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.service.PlatformSettings;

/**
 * Contains transaction details for a filled or partially filled Order.
 */
public class Execution {
    /**
     * Derives type, position, PnL and pips from the order and the position held before this fill.
     * ctx must be a BarContext or the casts below throw ClassCastException. Commission stays 0
     * unless calcCommission is set.
     */
    public Execution(OrderContext ctx, Order order, boolean calcCommission) {
        accountId = order.getAccountId();
        id = order.getOrderId();
        instrument = order.getInstrument();
        time = order.getLastFillTime();
        action = order.isBuy()?BUY:SELL;
        avgPrice = order.getAvgFillPrice();
        entryPrice = avgPrice;
        quantity = order.getFilledAsFloat();
        if (calcCommission) commission = instrument.calcCommission(quantity);
        pnl = 0;
        pips = 0;
        bar = ((BarContext)ctx).getIndex();
        maxPriceReached = ((BarContext)ctx).getMaxPrice();
        minPriceReached = ((BarContext)ctx).getMinPrice();
        // Signed position before this fill: positive is long, negative is short, zero is flat.
        float prevPos = ctx.getPositionAsFloat();
        // A fill in the same direction adds to the held position, so it counts as an ENTRY with no
        // PnL. For example, long 2 then buy 3 gives position 5.
        if (prevPos > 0 && order.isBuy()) { // open a new long position
            type = ENTRY;
            position = prevPos + quantity;
        }
        else if (prevPos < 0 && order.isSell()) { // open a new short position
            type = ENTRY;
            position = prevPos - quantity;
        }
        else if (prevPos == 0) {
            type = ENTRY;
            position = order.isBuy()?quantity:-1*quantity;
        }
        else { // Exit or SAR
            float q = Math.abs(order.getFilledAsFloat());
            entryPrice = ctx.getAvgEntryPrice();
            // A fill no larger than the held size reduces or closes the position. For example,
            // long 5 then sell 3 gives EXIT with position 2, and sell 5 gives position 0.
            if (q <= Math.abs(prevPos)) { // exit
                type = EXIT;
                // The quantity is signed as the side being closed: +q closes a long with a sell,
                // -q closes a short with a buy.
                pnl = ctx.calcPnl(entryPrice, avgPrice, order.isBuy()?-1*q:q);
            }
            else { // reverse
                type = SAR;
                pnl = ctx.calcPnl(entryPrice, avgPrice, prevPos);
            }
            // Pips are counted in instrument points and are positive when price rose. For example,
            // entry 100.00, fill 100.50 and point size 0.25 give 2. Buying back a short negates
            // the value so a falling price counts as a gain.
            pips = (avgPrice-entryPrice)/(float)instrument.getPointSize();
            if (order.isBuy()) {
                pips *= -1;
                // q is the absolute fill, so a buy adds to the position and a sell subtracts from
                // it.
                position = prevPos + q;
            }
            else {
                position = prevPos - q;
            }
        }
    }

    /**
     * Builds an Execution from stored values. Nothing is recalculated or checked against the other
     * fields.
     */
    public Execution(String accountId, String id, Instrument instrument, Object referenceId, long time, OrderAction action, float quantity,
            float avgPrice, float entryPrice, ExecutionType type, float pnl, float pips,
            float commission, float position, int bar, float maxPriceReached, float minPriceReached) {
        this.accountId = accountId;
        this.id = id;
        this.instrument = instrument;
        this.referenceId = referenceId;
        this.time = time;
        this.action = action;
        this.quantity = quantity;
        this.avgPrice = avgPrice;
        this.entryPrice = entryPrice;
        this.type = type;
        this.pnl = pnl;
        this.pips = pips;
        this.commission = commission;
        this.position = position;
        this.bar = bar;
        this.maxPriceReached = maxPriceReached;
        this.minPriceReached = minPriceReached;
    }

    /**
     * The account id this execution was made for.
     * @return The account id this execution was made for.
     */
    public String getAccountId() { return accountId; }

    /**
     * The id of the order this Execution was created from.
     * @return the id for this Execution.
     */
    public String getId() { return id; }


    /**
     * Returns the Instrument associated with this Execution.
     * @return the instrument associated with this Execution.
     */
    public Instrument getInstrument() { return instrument; }


    /**
     * Returns the reference ID supplied by the client when making the originating order, or null if not populated.
     * @return The reference ID supplied by the client when making the originating order, or null if not populated.
     */
    public Object getReferenceId() { return referenceId; }


    /**
     * Returns the time this transaction occurred. Data and time are represented as the
     * number of milliseconds since 1/1/1970.
     * @return the time this transaction occurred.
     */
    public long getTime() { return time; }


    /**
     * Returns if this execution was for a buy or sell.
     * @return  whether this execution was for a buy or sell
     */
    public OrderAction getAction() { return action; }


    /**
     * Returns the quantity of shares or contracts.
     * @return the quantity of shares or contracts
     */
    public int getQuantity() { return (int)quantity; }


    /**
     * Returns the quantity of shares or contracts.
     * @return the quantity of shares or contracts
     */
    public float getQuantityAsFloat() { return quantity; }


    /**
     * Returns the average fill price for this Execution
     * @return the average fill price for this Execution
     */
    public float getAvgPrice() { return avgPrice; }


    /**
     * Returns the Entry price for this Execution. This may or may not be different
     * from the average fill price. For an exit or reversal this is the average entry price of the position.
     * @return the Entry price for this Execution.
     */
    public float getEntryPrice() { return entryPrice; }

    /**
     * Returns the Type of transaction (ENTRY, EXIT or SAR).
     * @return the type of transaction
     */
    public ExecutionType getType() { return type; }


    /**
     * Returns the Profit/Loss for this transaction. The PnL is only calculated if the type is EXIT or SAR.
     * @return the Profit/Loss for this transaction
     */
    public double getPnl() { return pnl; }


    /**
     * Returns the total commission for this transaction
     * @return the total commission for this transaction
     */
    public double getCommission() { return commission; }


    /**
     * Returns the net profit/loss (PnL - commission) for this transaction
     * @return the net profit/loss for this transaction
     */
    public double getNetPnl() { return getPnl()-getCommission(); }


    /**
     * Returns the number of pips earned during this transaction
     * @return the number of pips earned during this transaction
     */
    public float getPips() { return pips; }


    /**
     * Returns the trader's position AFTER applying this transaction
     * @return the trader's position AFTER applying this transaction
     */
    public int getPosition() { return (int)position; }


    /**
     * Returns the trader's position AFTER applying this transaction
     * @return the trader's position AFTER applying this transaction
     */
    public float getPositionAsFloat() { return position; }

    /**
     * Returns the bar index of this transaction
     * @return the bar index of this transaction
     */
    public int getBar() { return bar; }

    /**
     * Returns the max traded price reached for this trade. For a SAR or Exit this is the
     * max price going into the position (i.e., during the trade)
     * @return the max traded price reached
     */
    public float getMaxPriceReached() { return maxPriceReached; }

    /**
     * Returns the min traded price reached for this trade. For a SAR or Exit this is the
     * min price going into the position (i.e., during the trade)
     * @return the min traded price reached
     */
    public float getMinPriceReached() { return minPriceReached; }


    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The PnL is formatted in the platform currency, and commission is left out.
        StringBuilder sb = new StringBuilder();
        sb.append("Execution: ").append(Formatter.formatTime(time)).append(" ");
        sb.append(instrument.getSymbol()).append(" ");
        sb.append(action).append(" qty: ");
        sb.append(quantity).append(" price: ").append(instrument.format(avgPrice));
        sb.append(" type: ").append(type).append(" pnl: ");
        sb.append(Formatter.formatNumber(pnl, PlatformSettings.getCurrency()));
        return sb.toString();
    }

    private String accountId;
    private String id;
    private Instrument instrument;
    private Object referenceId;
    private long time;
    private OrderAction action;
    private float quantity;
    private float avgPrice;
    private float entryPrice;
    private ExecutionType type;
    /**
     * PnL and commission are doubles while the other amounts are floats. getNetPnl subtracts them
     * in double precision.
     */
    private double pnl;
    private float pips;
    private double commission;
    private float position;
    /**
     * The bar index comes from the BarContext at the time of the fill.
     */
    private int bar = 0;
    private float maxPriceReached, minPriceReached;
}
