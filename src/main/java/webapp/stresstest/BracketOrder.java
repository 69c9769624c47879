package webapp.stresstest;

/**
 * A limit order with a stop-loss and a take-profit price.
 */
public class BracketOrder extends Order {
}
