/*
 * Passes variable-length byte records from one producer thread to one consumer thread through a
 * ring of pageCount fixed-size pages. Each record is a 4-byte little-endian length header plus
 * payload; a zero header ends a page and sends the consumer to the next one. The producer calls
 * reserve, writes getProducerLength bytes into getProducerBuffer at getProducerOffset, then calls
 * commit; the consumer calls consume, reads the record the same way, then calls finish. Page
 * counters only grow and pick an array slot by page % pageCount. Each side reads the other's
 * volatile page and offset to judge full or empty.
 */
package lansaren.tradingserver.protocol;

public class SPSCByteQueue {
    /**
     * Converts nanoTime differences to whole milliseconds; 2,500,000 ns counts as 2.
     */
    private final long NS_PER_MS = 1000000L;
    private final int HEADER_SIZE = 4;

    private final int pageSize;
    private final int pageCount;
    private byte[][] pageData;

    private volatile int consumerPage = 0;
    private volatile int producerPage = 0;

    private volatile int producerOffset = 0;
    private volatile int consumerOffset = 0;

    private int producerLength = 0;
    private int consumerLength = 0;

    private volatile boolean isStopped = false;

    private final Object hasSpaceMonitor = new Object();
    private long waitForSpaceCount = 0;

    private final Object hasDataMonitor = new Object();
    private long waitForDataCount = 0;

    public SPSCByteQueue(int pageSize, int pageCount) {
        // 4096 passes since 4096 & 4095 is 0; 3000 fails.
        if (pageSize <= 0 || (pageSize & (pageSize - 1)) != 0) {
            throw new IllegalArgumentException("pageSize");
        }

        if (pageCount < 1) {
            throw new IllegalArgumentException("pageCount");
        }

        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.pageData = new byte[pageCount][];
        for (int i = 0; i < pageCount; i++) {
            this.pageData[i] = new byte[pageSize];
        }
    }

    // Producer

    public boolean reserve(int length, long timeout) throws InterruptedException {
        if (length <= 0) {
            throw new IllegalArgumentException("length");
        }

        if (timeout < 0) {
            throw new IllegalArgumentException("timeout");
        }

        assert producerPage >= 0;
        assert 0 <= producerOffset && producerOffset < pageSize;
        assert consumerPage >= 0;
        assert 0 <= consumerOffset && consumerOffset < pageSize;

        long startTime = System.nanoTime();

        // timeout is in milliseconds and 0 means no waiting. The header is written here, but
        // producerOffset only moves in commit, so the consumer cannot see the record yet.
        while (true) {
            // Full when the producer is exactly pageCount pages ahead, back in the page the
            // consumer is reading, and the consumer has not yet moved past the end of the new
            // record.
            if (consumerPage + pageCount == producerPage && consumerOffset < producerOffset + HEADER_SIZE + length) {
                if (timeout != 0 && !isStopped) {
                    long currentTime = System.nanoTime();
                    if ((currentTime - startTime) / NS_PER_MS >= timeout) {
                        return false;
                    }

                    long waitTimeout = timeout - (currentTime - startTime) / NS_PER_MS;
                    assert waitTimeout > 0;

                    waitForSpaceCount++;
                    // Rechecked under the monitor finish notifies on, so a finish between the
                    // first check and wait still wakes this thread.
                    synchronized (hasSpaceMonitor) {
                        if (consumerPage + pageCount == producerPage && consumerOffset < producerOffset + HEADER_SIZE + length) {
                            hasSpaceMonitor.wait(waitTimeout);
                        }
                    }
                } else {
                    return false;
                }
            } else {
                if (isStopped) {
                    return false;
                }

                // Room for a second header is kept for the end-of-page zero, so a record needs
                // length <= pageSize - 8 to fit at all. With pageSize 4096, offset 4000 and length
                // 100, 4108 exceeds 4096 and the loop retries on the next page.
                if (producerOffset + HEADER_SIZE + length + HEADER_SIZE <= pageSize) {
                    writeInt(pageData[producerPage % pageCount], producerOffset, length);
                    producerLength = length;
                    return true;
                } else {
                    // flush page
                    writeInt(pageData[producerPage % pageCount], producerOffset, 0);
                    producerOffset = 0;
                    producerPage++;
                }
            }
        }
    }

