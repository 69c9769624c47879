package lansaren.tradingserver.protocol.external;

/// <Summary>
/// Management level access for a specific management channel.
/// </Summary>
public enum ManagementAccessLevel {
  ///<summary>
  ///Management level access isn't defined.
  ///</summary>
  NONE(0),
  ///<summary>
  ///Management access for read data only operations.
  ///</summary>
  READ(1),
  ///<summary>
  ///Management access for update, create and remove operations.
  ///</summary>
  FULL(2);
  private final int value;
  
  ManagementAccessLevel (int value) {
      this.value          = value;
    }
  public int getNumber () {
      return value;
    }
  public static ManagementAccessLevel valueOf(int value) {
      switch (value) {
      case 0:
        return NONE;
      case 1:
        return READ;
      case 2:
        return FULL;
      }
      return null;
    }
  }
