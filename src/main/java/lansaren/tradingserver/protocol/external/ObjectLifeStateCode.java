package lansaren.tradingserver.protocol.external;

/// <Summary>
/// Server object life state which can be used as filter.
/// </Summary>
public enum ObjectLifeStateCode {
  ///<summary>
  ///The object is alive.
  ///</summary>
  ALIVE(1),
  ///<summary>
  ///The object is removed.
  ///</summary>
  REMOVED(2),
  ///<summary>
  ///The object is alive or removed.
  ///</summary>
  ALL(3);
  private final int value;
  
  ObjectLifeStateCode (int value) {
      this.value          = value;
    }
  public int getNumber () {
      return value;
    }
  public static ObjectLifeStateCode valueOf(int value) {
      switch (value) {
      case 1:
        return ALIVE;
      case 2:
        return REMOVED;
      case 3:
        return ALL;
      }
      return null;
    }
  }
