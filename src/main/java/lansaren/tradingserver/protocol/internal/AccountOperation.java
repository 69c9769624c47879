/*
 * Holds one account operation record, keeps a presence bit for each field in a single long, and
 * encodes or decodes the record as tagged, length-prefixed bytes through ProtocolReader and
 * ProtocolWriter. Nested message and UUID fields come from the InternalProtocol.Pool in __Creator
 * when one is set. They are cleared and reused rather than reallocated, and destroy returns them
 * to that pool. Callers fill fields through the use and set methods, and writeDelimitedTo then
 * prefixes the byte count from computeEncodedSize, so that method and writeTo must stay in step.
 * On input, readDelimitedFrom bounds readFrom to the announced length, and readFrom sets the
 * presence bit of each tag it meets.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Every accessor begins with an assertion that passes when __Creator is null or _slot is not
 * negative. With assertions enabled, it stops use of a pooled instance whose _slot has gone
 * negative; standalone instances built with new are never checked.
 */
public class AccountOperation extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * Holds one presence bit per field in declaration order, from 1L for AccountId up to 65536L for
   * NeedAccountRecordUpdate. The has methods, equals, hashCode, copyTo, computeEncodedSize and
   * writeTo all read it, so a stored value only counts while its bit is set.
   */
  private long            bitMask0;
  /**
   * Supplies nested children on first use, takes them back in destroy, and supplies the copy in
   * duplicate; when null, children are made with new and destroy simply drops them.
   */
  protected InternalProtocol.Pool __Creator;

  /**
   * The message-typed fields here and the UUID in _UserId survive clearing, so a later use call
   * resets the same object in place instead of checking out a new one.
   */
  private lansaren.tradingserver.protocol.common.UUID _AccountId;
  private lansaren.tradingserver.protocol.external.DealMessage _DealMessage;
  private lansaren.tradingserver.protocol.external.OrderMessage _OrderMessage;
  private lansaren.tradingserver.protocol.external.DealChangeMessage _DealChangeMessage;
  private lansaren.tradingserver.protocol.external.OrderChangeMessage _OrderChangeMessage;
  /**
   * _Transaction and _CommissionTransaction share one type and one pair of pool methods, but each
   * holds its own instance under its own bit, 32L and 64L.
   */
  private lansaren.tradingserver.protocol.external.AccountTransactionMessage _Transaction;
  private lansaren.tradingserver.protocol.external.AccountTransactionMessage _CommissionTransaction;
  private lansaren.tradingserver.protocol.external.OrderResponseMessage _OrderResponse;
  private lansaren.tradingserver.protocol.external.DealResponseMessage _DealResponse;
  private lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse _TransactionResponse;
  /**
   * Scalar values are never reset by clearing; only their presence bit decides whether they are
   * hashed, compared, printed or written.
   */
  private long                   _ActionSequenceNumber;
  private long                   _ClientRequestId;
  private long                   _AccountBalance;
  private long                   _RequestSourceId;
  private boolean                _AccountRecordUpdated;
  private lansaren.tradingserver.protocol.common.UUID _UserId;
  private boolean                _NeedAccountRecordUpdate;

  public boolean hasAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 1L) == 1L;
  }
  /**
   * Drops only the bit: _AccountId keeps its object and data, and getAccountId still returns it,
   * but hashCode, equals, copyTo and toString now ignore it.
   */
  public void clearAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~1L;
  }
  /**
   * Marks AccountId present and returns an empty UUID for the caller to fill: an existing instance
   * is cleared in place, otherwise one is checked out of the pool or created. Any earlier content
   * is lost, so calling this on a filled field wipes it.
   */
  public lansaren.tradingserver.protocol.common.UUID useAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 1L;
    if(_AccountId != null)
      _AccountId.clear();
    else
      _AccountId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
    return _AccountId;
  }
  /**
   * Does not consult the presence bit, so it can return null before the first useAccountId, or
   * stale data after clearAccountId; check hasAccountId first.
   */
  public lansaren.tradingserver.protocol.common.UUID getAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountId;
  }

  /**
   * DealMessage is optional under bit 2L: it is sized, written and validated only when present.
   */
  public boolean hasDealMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 2L) == 2L;
  }
  public void clearDealMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~2L;
  }
  /**
   * Follows the useAccountId pattern with bit 2L; the first instance comes from
   * checkOutDealMessage.
   */
  public lansaren.tradingserver.protocol.external.DealMessage useDealMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 2L;
    if(_DealMessage != null)
      _DealMessage.clear();
    else
      _DealMessage = (__Creator != null ? __Creator.checkOutDealMessage() : new lansaren.tradingserver.protocol.external.DealMessage());
    return _DealMessage;
  }
  public lansaren.tradingserver.protocol.external.DealMessage getDealMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _DealMessage;
  }

  /**
   * OrderMessage is optional under bit 4L.
   */
  public boolean hasOrderMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 4L) == 4L;
  }
  public void clearOrderMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~4L;
  }
  public lansaren.tradingserver.protocol.external.OrderMessage useOrderMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 4L;
    if(_OrderMessage != null)
      _OrderMessage.clear();
    else
      _OrderMessage = (__Creator != null ? __Creator.checkOutOrderMessage() : new lansaren.tradingserver.protocol.external.OrderMessage());
    return _OrderMessage;
  }
  public lansaren.tradingserver.protocol.external.OrderMessage getOrderMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OrderMessage;
  }

  /**
   * DealChangeMessage is optional under bit 8L.
   */
  public boolean hasDealChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 8L) == 8L;
  }
  public void clearDealChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~8L;
  }
  public lansaren.tradingserver.protocol.external.DealChangeMessage useDealChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 8L;
    if(_DealChangeMessage != null)
      _DealChangeMessage.clear();
    else
      _DealChangeMessage = (__Creator != null ? __Creator.checkOutDealChangeMessage() : new lansaren.tradingserver.protocol.external.DealChangeMessage());
    return _DealChangeMessage;
  }
  public lansaren.tradingserver.protocol.external.DealChangeMessage getDealChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _DealChangeMessage;
  }

  /**
   * OrderChangeMessage is optional under bit 16L.
   */
  public boolean hasOrderChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 16L) == 16L;
  }
  public void clearOrderChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~16L;
  }
  public lansaren.tradingserver.protocol.external.OrderChangeMessage useOrderChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 16L;
    if(_OrderChangeMessage != null)
      _OrderChangeMessage.clear();
    else
      _OrderChangeMessage = (__Creator != null ? __Creator.checkOutOrderChangeMessage() : new lansaren.tradingserver.protocol.external.OrderChangeMessage());
    return _OrderChangeMessage;
  }
  public lansaren.tradingserver.protocol.external.OrderChangeMessage getOrderChangeMessage() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OrderChangeMessage;
  }

  public boolean hasTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 32L) == 32L;
  }
  public void clearTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~32L;
  }
  /**
   * Bit 32L; the first instance comes from checkOutAccountTransactionMessage, the same source
   * useCommissionTransaction draws on.
   */
  public lansaren.tradingserver.protocol.external.AccountTransactionMessage useTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 32L;
    if(_Transaction != null)
      _Transaction.clear();
    else
      _Transaction = (__Creator != null ? __Creator.checkOutAccountTransactionMessage() : new lansaren.tradingserver.protocol.external.AccountTransactionMessage());
    return _Transaction;
  }
  public lansaren.tradingserver.protocol.external.AccountTransactionMessage getTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _Transaction;
  }

  /**
   * CommissionTransaction is optional under bit 64L.
   */
  public boolean hasCommissionTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 64L) == 64L;
  }
  public void clearCommissionTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~64L;
  }
  public lansaren.tradingserver.protocol.external.AccountTransactionMessage useCommissionTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 64L;
    if(_CommissionTransaction != null)
      _CommissionTransaction.clear();
    else
      _CommissionTransaction = (__Creator != null ? __Creator.checkOutAccountTransactionMessage() : new lansaren.tradingserver.protocol.external.AccountTransactionMessage());
    return _CommissionTransaction;
  }
  public lansaren.tradingserver.protocol.external.AccountTransactionMessage getCommissionTransaction() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _CommissionTransaction;
  }

  /**
   * OrderResponse is optional under bit 128L.
   */
  public boolean hasOrderResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 128L) == 128L;
  }
  public void clearOrderResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~128L;
  }
  public lansaren.tradingserver.protocol.external.OrderResponseMessage useOrderResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 128L;
    if(_OrderResponse != null)
      _OrderResponse.clear();
    else
      _OrderResponse = (__Creator != null ? __Creator.checkOutOrderResponseMessage() : new lansaren.tradingserver.protocol.external.OrderResponseMessage());
    return _OrderResponse;
  }
  public lansaren.tradingserver.protocol.external.OrderResponseMessage getOrderResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OrderResponse;
  }

  /**
   * DealResponse is optional under bit 256L.
   */
  public boolean hasDealResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 256L) == 256L;
  }
  public void clearDealResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~256L;
  }
  public lansaren.tradingserver.protocol.external.DealResponseMessage useDealResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 256L;
    if(_DealResponse != null)
      _DealResponse.clear();
    else
      _DealResponse = (__Creator != null ? __Creator.checkOutDealResponseMessage() : new lansaren.tradingserver.protocol.external.DealResponseMessage());
    return _DealResponse;
  }
  public lansaren.tradingserver.protocol.external.DealResponseMessage getDealResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _DealResponse;
  }

  /**
   * TransactionResponse holds an AlterUserDatabaseResponse under bit 512L, checked out and in
   * through the pool methods of that type.
   */
  public boolean hasTransactionResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 512L) == 512L;
  }
  public void clearTransactionResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~512L;
  }
  public lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse useTransactionResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 512L;
    if(_TransactionResponse != null)
      _TransactionResponse.clear();
    else
      _TransactionResponse = (__Creator != null ? __Creator.checkOutAlterUserDatabaseResponse() : new lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse());
    return _TransactionResponse;
  }
  public lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse getTransactionResponse() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TransactionResponse;
  }

  /**
   * ActionSequenceNumber uses bit 1024L and is required by isInitialized; it is always encoded.
   */
  public boolean hasActionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 1024L) == 1024L;
  }
  public void clearActionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~1024L;
  }
  /**
   * For a scalar, use only sets the bit and returns the stored value unchanged. That value is
   * whatever was last stored, which clear does not reset, or 0 on a freshly constructed object.
   */
  public long useActionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 1024L;
    return _ActionSequenceNumber;
  }

  /**
   * Returns the stored value whether or not the bit is set.
   */
  public long getActionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ActionSequenceNumber;
  }

  /**
   * @param value - the value to set
   */
  public void setActionSequenceNumber(long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Setting always marks the field present, even when value is 0, so a zero is still encoded.
    bitMask0 |= 1024L;
    _ActionSequenceNumber = value;
  }

  /**
   * ClientRequestId uses bit 2048L and is optional: it is not part of the isInitialized mask and
   * is written only when set.
   */
  public boolean hasClientRequestId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 2048L) == 2048L;
  }
  public void clearClientRequestId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~2048L;
  }
  public long useClientRequestId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 2048L;
    return _ClientRequestId;
  }

  public long getClientRequestId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ClientRequestId;
  }

  /**
   * @param value - the value to set
   */
  public void setClientRequestId(long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 2048L;
    _ClientRequestId = value;
  }

  /**
   * AccountBalance uses bit 4096L and is required.
   */
  public boolean hasAccountBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 4096L) == 4096L;
  }
  public void clearAccountBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~4096L;
  }
  public long useAccountBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 4096L;
    return _AccountBalance;
  }

  public long getAccountBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountBalance;
  }

  /**
   * @param value - the value to set
   */
  public void setAccountBalance(long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 4096L;
    _AccountBalance = value;
  }

  /**
   * RequestSourceId uses bit 8192L and is required.
   */
  public boolean hasRequestSourceId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 8192L) == 8192L;
  }
  public void clearRequestSourceId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~8192L;
  }
  public long useRequestSourceId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 8192L;
    return _RequestSourceId;
  }

  public long getRequestSourceId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _RequestSourceId;
  }

  /**
   * @param value - the value to set
   */
  public void setRequestSourceId(long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 8192L;
    _RequestSourceId = value;
  }

  /**
   * AccountRecordUpdated uses bit 16384L and is optional; when present it is encoded as a tag plus
   * one byte.
   */
  public boolean hasAccountRecordUpdated() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 16384L) == 16384L;
  }
  public void clearAccountRecordUpdated() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~16384L;
  }
  /**
   * Marks the flag present and returns the stored boolean unchanged, false on a freshly
   * constructed object.
   */
  public boolean useAccountRecordUpdated() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 16384L;
    return _AccountRecordUpdated;
  }

  public boolean getAccountRecordUpdated() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountRecordUpdated;
  }

  /**
   * @param value - the value to set
   */
  public void setAccountRecordUpdated(boolean value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 16384L;
    _AccountRecordUpdated = value;
  }

  /**
   * UserId uses bit 32768L and is required; it is encoded under tag 130.
   */
  public boolean hasUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 32768L) == 32768L;
  }
  public void clearUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~32768L;
  }
  /**
   * Same reset-or-supply pattern as useAccountId, sharing checkOutUUID with it.
   */
  public lansaren.tradingserver.protocol.common.UUID useUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 32768L;
    if(_UserId != null)
      _UserId.clear();
    else
      _UserId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
    return _UserId;
  }
  public lansaren.tradingserver.protocol.common.UUID getUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _UserId;
  }

  /**
   * NeedAccountRecordUpdate uses bit 65536L and is required; it is encoded under tag 128.
   */
  public boolean hasNeedAccountRecordUpdate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 65536L) == 65536L;
  }
  public void clearNeedAccountRecordUpdate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~65536L;
  }
  public boolean useNeedAccountRecordUpdate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 65536L;
    return _NeedAccountRecordUpdate;
  }

  public boolean getNeedAccountRecordUpdate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _NeedAccountRecordUpdate;
  }

  /**
   * @param value - the value to set
   */
  public void setNeedAccountRecordUpdate(boolean value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 65536L;
    _NeedAccountRecordUpdate = value;
  }

  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Starts from the presence mask folded to 32 bits, then XORs in each present field. Objects
    // that equals accepts have the same mask and the same present values, so they hash alike.
    // Because XOR ignores order, two present fields with equal hashes cancel each other out.
    int hash = 0;
    hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
    if (hasAccountId()) hash ^= _AccountId.hashCode();
    if (hasDealMessage()) hash ^= _DealMessage.hashCode();
    if (hasOrderMessage()) hash ^= _OrderMessage.hashCode();
    if (hasDealChangeMessage()) hash ^= _DealChangeMessage.hashCode();
    if (hasOrderChangeMessage()) hash ^= _OrderChangeMessage.hashCode();
    if (hasTransaction()) hash ^= _Transaction.hashCode();
    if (hasCommissionTransaction()) hash ^= _CommissionTransaction.hashCode();
    if (hasOrderResponse()) hash ^= _OrderResponse.hashCode();
    if (hasDealResponse()) hash ^= _DealResponse.hashCode();
    if (hasTransactionResponse()) hash ^= _TransactionResponse.hashCode();
    // The compound ^= narrows the long expression to int, keeping its low 32 bits. For example,
    // 0x100000002L folds to 0x100000002L ^ 1 = 0x100000003L, which contributes 3.
    if (hasActionSequenceNumber()) hash ^= (_ActionSequenceNumber ^ (_ActionSequenceNumber >>> 32));
    if (hasClientRequestId()) hash ^= (_ClientRequestId ^ (_ClientRequestId >>> 32));
    if (hasAccountBalance()) hash ^= (_AccountBalance ^ (_AccountBalance >>> 32));
    if (hasRequestSourceId()) hash ^= (_RequestSourceId ^ (_RequestSourceId >>> 32));
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    if (hasAccountRecordUpdated()) hash ^= _AccountRecordUpdated ? 1231 : 1237;
    if (hasUserId()) hash ^= _UserId.hashCode();
    if (hasNeedAccountRecordUpdate()) hash ^= _NeedAccountRecordUpdate ? 1231 : 1237;
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Any non-AccountOperation, null included, is unequal; otherwise the typed overload decides.
    if (that == null || !(that instanceof AccountOperation))
      return false;
    return equals((AccountOperation) that);
  }

  public boolean equals(AccountOperation that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null)
      return false;
    if (this == that)
      return true;
    // Different masks mean different sets of present fields, so the objects differ even if every
    // shared value matches. Past this point only this object's bits need checking, because the
    // other's are identical.
    if (this.bitMask0 != that.bitMask0)
      return false;
    // Values behind a cleared bit are never compared, so data left over after a clear call cannot
    // affect equality.
    if (hasAccountId() &&
            !this.getAccountId().equals(that.getAccountId())) return false;
    if (hasDealMessage() &&
            !this.getDealMessage().equals(that.getDealMessage())) return false;
    if (hasOrderMessage() &&
            !this.getOrderMessage().equals(that.getOrderMessage())) return false;
    if (hasDealChangeMessage() &&
            !this.getDealChangeMessage().equals(that.getDealChangeMessage())) return false;
    if (hasOrderChangeMessage() &&
            !this.getOrderChangeMessage().equals(that.getOrderChangeMessage())) return false;
    if (hasTransaction() &&
            !this.getTransaction().equals(that.getTransaction())) return false;
    if (hasCommissionTransaction() &&
            !this.getCommissionTransaction().equals(that.getCommissionTransaction())) return false;
    if (hasOrderResponse() &&
            !this.getOrderResponse().equals(that.getOrderResponse())) return false;
    if (hasDealResponse() &&
            !this.getDealResponse().equals(that.getDealResponse())) return false;
    if (hasTransactionResponse() &&
            !this.getTransactionResponse().equals(that.getTransactionResponse())) return false;
    if (hasActionSequenceNumber() &&
            this.getActionSequenceNumber() != that.getActionSequenceNumber()) return false;
    if (hasClientRequestId() &&
            this.getClientRequestId() != that.getClientRequestId()) return false;
    if (hasAccountBalance() &&
            this.getAccountBalance() != that.getAccountBalance()) return false;
    if (hasRequestSourceId() &&
            this.getRequestSourceId() != that.getRequestSourceId()) return false;
    if (hasAccountRecordUpdated() &&
            getAccountRecordUpdated() != that.getAccountRecordUpdated()) return false;
    if (hasUserId() &&
            !this.getUserId().equals(that.getUserId())) return false;
    if (hasNeedAccountRecordUpdate() &&
            getNeedAccountRecordUpdate() != that.getNeedAccountRecordUpdate()) return false;
    return true;
  }

  /**
   * Makes that mirror this object: present fields are copied in and absent ones cleared on the
   * target, so both presence masks end equal.
   */
  public void copyTo(AccountOperation that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Needed because the use methods on the target clear its child first; on the same object that
    // would wipe the source before it is read.
    if(this == that)
      return;
    // That.useAccountId empties or supplies the target's own UUID, and the source then copies into
    // it, so the target keeps its own child object.
    if (hasAccountId())
      this.getAccountId().copyTo(that.useAccountId());
    else
      that.clearAccountId();
    if (hasDealMessage())
      this.getDealMessage().copyTo(that.useDealMessage());
    else
      that.clearDealMessage();
    if (hasOrderMessage())
      this.getOrderMessage().copyTo(that.useOrderMessage());
    else
      that.clearOrderMessage();
    if (hasDealChangeMessage())
      this.getDealChangeMessage().copyTo(that.useDealChangeMessage());
    else
      that.clearDealChangeMessage();
    if (hasOrderChangeMessage())
      this.getOrderChangeMessage().copyTo(that.useOrderChangeMessage());
    else
      that.clearOrderChangeMessage();
    if (hasTransaction())
      this.getTransaction().copyTo(that.useTransaction());
    else
      that.clearTransaction();
    if (hasCommissionTransaction())
      this.getCommissionTransaction().copyTo(that.useCommissionTransaction());
    else
      that.clearCommissionTransaction();
    if (hasOrderResponse())
      this.getOrderResponse().copyTo(that.useOrderResponse());
    else
      that.clearOrderResponse();
    if (hasDealResponse())
      this.getDealResponse().copyTo(that.useDealResponse());
    else
      that.clearDealResponse();
    if (hasTransactionResponse())
      this.getTransactionResponse().copyTo(that.useTransactionResponse());
    else
      that.clearTransactionResponse();
    // Scalars go through set, which also raises the target's bit; clear lowers it without touching
    // the target's stored value.
    if (hasActionSequenceNumber())
      that.setActionSequenceNumber(this.getActionSequenceNumber());
    else
      that.clearActionSequenceNumber();
    if (hasClientRequestId())
      that.setClientRequestId(this.getClientRequestId());
    else
      that.clearClientRequestId();
    if (hasAccountBalance())
      that.setAccountBalance(this.getAccountBalance());
    else
      that.clearAccountBalance();
    if (hasRequestSourceId())
      that.setRequestSourceId(this.getRequestSourceId());
    else
      that.clearRequestSourceId();
    if (hasAccountRecordUpdated())
      that.setAccountRecordUpdated(this.getAccountRecordUpdated());
    else
      that.clearAccountRecordUpdated();
    if (hasUserId())
      this.getUserId().copyTo(that.useUserId());
    else
      that.clearUserId();
    if (hasNeedAccountRecordUpdate())
      that.setNeedAccountRecordUpdate(this.getNeedAccountRecordUpdate());
    else
      that.clearNeedAccountRecordUpdate();
  }

  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // 111617L is 1 + 1024 + 4096 + 8192 + 32768 + 65536, the bits of AccountId,
    // ActionSequenceNumber, AccountBalance, RequestSourceId, UserId and NeedAccountRecordUpdate.
    // All six must be present, while ClientRequestId and AccountRecordUpdated may be absent.
    if ((bitMask0 & 111617L) != 111617L) return false;
    // Reached only with bit 1L set, and then the child must itself be complete; optional children
    // below are checked only when present.
    if (!_AccountId.isInitialized()) return false;
    if (hasDealMessage())
      if (!_DealMessage.isInitialized()) return false;
    if (hasOrderMessage())
      if (!_OrderMessage.isInitialized()) return false;
    if (hasDealChangeMessage())
      if (!_DealChangeMessage.isInitialized()) return false;
    if (hasOrderChangeMessage())
      if (!_OrderChangeMessage.isInitialized()) return false;
    if (hasTransaction())
      if (!_Transaction.isInitialized()) return false;
    if (hasCommissionTransaction())
      if (!_CommissionTransaction.isInitialized()) return false;
    if (hasOrderResponse())
      if (!_OrderResponse.isInitialized()) return false;
    if (hasDealResponse())
      if (!_DealResponse.isInitialized()) return false;
    if (hasTransactionResponse())
      if (!_TransactionResponse.isInitialized()) return false;
    if (!_UserId.isInitialized()) return false;
    return true;
  }

  /**
   * Returns the first missing or incomplete field, nesting a child's answer after "->" (for
   * instance "UserId->" plus what the UUID reports), or null when complete. computeEncodedSize
   * throws this text as its message. Message children are checked before the scalars, so if only
   * NeedAccountRecordUpdate is unset, every earlier test passes and the result is
   * "NeedAccountRecordUpdate".
   */
  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    String result;
    if (!hasAccountId()) return "AccountId";
    result = _AccountId.notInitializedField();
    if (result != null) return "AccountId->" + result;
    if (hasDealMessage()) {
      result = _DealMessage.notInitializedField();
      if (result != null) return "DealMessage->" + result;
    }
    if (hasOrderMessage()) {
      result = _OrderMessage.notInitializedField();
      if (result != null) return "OrderMessage->" + result;
    }
    if (hasDealChangeMessage()) {
      result = _DealChangeMessage.notInitializedField();
      if (result != null) return "DealChangeMessage->" + result;
    }
    if (hasOrderChangeMessage()) {
      result = _OrderChangeMessage.notInitializedField();
      if (result != null) return "OrderChangeMessage->" + result;
    }
    if (hasTransaction()) {
      result = _Transaction.notInitializedField();
      if (result != null) return "Transaction->" + result;
    }
    if (hasCommissionTransaction()) {
      result = _CommissionTransaction.notInitializedField();
      if (result != null) return "CommissionTransaction->" + result;
    }
    if (hasOrderResponse()) {
      result = _OrderResponse.notInitializedField();
      if (result != null) return "OrderResponse->" + result;
    }
    if (hasDealResponse()) {
      result = _DealResponse.notInitializedField();
      if (result != null) return "DealResponse->" + result;
    }
    if (hasTransactionResponse()) {
      result = _TransactionResponse.notInitializedField();
      if (result != null) return "TransactionResponse->" + result;
    }
    if (!hasActionSequenceNumber()) return "ActionSequenceNumber";
    if (!hasAccountBalance()) return "AccountBalance";
    if (!hasRequestSourceId()) return "RequestSourceId";
    if (!hasUserId()) return "UserId";
    result = _UserId.notInitializedField();
    if (result != null) return "UserId->" + result;
    if (!hasNeedAccountRecordUpdate()) return "NeedAccountRecordUpdate";
    return null;
  }

  /**
   * Empties the object for reuse: the mask drops to 0 and each existing child is cleared but kept,
   * so later use calls need no new checkout. Scalar values stay behind the zero mask, and unlike
   * the accessors, this method has no use-after-free assertion.
   */
  public void clear() {
    bitMask0 = 0;
    if(_AccountId != null)
      _AccountId.clear();
    if(_DealMessage != null)
      _DealMessage.clear();
    if(_OrderMessage != null)
      _OrderMessage.clear();
    if(_DealChangeMessage != null)
      _DealChangeMessage.clear();
    if(_OrderChangeMessage != null)
      _OrderChangeMessage.clear();
    if(_Transaction != null)
      _Transaction.clear();
    if(_CommissionTransaction != null)
      _CommissionTransaction.clear();
    if(_OrderResponse != null)
      _OrderResponse.clear();
    if(_DealResponse != null)
      _DealResponse.clear();
    if(_TransactionResponse != null)
      _TransactionResponse.clear();
    if(_UserId != null)
      _UserId.clear();
  }

  /**
   * Hands each child back through the check-in method of its own type and nulls the reference, so
   * the next use call checks out afresh; without a pool the children are simply dropped. bitMask0
   * and the scalar fields are left as they are.
   */
  public void destroy() {
    if(_AccountId != null) {
      if(__Creator != null) __Creator.checkInUUID(_AccountId);
      _AccountId = null;
      }
    if(_DealMessage != null) {
      if(__Creator != null) __Creator.checkInDealMessage(_DealMessage);
      _DealMessage = null;
      }
    if(_OrderMessage != null) {
      if(__Creator != null) __Creator.checkInOrderMessage(_OrderMessage);
      _OrderMessage = null;
      }
    if(_DealChangeMessage != null) {
      if(__Creator != null) __Creator.checkInDealChangeMessage(_DealChangeMessage);
      _DealChangeMessage = null;
      }
    if(_OrderChangeMessage != null) {
      if(__Creator != null) __Creator.checkInOrderChangeMessage(_OrderChangeMessage);
      _OrderChangeMessage = null;
      }
    if(_Transaction != null) {
      if(__Creator != null) __Creator.checkInAccountTransactionMessage(_Transaction);
      _Transaction = null;
      }
    if(_CommissionTransaction != null) {
      if(__Creator != null) __Creator.checkInAccountTransactionMessage(_CommissionTransaction);
      _CommissionTransaction = null;
      }
    if(_OrderResponse != null) {
      if(__Creator != null) __Creator.checkInOrderResponseMessage(_OrderResponse);
      _OrderResponse = null;
      }
    if(_DealResponse != null) {
      if(__Creator != null) __Creator.checkInDealResponseMessage(_DealResponse);
      _DealResponse = null;
      }
    if(_TransactionResponse != null) {
      if(__Creator != null) __Creator.checkInAlterUserDatabaseResponse(_TransactionResponse);
      _TransactionResponse = null;
      }
    if(_UserId != null) {
      if(__Creator != null) __Creator.checkInUUID(_UserId);
      _UserId = null;
      }
  }

  @Override
  public int computeEncodedSize() {
    // Counts exactly the bytes writeTo emits, field for field and in the same order, because
    // writeDelimitedTo sends this number as the length prefix and readDelimitedFrom later uses it
    // as a byte limit. A mismatch would make the reader stop early or run into the next message.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // An incomplete object throws IllegalStateException naming the first missing field, before
    // anything is counted or written.
    if (!isInitialized())
      throw new java.lang.IllegalStateException(notInitializedField());

    int size = 0;
    // One byte for tag 10, then the child's length prefix and body; required fields are counted
    // without a bit test because isInitialized has just passed.
    size += 1;
    int fieldSize;
    fieldSize = _AccountId.computeEncodedSize();
    // A delimited child costs the size of its length prefix plus its body; for a body of fieldSize
    // bytes, that is computeUInt32Size(fieldSize) + fieldSize.
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    if ((bitMask0 & 2L) == 2L) {
      size += 1;
      fieldSize = _DealMessage.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 4L) == 4L) {
      size += 1;
      fieldSize = _OrderMessage.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 8L) == 8L) {
      size += 1;
      fieldSize = _DealChangeMessage.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 16L) == 16L) {
      size += 1;
      fieldSize = _OrderChangeMessage.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 32L) == 32L) {
      size += 1;
      fieldSize = _Transaction.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 64L) == 64L) {
      size += 1;
      fieldSize = _CommissionTransaction.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 128L) == 128L) {
      size += 1;
      fieldSize = _OrderResponse.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 256L) == 256L) {
      size += 1;
      fieldSize = _DealResponse.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((bitMask0 & 512L) == 512L) {
      size += 1;
      fieldSize = _TransactionResponse.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    // ActionSequenceNumber is required, so its tag byte and value size are always added.
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_ActionSequenceNumber);
    if ((bitMask0 & 2048L) == 2048L) {
      size += 1;
      size += ProtocolWriter.computeUInt64Size(_ClientRequestId);
    }
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_AccountBalance);
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_RequestSourceId);
    // A boolean costs its tag byte plus one value byte, matching the single writeByte in writeTo.
    if ((bitMask0 & 16384L) == 16384L) {
      size += 1;
      size += 1;
    }
    // The tags 130 and 128 are counted as two bytes each, unlike every smaller tag; this 2 is
    // UserId's tag.
    size += 2;
    fieldSize = _UserId.computeEncodedSize();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    // Tag 128 for NeedAccountRecordUpdate takes two bytes, and then one more byte holds its value.
    size += 2;
    size += 1;
    return size;
  }

  @Override
  public boolean readDelimitedFrom(ProtocolReader reader) throws java.io.IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null)
      throw new java.lang.IllegalArgumentException("reader");

    // A first byte of -1 is taken as end of input and reported as false with nothing read;
    // otherwise that byte starts the length that readRawUInt32 completes.
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
      return (false);
    int size = reader.readRawUInt32((byte)firstByte);
    // Bounds readFrom to size bytes; popByteLimit afterwards restores the limit returned here, so
    // the children's own delimited reads nest inside this one.
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  @Override
  public void readFrom(ProtocolReader reader) throws java.io.IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null)
      throw new java.lang.IllegalArgumentException("reader");

    // Loops until readTag returns 0, and each case fills one field and raises its bit. Tags may
    // arrive in any order, and a repeated message tag replaces the earlier child, since use resets
    // it first. Nothing is cleared beforehand, so fields set before the call and absent from the
    // input survive.
    boolean done = false;
    while (!done) {
      int number = reader.readTag();
      switch (number) {
        case 0:
          done = true;
          break;
        case 10:
          // UseAccountId hands over an emptied UUID, which then reads its own length-prefixed
          // body.
          useAccountId().readDelimitedFrom(reader);
          bitMask0 |= 1L;
          break;
        case 18:
          useDealMessage().readDelimitedFrom(reader);
          bitMask0 |= 2L;
          break;
        case 26:
          useOrderMessage().readDelimitedFrom(reader);
          bitMask0 |= 4L;
          break;
        case 34:
          useDealChangeMessage().readDelimitedFrom(reader);
          bitMask0 |= 8L;
          break;
        case 42:
          useOrderChangeMessage().readDelimitedFrom(reader);
          bitMask0 |= 16L;
          break;
        case 50:
          useTransaction().readDelimitedFrom(reader);
          bitMask0 |= 32L;
          break;
        case 58:
          useCommissionTransaction().readDelimitedFrom(reader);
          bitMask0 |= 64L;
          break;
        case 66:
          useOrderResponse().readDelimitedFrom(reader);
          bitMask0 |= 128L;
          break;
        case 74:
          useDealResponse().readDelimitedFrom(reader);
          bitMask0 |= 256L;
          break;
        case 82:
          useTransactionResponse().readDelimitedFrom(reader);
          bitMask0 |= 512L;
          break;
        case 88:
          // Scalars are assigned directly rather than through set, and the bit is raised on the
          // next line.
          _ActionSequenceNumber = reader.readUInt64();
          bitMask0 |= 1024L;
          break;
        case 96:
          _ClientRequestId = reader.readUInt64();
          bitMask0 |= 2048L;
          break;
        case 104:
          _AccountBalance = reader.readUInt64();
          bitMask0 |= 4096L;
          break;
        case 112:
          _RequestSourceId = reader.readUInt64();
          bitMask0 |= 8192L;
          break;
        case 120:
          _AccountRecordUpdated = reader.readBoolean();
          bitMask0 |= 16384L;
          break;
        // Tag 128 is matched before 130 here, while writeTo emits 130 first; the switch makes the
        // order irrelevant.
        case 128:
          _NeedAccountRecordUpdate = reader.readBoolean();
          bitMask0 |= 65536L;
          break;
        case 130:
          useUserId().readDelimitedFrom(reader);
          bitMask0 |= 32768L;
          break;
        // Any tag without a case aborts the read with IllegalStateException, and fields already
        // read stay set.
        default:
          throw new java.lang.IllegalStateException("Message does not contain a field with specified tag.");
      }
    }
  }

  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws java.io.IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Writes the length-prefixed message, then flushes so the bytes leave the writer at once.
    writeDelimitedTo(writer);
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(ProtocolWriter writer) throws java.io.IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null)
      throw new java.lang.IllegalArgumentException("writer");

    // computeEncodedSize runs isInitialized first, so an incomplete object throws here before any
    // byte is written.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  @Override
  public void writeTo(ProtocolWriter writer) throws java.io.IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null)
      throw new java.lang.IllegalArgumentException("writer");

    // Required fields are written without testing their bits; only the path through
    // writeDelimitedTo has checked them first. Optional fields are written only when their bit is
    // set, in the same order computeEncodedSize counts them.
    writer.writeUInt32(10);
    _AccountId.writeDelimitedTo(writer);
    if ((bitMask0 & 2L) == 2L) {
      writer.writeUInt32(18);
      _DealMessage.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 4L) == 4L) {
      writer.writeUInt32(26);
      _OrderMessage.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 8L) == 8L) {
      writer.writeUInt32(34);
      _DealChangeMessage.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 16L) == 16L) {
      writer.writeUInt32(42);
      _OrderChangeMessage.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 32L) == 32L) {
      writer.writeUInt32(50);
      _Transaction.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 64L) == 64L) {
      writer.writeUInt32(58);
      _CommissionTransaction.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 128L) == 128L) {
      writer.writeUInt32(66);
      _OrderResponse.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 256L) == 256L) {
      writer.writeUInt32(74);
      _DealResponse.writeDelimitedTo(writer);
    }
    if ((bitMask0 & 512L) == 512L) {
      writer.writeUInt32(82);
      _TransactionResponse.writeDelimitedTo(writer);
    }
    writer.writeUInt32(88);
    writer.writeUInt64(_ActionSequenceNumber);
    if ((bitMask0 & 2048L) == 2048L) {
      writer.writeUInt32(96);
      writer.writeUInt64(_ClientRequestId);
    }
    writer.writeUInt32(104);
    writer.writeUInt64(_AccountBalance);
    writer.writeUInt32(112);
    writer.writeUInt64(_RequestSourceId);
    // AccountRecordUpdated is optional, so both its tag and its value byte are skipped when the
    // bit is clear.
    if ((bitMask0 & 16384L) == 16384L) {
      writer.writeUInt32(120);
      writer.writeByte(_AccountRecordUpdated ? (byte) 1 : 0);
    }
    // UserId under tag 130 precedes NeedAccountRecordUpdate under tag 128, the same order
    // computeEncodedSize uses.
    writer.writeUInt32(130);
    _UserId.writeDelimitedTo(writer);
    writer.writeUInt32(128);
    // The flag goes out as one byte, 1 or 0, which readFrom reads back with readBoolean.
    writer.writeByte(_NeedAccountRecordUpdate ? (byte) 1 : 0);
  }

  @Override
  public String toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Lists only present fields as " Name = value" between braces; with nothing present the result
    // is "{ }".
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasAccountId()) {
      builder.append(" AccountId = ");
      builder.append(_AccountId.toString());
    }
    if (hasDealMessage()) {
      builder.append(" DealMessage = ");
      builder.append(_DealMessage.toString());
    }
    if (hasOrderMessage()) {
      builder.append(" OrderMessage = ");
      builder.append(_OrderMessage.toString());
    }
    if (hasDealChangeMessage()) {
      builder.append(" DealChangeMessage = ");
      builder.append(_DealChangeMessage.toString());
    }
    if (hasOrderChangeMessage()) {
      builder.append(" OrderChangeMessage = ");
      builder.append(_OrderChangeMessage.toString());
    }
    if (hasTransaction()) {
      builder.append(" Transaction = ");
      builder.append(_Transaction.toString());
    }
    if (hasCommissionTransaction()) {
      builder.append(" CommissionTransaction = ");
      builder.append(_CommissionTransaction.toString());
    }
    if (hasOrderResponse()) {
      builder.append(" OrderResponse = ");
      builder.append(_OrderResponse.toString());
    }
    if (hasDealResponse()) {
      builder.append(" DealResponse = ");
      builder.append(_DealResponse.toString());
    }
    if (hasTransactionResponse()) {
      builder.append(" TransactionResponse = ");
      builder.append(_TransactionResponse.toString());
    }
    if (hasActionSequenceNumber()) {
      builder.append(" ActionSequenceNumber = ");
      builder.append(_ActionSequenceNumber);
    }
    if (hasClientRequestId()) {
      builder.append(" ClientRequestId = ");
      builder.append(_ClientRequestId);
    }
    if (hasAccountBalance()) {
      builder.append(" AccountBalance = ");
      builder.append(_AccountBalance);
    }
    if (hasRequestSourceId()) {
      builder.append(" RequestSourceId = ");
      builder.append(_RequestSourceId);
    }
    if (hasAccountRecordUpdated()) {
      builder.append(" AccountRecordUpdated = ");
      builder.append(_AccountRecordUpdated);
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId.toString());
    }
    if (hasNeedAccountRecordUpdate()) {
      builder.append(" NeedAccountRecordUpdate = ");
      builder.append(_NeedAccountRecordUpdate);
    }
    builder.append(" }");
    return builder.toString();
  }
  public AccountOperation duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Takes the copy from the same pool through checkOutAccountOperation when __Creator is set,
    // otherwise constructs it, then copyTo makes it match this object.
    AccountOperation copy = (__Creator != null ? __Creator.checkOutAccountOperation() : new AccountOperation());
    copyTo(copy);
    return copy;
  }
  @Override
  public void appendTo(GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Same layout as toString, but writes into a gflogger entry and hands each child object to
    // append instead of first converting it to a String.
    builder.append("{");
    if (hasAccountId()) {
      builder.append(" AccountId = ");
      builder.append(_AccountId);
    }
    if (hasDealMessage()) {
      builder.append(" DealMessage = ");
      builder.append(_DealMessage);
    }
    if (hasOrderMessage()) {
      builder.append(" OrderMessage = ");
      builder.append(_OrderMessage);
    }
    if (hasDealChangeMessage()) {
      builder.append(" DealChangeMessage = ");
      builder.append(_DealChangeMessage);
    }
    if (hasOrderChangeMessage()) {
      builder.append(" OrderChangeMessage = ");
      builder.append(_OrderChangeMessage);
    }
    if (hasTransaction()) {
      builder.append(" Transaction = ");
      builder.append(_Transaction);
    }
    if (hasCommissionTransaction()) {
      builder.append(" CommissionTransaction = ");
      builder.append(_CommissionTransaction);
    }
    if (hasOrderResponse()) {
      builder.append(" OrderResponse = ");
      builder.append(_OrderResponse);
    }
    if (hasDealResponse()) {
      builder.append(" DealResponse = ");
      builder.append(_DealResponse);
    }
    if (hasTransactionResponse()) {
      builder.append(" TransactionResponse = ");
      builder.append(_TransactionResponse);
    }
    if (hasActionSequenceNumber()) {
      builder.append(" ActionSequenceNumber = ");
      builder.append(_ActionSequenceNumber);
    }
    if (hasClientRequestId()) {
      builder.append(" ClientRequestId = ");
      builder.append(_ClientRequestId);
    }
    if (hasAccountBalance()) {
      builder.append(" AccountBalance = ");
      builder.append(_AccountBalance);
    }
    if (hasRequestSourceId()) {
      builder.append(" RequestSourceId = ");
      builder.append(_RequestSourceId);
    }
    if (hasAccountRecordUpdated()) {
      builder.append(" AccountRecordUpdated = ");
      builder.append(_AccountRecordUpdated);
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId);
    }
    if (hasNeedAccountRecordUpdate()) {
      builder.append(" NeedAccountRecordUpdate = ");
      builder.append(_NeedAccountRecordUpdate);
    }
    builder.append(" }");

  }
}