    public byte[] getProducerBuffer() {
        return pageData[producerPage % pageCount];
    }

    public int getProducerOffset() {
        return producerOffset + HEADER_SIZE;
    }

    public int getProducerLength() {
        return producerLength;
    }

    /**
     * The volatile write to producerOffset, after the payload bytes, publishes the record to
     * consume.
     */
    public void commit() {
        producerOffset += HEADER_SIZE + producerLength;
        synchronized (hasDataMonitor) {
            hasDataMonitor.notify();
        }
    }

    // Consumer

    public boolean consume(long timeout) throws InterruptedException {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout");
        }

        assert producerPage >= 0;
        assert 0 <= producerOffset && producerOffset < pageSize;
        assert consumerPage >= 0;
        assert 0 <= consumerOffset && consumerOffset < pageSize;

        long startTime = System.nanoTime();

        while (true) {
            if (consumerPage > producerPage || (consumerPage == producerPage && consumerOffset >= producerOffset)) {
                if (timeout == 0 || isStopped) {
                    return false;
                }

                long currentTime = System.nanoTime();
                if ((currentTime - startTime) / NS_PER_MS >= timeout) {
                    return false;
                }

                long waitTimeout = timeout - (currentTime - startTime) / NS_PER_MS;
                assert waitTimeout > 0;

                waitForDataCount++;
                synchronized (hasDataMonitor) {
                    // Rechecked under the monitor commit notifies on, so a racing commit is not
                    // missed.
                    if (consumerPage > producerPage || (consumerPage == producerPage && consumerOffset >= producerOffset)) {
                        hasDataMonitor.wait(waitTimeout);
                    }
                }
            } else {
                if (isStopped) {
                    return false;
                }

                // A zero length is the end-of-page marker, so the consumer restarts at offset 0 of
                // the next page.
                consumerLength = readInt(pageData[consumerPage % pageCount], consumerOffset);
                if (consumerLength != 0) {
                    assert consumerOffset >= 0;
                    assert consumerLength > 0;
                    assert consumerOffset + HEADER_SIZE + consumerLength < pageSize;

                    return true;
                } else {
                    consumerPage++;
                    consumerOffset = 0;
                }
            }
        }
    }

    public byte[] getConsumerBuffer() {
        return pageData[consumerPage % pageCount];
    }

    public int getConsumerOffset() {
        return consumerOffset + HEADER_SIZE;
    }

    public int getConsumerLength() {
        return consumerLength;
    }

    /**
     * Releases the record's bytes to the producer and wakes one blocked in reserve.
     */
    public void finish() {
        consumerOffset += HEADER_SIZE + consumerLength;
        synchronized (hasSpaceMonitor) {
            hasSpaceMonitor.notify();
        }
    }

    // Stop

    public void stop() {
        // Once this is seen, reserve and consume return false even with space or data available;
        // threads already waiting notice only after their wait returns.
        this.isStopped = true;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public long getWaitForSpaceCount() {
        return waitForSpaceCount;
    }

    public long getWaitForDataCount() {
        return waitForDataCount;
    }

    //UTILS

    private static int readInt(byte[] buffer, int index) {
        // Little-endian: bytes 2C 01 00 00 read as 300.
        return  (buffer[index] & 0xFF) |
                ((buffer[index + 1] & 0xFF) << 8) |
                ((buffer[index + 2] & 0xFF) << 16) |
                ((buffer[index + 3] & 0xFF) << 24);
    }

    private static void writeInt(byte[] buffer, int index, int value) {
        buffer[index] = (byte) (value & 0xFF);
        buffer[index + 1] = (byte) ((value >> 8) & 0xFF);
        buffer[index + 2] = (byte) ((value >> 16) & 0xFF);
        buffer[index + 3] = (byte) ((value >> 24) & 0xFF);
    }

}
