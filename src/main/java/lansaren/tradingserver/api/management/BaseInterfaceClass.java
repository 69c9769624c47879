package lansaren.tradingserver.api.management;

/** An API view that is filled again from each protocol message. */
public abstract class BaseInterfaceClass<TMessage> implements SequenceControlledMessage {
    public abstract void fromMessage(TMessage message);
}
