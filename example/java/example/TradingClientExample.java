/*
 * Builds a cluster connection from the first five arguments, connects, then logs a dealer in
 * through a TradingFacade made over that connection. While logged in, it fires two asynchronous
 * requests, a server status query and an end-user credentials check, whose callbacks each count
 * down one shared latch; the main thread waits on that latch so that logOut and disconnect run
 * only after both answers have printed. A failed connect prints the status and returns before any
 * facade is made.
 */
package example;

import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.trading.TradingFacade;

import java.util.concurrent.CountDownLatch;

/**
 * The client library's example: connects to a Trading Server cluster, logs a dealer in, asks the server's status
 * and checks an end user's credentials.
 * Arguments: host dataPort servicePort client clientPassword dealer dealerPassword user userPassword
 */
public class TradingClientExample {
    public static void main(String[] args) throws Exception {
        ClusterConnectionWrapper connection = ClusterConnectionWrapper.newBuilder()
                .addNode(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]))
                .setCredentials(args[3], args[4])
                .build();
        if (!connection.connect()) {
            System.out.println("Not connected: " + connection.getConnectionStatus().getStatus());
            return;
        }
        System.out.println("Connected as " + connection.getPermissions().getUsername());

        TradingFacade trading = TradingFacadeFactory.create(connection, args[5], args[6]);
        System.out.println("Dealer logged in: " + trading.isLoggedIn());
        if (trading.isLoggedIn()) {
            // The count of 2 matches the two requests below, and each callback counts down once,
            // so await returns only after both callbacks have run.
            CountDownLatch answers = new CountDownLatch(2);
            trading.requestTradingServerStatusAsync(null, response -> {
                System.out.println("Server status: " + response.getRequestStatus().getStatus()
                        + ", work mode " + response.getResult().getWorkMode());
                answers.countDown();
            });
            trading.requestEndUserCredentialsAsync(args[7], args[8], null, response -> {
                System.out.println("End user " + args[7] + ": " + response.getRequestStatus().getStatus()
                        + ", id " + response.getResult());
                answers.countDown();
            });
            answers.await();
            trading.logOut();
        }
        connection.disconnect();
    }
}
