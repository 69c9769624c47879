package webapp.stresstest;

/**
 * An order that opens a deal once the price reaches its limit price.
 */
public class LimitOrder extends Order {
}
