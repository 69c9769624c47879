package lansaren.tradingserver.connection;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.service.ClusterNodeMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of cluster addresses.
 * Address can be added to the list only if it wasn't finalized.
 * The list is finalized once a read goes past its last element.
 */
public class AddressList {

  // synchronization object
  private Object synchObject = new Object();
  // address storage table
  private List<ClusterNodeMessage> addresses = new ArrayList<>();
  // checks if table was finalized
  private boolean isFinalized = false;

  public AddressList(List<MutableString> ipAddresses,
      List<Integer> dataPorts,
      List<Integer> servicePorts)
  {
    // The port lists are read at the same index as ipAddresses, so shorter port lists throw
    // IndexOutOfBoundsException.
    for (int i = 0; i < ipAddresses.size(); i++) {
      addNode(ipAddresses.get(i), dataPorts.get(i),
              servicePorts.get(i));
    }
  }
  /**
   * Adds new cluster node address into the list
   * @param message message from where to read IP address and ports
   * @return Returns true if address was successfully added, returns false
   *         if list was already finalized
   */
  public boolean addNode(ClusterNodeMessage message) {
    // The check and the add share one lock with getNextNode, so an add racing the finalizing read
    // is either readable afterwards or rejected.
    synchronized (synchObject) {
      if (isFinalized) {
        return false;
      }
      ClusterNodeMessage node = new ClusterNodeMessage();
      message.copyTo(node);
      addresses.add(node);
      return true;
    }
  }
  /**
   * Adds new cluster node address into the list
   * @param ipAddress IP address to add to the list
   * @param dataPort data port
   * @param servicePort service port
   * @return Returns true if address was successfully added, returns false
   *         if list was already finalized
   */
  public boolean addNode(MutableString ipAddress, int dataPort, int servicePort) {
    synchronized (synchObject) {
      if (isFinalized) {
        return false;
      }
      ClusterNodeMessage node = new ClusterNodeMessage();
      node.useIpAddress().assign(ipAddress);
      node.setDataPort(dataPort);
      node.setServicePort(servicePort);
      addresses.add(node);
      return true;
    }
  }
  /**
   * Returns the address stored at the given index.
   * @param index Contents index in the list to return
   * @return The stored address, or null if the list is finalized. If index is
   *         equal to or beyond the list size, finalizes the list and returns null
   */
  public ClusterNodeMessage getNextNode(int index) {
    synchronized (synchObject) {
      // Once finalized, even an index that still holds an address returns null, and every later
      // addNode call returns false, so one read past the end permanently closes the list.
      if (isFinalized) {
        // finalized list gives out nothing
        return null;
      } else if (index >= addresses.size()) {
        // stopping at the bottom of actual contents of the list.
        // Finalizing.
        isFinalized = true;
        return null;
      } else {
        // The stored node itself is returned, so caller changes alter the list entry.
        return addresses.get(index);
      }
    }
  }
}
