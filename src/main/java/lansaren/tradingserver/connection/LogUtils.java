/*
 * Opens GFLog entries at info, error or warn level and prefixes them with a cluster header giving
 * the connection's token, role and readiness. The entry is returned open so callers append their
 * message and commit it.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.util.UUIDUtil;

import org.gflogger.GFLog;
import org.gflogger.GFLogEntry;

public class LogUtils {
    /**
     * Client connections show the client token and the word Client, while others show the server
     * token and this node's index from the cluster info, e.g. CLUSTER[<hex>,2,Ready]: .
     */
    private static GFLogEntry appendHeader(GFLogEntry entry, ClusterConnection clusterConnection){

        if (clusterConnection.isClient) {
            return entry
                    .append("CLUSTER[")
                    .append(UUIDUtil.toHexString(clusterConnection.getClientToken()))
                    .append(",Client")
                    .append(clusterConnection.isReady() ? ",Ready]: " : ",NotReady]: ");
        } else {
            ClusterInfo clusterInfo = clusterConnection.getClusterInfo();
            int thisIndex = clusterInfo.getNodeIndex(clusterConnection.getThisConnection());
            return entry
                    .append("CLUSTER[")
                    .append(UUIDUtil.toHexString(clusterConnection.getServerToken()))
                    .append(",")
                    .append(thisIndex)
                    .append(clusterConnection.isReady() ? ",Ready]: " : ",NotReady]: ");
        }
    }
    /**
     * Each level method only picks the GFLog level; the header text is the same for all three.
     */
    public static GFLogEntry logInfo(GFLog log, ClusterConnection clusterConnection){
        return appendHeader(log.info(), clusterConnection);
    }

    public static GFLogEntry logError(GFLog log, ClusterConnection clusterConnection){
        return appendHeader(log.error(), clusterConnection);
    }

    public static GFLogEntry logWarn(GFLog log, ClusterConnection clusterConnection){
        return appendHeader(log.warn(), clusterConnection);
    }
}
