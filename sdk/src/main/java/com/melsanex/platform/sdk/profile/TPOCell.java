package com.melsanex.platform.sdk.profile;

/**
 *  Represents a Cell in a TPO Chart
 */
public class TPOCell {

    /** This should only be created by the TPORow class so package visibility */
    TPOCell(TPORow row, long cellStartTime, long cellEndTime, String letter) {
        // The index counts whole intervals from the profile start and truncates. For example, a
        // 9:30 start, a 30 minute interval and a 10:30 cell give 2. The short cast wraps above
        // 32767.
        startTime = cellStartTime;
        endTime = cellEndTime;
        this.letter = letter;
        final TPOProfile profile = row.getProfile();
        cellIndex = (short)((startTime-profile.getStartTime())/profile.getInterval());
    }

    /**
     * Returns the Cell Index (e.g., in a 30 minute profile 1st Cell Index = 0, 2nd = 1, etc.)
     */
    public int getCellIndex() { return cellIndex; }

    /**
     * Returns the start timestamp for this cell
     */
    public long getStartTime() { return startTime; }

    /**
     * Returns the end timestamp for this cell (exclusive)
     */
    public long getEndTime() { return endTime; }

    /**
     * Returns the letter associated with this cell or null if none set
     */
    public String getLetter() { return letter; }

    /**
     * Whether this cell occurred during a GTH session
     */
    public boolean isETH() { return eth; }

    /**
     * Whether this cell is the first trading on this row
     */
    public boolean isOpen() { return open; }

    /**
     * Whether this cell is the last trading on this row
     */
    public boolean isClose() { return close; }

    /**
     * Sets whether this cell occurred during a GTH session
     */
    void setETH(boolean on) { eth = on; }

    /**
     * Sets whether this is the first trading on this row
     */
    void setOpen(boolean on) { open = on; }

    /**
     * Sets whether this is last trading on this row
     */
    void setClose(boolean on) { close = on; }

    /**
     * The start time is inclusive and the end time is exclusive.
     */
    private long startTime, endTime;
    private short cellIndex = 0;
    /**
     * These flags stay false until package code sets them.
     */
    private boolean eth = false, open = false, close = false;
    private String letter;
}
