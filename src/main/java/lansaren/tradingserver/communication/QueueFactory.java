package lansaren.tradingserver.communication;

public class QueueFactory {
    public static final int DEFAULT_PAGE_SIZE = 4 * 1024 * 1024;
    public static final int DEFAULT_PAGE_COUNT = 4;

    private String jmxPrefix;

    /**
     * Instantiates QueueFactory.
     */
    public QueueFactory(String jmxPrefix) {
        this.jmxPrefix = jmxPrefix;
    }

    /**
     * Creates new instance of ClientQueue.
     * @return new instance of ClientQueue.
     */
    public ClientQueue newClientQueue(int pageSize, int pageCount) {
        return new ClientQueue(pageSize, pageCount, jmxPrefix);
    }

    /**
     * Creates new instance of ClientQueue using default parameters.
     * @return new instance of ClientQueue.
     */
    public ClientQueue newClientQueue() {
        return newClientQueue(DEFAULT_PAGE_SIZE, DEFAULT_PAGE_COUNT);
    }

    /**
     * Creates new instance of InternalQueue.
     * @return new instance of InternalQueue.
     */
    public InternalQueue newInternalQueue(int pageSize, int pageCount, String queueName) {
        return new InternalQueue(pageSize, pageCount, queueName, jmxPrefix);
    }

    /**
     * Creates new instance of InternalQueue.
     * @return new instance of InternalQueue.
     */
    public InternalQueue newInternalQueue(int pageCount, String queueName) {
        return newInternalQueue(DEFAULT_PAGE_SIZE, pageCount, queueName);
    }

    /**
     * Creates new instance of the InternalQueue class using default parameters.
     * @return new instance of InternalQueue.
     */
    public InternalQueue newInternalQueue(String queueName) {
        return newInternalQueue(DEFAULT_PAGE_SIZE, DEFAULT_PAGE_COUNT, queueName);
    }

    /**
     * Get JMX prefix
     * @return JMX prefix string
     */
    public String getJmxPrefix() {
        return jmxPrefix;
    }
}
