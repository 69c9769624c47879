/*
 * Holds one price bar as mutable state: open, high, low and close for both the ask and the bid
 * side, plus a volume and a time value. Every value is a long, so any price scaling is left to the
 * code that fills and reads the bar. Fields are public and also have getters and setters, so both
 * routes read and change the same state. copy and copyTo produce an independent duplicate field by
 * field, and equals compares all ten fields.
 */
package lansaren.tradingserver.api.core;

public class Bar {

    /**
     * Ask-side open, high, low and close; nothing in this class checks that low and high actually
     * bound open and close.
     */
    public long     openAsk;
    public long     highAsk;
    public long     lowAsk;
    public long     closeAsk;
    /**
     * Bid-side counterparts of the four ask fields, kept separately so both sides of the quote
     * survive in one bar.
     */
    public long     openBid;
    public long     highBid;
    public long     lowBid;
    public long     closeBid;
    public long     volume;
    public long     time;

    /**
     * Leaves every field at zero; copy uses it and then overwrites all fields through copyTo.
     */
    public Bar() {
    }

    /**
     * All ten parameters are long, so the order matters and swaps are not caught by the compiler:
     * ask open, high, low, close, then bid open, high, low, close, then volume, then time.
     */
    public Bar(long openAsk, long highAsk, long lowAsk, long closeAsk, long openBid, long highBid, long lowBid, long closeBid, long volume,
               long time) {
        this.openAsk = openAsk;
        this.highAsk = highAsk;
        this.lowAsk = lowAsk;
        this.closeAsk = closeAsk;
        this.openBid = openBid;
        this.highBid = highBid;
        this.lowBid = lowBid;
        this.closeBid = closeBid;
        this.volume = volume;
        this.time = time;
    }

    public long getOpenAsk() {
        return openAsk;
    }

    public void setOpenAsk(long open) {
        this.openAsk = open;
    }

    public long getHighAsk() {
        return highAsk;
    }

    public void setHighAsk(long high) {
        this.highAsk = high;
    }

    public long getLowAsk() {
        return lowAsk;
    }

    public void setLowAsk(long low) {
        this.lowAsk = low;
    }

    public long getCloseAsk() {
        return closeAsk;
    }

    public void setCloseAsk(long close) {
        this.closeAsk = close;
    }

    public long getOpenBid() {
        return openBid;
    }

    public void setOpenBid(long open) {
        this.openBid = open;
    }

    public long getHighBid() {
        return highBid;
    }

    public void setHighBid(long high) {
        this.highBid = high;
    }

    public long getLowBid() {
        return lowBid;
    }

    public void setLowBid(long low) {
        this.lowBid = low;
    }

    public long getCloseBid() {
        return closeBid;
    }

    public void setCloseBid(long close) {
        this.closeBid = close;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Bar copy() {
        Bar bar = new Bar();
        copyTo(bar);

        return bar;
    }

    /**
     * Overwrites every field of the target, so no value from its previous contents survives; a
     * null target throws NullPointerException on the first assignment.
     */
    public void copyTo(Bar bar ) {
        bar.openAsk = this.openAsk;
        bar.highAsk = this.highAsk;
        bar.lowAsk = this.lowAsk ;
        bar.closeAsk = this.closeAsk;
        bar.openBid = this.openBid ;
        bar.highBid = this.highBid;
        bar.lowBid = this.lowBid ;
        bar.closeBid = this.closeBid;
        bar.volume = this.volume;
        bar.time = this.time;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so comparing with null returns false without a cast.
        if(!(other instanceof Bar))
            return false;

        final Bar obj = (Bar)other;

        // Checks fields in declaration order and returns at the first mismatch; two bars that
        // differ only in time pass nine checks and fail on the last.
        if(openAsk != obj.openAsk)
            return false;
        else if(highAsk != obj.highAsk)
            return false;
        else if(lowAsk != obj.lowAsk)
            return false;
        else if(closeAsk != obj.closeAsk)
            return false;
        else if(openBid != obj.openBid)
            return false;
        else if(highBid != obj.highBid)
            return false;
        else if(lowBid != obj.lowBid)
            return false;
        else if(closeBid != obj.closeBid)
            return false;
        else if(volume != obj.volume)
            return false;
        else if(time != obj.time)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return "Bar{" +
                "openAsk=" + openAsk +
                ", highAsk=" + highAsk +
                ", lowAsk=" + lowAsk +
                ", closeAsk=" + closeAsk +
                ", openBid=" + openBid +
                ", highBid=" + highBid +
                ", lowBid=" + lowBid +
                ", closeBid=" + closeBid +
                ", volume=" + volume +
                ", time=" + time +
                '}';
    }
}
