/*
 * Holds one account's full state as a reusable, poolable message. Each of its 39 scalar fields has
 * a presence bit in one long mask, and its two repeated fields (open deals and active orders) are
 * kept as a count plus an array. Callers fill it through set or use methods, which mark fields
 * present. writeDelimitedTo sizes the body with computeEncodedSize, which first validates required
 * fields, and then emits it with writeTo; readDelimitedFrom bounds the reader to the prefixed size
 * and lets readFrom merge fields in by tag. Nested objects come from the owning pool when there is
 * one, clear keeps them for reuse, and only destroy hands them back.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.AccountStatusCode;
import lansaren.tradingserver.protocol.common.AccountTypeCode;
import lansaren.tradingserver.protocol.common.OrderStatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.AccountTransactionTypeCode;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Mutable and reused in place: clear empties it, readFrom merges into it, and equals, hashCode,
 * copyTo, toString and appendTo all read the presence bits, so a field whose bit is clear is
 * ignored even though its old value is still stored.
 */
public class FullAccountState extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * Presence bits: field number n uses bit n-1, so AccountId is 1L, Balance (field 10) is 1L << 9
   * = 512 and TotalDepositCommission (field 41) is 1L << 40 = 1099511627776. The list fields 28
   * and 29 have no bit and count as present when their count is above zero, which leaves bits 27
   * and 28 unused.
   */
  private long __BitMask0;
  /**
   * Owning pool, or null for a standalone instance; when set, nested objects are checked out from
   * it, destroy checks them back in, and duplicate takes its copy from it.
   */
  protected InternalProtocol.Pool __Creator;

  /**
   * Allocated lazily by useAccountId and then kept, even after its bit is cleared, so later uses
   * refill the same object.
   */
  private UUID _AccountId;
  // 1
  public boolean hasAccountId() {
    // Every guarded method opens with this check: an instance that belongs to a pool must hold a
    // non-negative _slot, and a negative one is reported as use after free. The check runs only
    // when assertions are enabled with -ea.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Tests bit 0 only; the object may still be non-null while absent, because clearAccountId
    // leaves it in place.
    return ((__BitMask0 & 1L) == 1L);
  }

  // 1
  public void clearAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Drops only the presence bit; the UUID stays allocated so the next useAccountId clears and
    // refills it instead of checking out another.
    __BitMask0 = (__BitMask0 & ~1L);
  }

  // 1
  public UUID useAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The bit is set before the caller fills the object, so the caller is expected to write a
    // complete id into the returned instance; a second call wipes what the first one wrote.
    __BitMask0 = (__BitMask0 | 1L);
    // Reuse path: an existing object is cleared in place, and only the first use allocates, from
    // the pool when __Creator is set and with new otherwise.
    if (_AccountId != null) {
      _AccountId.clear();
    } else {
      _AccountId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
    }
    return _AccountId;
  }

  // 1
  public UUID getAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Returns whatever object is held, whatever the bit says: null before the first use, or old
    // contents after clearAccountId.
    return _AccountId;
  }

  /**
   * Second required id, bit 1 (value 2); on the wire it follows tag 18 = 2*8+2, meaning a
   * length-prefixed nested message.
   */
  private UUID _UserId;
  // 2
  public boolean hasUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 2L) == 2L);
  }

  // 2
  public void clearUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~2L);
  }

  // 2
  public UUID useUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Setting the bit here is what later lets isInitialized read _UserId without a null test.
    __BitMask0 = (__BitMask0 | 2L);
    if (_UserId != null) {
      // Clearing rather than replacing keeps the pooled object and avoids another check-out.
      _UserId.clear();
    } else {
      _UserId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
    }
    return _UserId;
  }

  // 2
  public UUID getUserId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Null until useUserId has run once; after clearUserId it still returns the old, cleared-out
    // id.
    return _UserId;
  }

  /**
   * Optional id, bit 2 (value 4), tag 26; isInitialized and notInitializedField look at its
   * contents only when this bit is set.
   */
  private UUID _PammAccountId;
  // 3
  public boolean hasPammAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 4L) == 4L);
  }

  // 3
  public void clearPammAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~4L);
  }

  // 3
  public UUID usePammAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Same lazy, pooled allocation as AccountId; the returned object is owned by this message
    // until destroy checks it back in.
    __BitMask0 = (__BitMask0 | 4L);
    if (_PammAccountId != null) {
      _PammAccountId.clear();
    } else {
      _PammAccountId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
    }
    return _PammAccountId;
  }

  // 3
  public UUID getPammAccountId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _PammAccountId;
  }

  /**
   * Optional string, bit 3 (value 8), written after tag 34 = 4*8+2 only when present.
   */
  private MutableString _ExternalId;
  // 4
  public boolean hasExternalId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 8L) == 8L);
  }

  // 4
  public void clearExternalId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~8L);
  }

  // 4
  public MutableString useExternalId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // readFrom repeats these check-out-or-clear steps inline instead of calling this method, so a
    // change here needs the same change there.
    __BitMask0 = (__BitMask0 | 8L);
    if (_ExternalId != null) {
      _ExternalId.clear();
    } else {
      // Strings come from the pool's MutableString supply rather than its UUID supply.
      _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _ExternalId;
  }

  // 4
  public MutableString getExternalId() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ExternalId;
  }

  /**
   * String with bit 4 (value 16), tag 42; writeTo and computeEncodedSize emit it on every encode,
   * and its bit is part of the mask that isInitialized requires.
   */
  private MutableString _AccountName;
  // 5
  public boolean hasAccountName() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 16L) == 16L);
  }

  // 5
  public void clearAccountName() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~16L);
  }

  // 5
  public MutableString useAccountName() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 16L);
    if (_AccountName != null) {
      _AccountName.clear();
    } else {
      // The first use allocates; each later use hands back the same buffer emptied by clear.
      _AccountName = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _AccountName;
  }

  // 5
  public MutableString getAccountName() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountName;
  }

  /**
   * Required enum, bit 5 (value 32); on the wire it is the constant's number after tag 48 = 6*8+0,
   * a plain varint with no length.
   */
  private AccountTypeCode _AccountType;
  // 6
  public boolean hasAccountType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 32L) == 32L);
  }

  // 6
  public void clearAccountType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~32L);
  }

  // 6
  public AccountTypeCode useAccountType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Unlike the object-valued use methods, this only sets the bit and returns the current value,
    // which is null if setAccountType was never called.
    __BitMask0 = (__BitMask0 | 32L);
    return _AccountType;
  }

  // 6
  public AccountTypeCode getAccountType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountType;
  }

  // 6
  public void setAccountType(final AccountTypeCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Null is refused so that this setter never sets the bit without a constant behind it;
    // hashCode and writeTo call getNumber on the stored value.
    if (value == null)
      throw new IllegalArgumentException("Field 'AccountType' cannot be set to null.");
    __BitMask0 |= 32L;
    _AccountType = value;
  }

  /**
   * String with bit 6 (value 64), tag 58; like AccountName it is written on every encode, not only
   * when its bit is set.
   */
  private MutableString _AccountCurrency;
  // 7
  public boolean hasAccountCurrency() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 64L) == 64L);
  }

  // 7
  public void clearAccountCurrency() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~64L);
  }

  // 7
  public MutableString useAccountCurrency() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Bit 6 is set here and by readFrom's tag 58 branch; clearAccountCurrency removes only that
    // bit.
    __BitMask0 = (__BitMask0 | 64L);
    if (_AccountCurrency != null) {
      _AccountCurrency.clear();
    } else {
      _AccountCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _AccountCurrency;
  }

  // 7
  public MutableString getAccountCurrency() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountCurrency;
  }

  /**
   * Required enum, bit 7 (value 128), tag 64 = 8*8+0.
   */
  private AccountStatusCode _AccountStatus;
  // 8
  public boolean hasAccountStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 128L) == 128L);
  }

  // 8
  public void clearAccountStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~128L);
  }

  // 8
  public AccountStatusCode useAccountStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Sets the bit without assigning a value, so the returned constant is whatever was stored
    // last, or null.
    __BitMask0 = (__BitMask0 | 128L);
    return _AccountStatus;
  }

  // 8
  public AccountStatusCode getAccountStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _AccountStatus;
  }

  // 8
  public void setAccountStatus(final AccountStatusCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Same null rule as setAccountType; the bit and the value change together.
    if (value == null)
      throw new IllegalArgumentException("Field 'AccountStatus' cannot be set to null.");
    __BitMask0 |= 128L;
    _AccountStatus = value;
  }

  /**
   * Optional string, bit 8 (value 256), tag 74 = 9*8+2.
   */
  private MutableString _SuspensionReason;
  // 9
  public boolean hasSuspensionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 256L) == 256L);
  }

  // 9
  public void clearSuspensionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~256L);
  }

  // 9
  public MutableString useSuspensionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // A second call empties the buffer already filled by the first, so write the reason once per
    // use.
    __BitMask0 = (__BitMask0 | 256L);
    if (_SuspensionReason != null) {
      _SuspensionReason.clear();
    } else {
      _SuspensionReason = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _SuspensionReason;
  }

  // 9
  public MutableString getSuspensionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _SuspensionReason;
  }

  /**
   * Required signed long, bit 9 (value 512), written with writeUInt64 after tag 80.
   */
  private long _Balance;
  // 10
  public boolean hasBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 512L) == 512L);
  }

  // 10
  public void clearBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~512L);
  }

  // 10
  public long useBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Returns the stored value without changing it: 0 on a new object, or the last value written
    // even after clearBalance or clear.
    __BitMask0 = (__BitMask0 | 512L);
    return _Balance;
  }

  // 10
  public long getBalance() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _Balance;
  }

  // 10
  public void setBalance(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Any long is accepted; the setter only records the value and sets bit 9.
    __BitMask0 |= 512L;
    _Balance = value;
  }

  /**
   * Optional long, bit 10 (value 1024), tag 88 = 11*8; skipped by writeTo and computeEncodedSize
   * when absent.
   */
  private long _TargetVolumePoints;
  // 11
  public boolean hasTargetVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 1024L) == 1024L);
  }

  // 11
  public void clearTargetVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~1024L);
  }

  // 11
  public long useTargetVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Marks the field present with whatever value it already holds, so a following encode sends
    // that stored number.
    __BitMask0 = (__BitMask0 | 1024L);
    return _TargetVolumePoints;
  }

  // 11
  public long getTargetVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TargetVolumePoints;
  }

  // 11
  public void setTargetVolumePoints(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Setting the value and the bit together is what makes writeTo emit tag 88.
    __BitMask0 |= 1024L;
    _TargetVolumePoints = value;
  }

  /**
   * Optional long, bit 11 (value 2048), tag 96.
   */
  private long _TotalVolumePoints;
  // 12
  public boolean hasTotalVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 2048L) == 2048L);
  }

  // 12
  public void clearTotalVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~2048L);
  }

  // 12
  public long useTotalVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Useful only to re-mark a value that clearTotalVolumePoints hid; the number itself is not
    // reset.
    __BitMask0 = (__BitMask0 | 2048L);
    return _TotalVolumePoints;
  }

  // 12
  public long getTotalVolumePoints() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalVolumePoints;
  }

  // 12
  public void setTotalVolumePoints(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 2048L;
    _TotalVolumePoints = value;
  }

  /**
   * Optional long, bit 12 (value 4096), tag 104.
   */
  private long _LastAccountOperation;
  // 13
  public boolean hasLastAccountOperation() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 4096L) == 4096L);
  }

  // 13
  public void clearLastAccountOperation() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~4096L);
  }

  // 13
  public long useLastAccountOperation() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 4096L);
    return _LastAccountOperation;
  }

  // 13
  public long getLastAccountOperation() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastAccountOperation;
  }

  // 13
  public void setLastAccountOperation(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // As with the other scalar setters, there is no range check.
    __BitMask0 |= 4096L;
    _LastAccountOperation = value;
  }

  /**
   * Optional long, bit 13 (value 8192), tag 112.
   */
  private long _LastDealSequenceNumber;
  // 14
  public boolean hasLastDealSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 8192L) == 8192L);
  }

  // 14
  public void clearLastDealSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The stored sequence number survives; hashCode, equals and the encoders simply stop seeing
    // it.
    __BitMask0 = (__BitMask0 & ~8192L);
  }

  // 14
  public long useLastDealSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 8192L);
    return _LastDealSequenceNumber;
  }

  // 14
  public long getLastDealSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastDealSequenceNumber;
  }

  // 14
  public void setLastDealSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 8192L;
    _LastDealSequenceNumber = value;
  }

  /**
   * Optional long, bit 14 (value 16384), tag 120 = 15*8, the last tag below 128, which
   * computeEncodedSize counts as one byte.
   */
  private long _LastDealChangeSequenceNumber;
  // 15
  public boolean hasLastDealChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 16384L) == 16384L);
  }

  // 15
  public void clearLastDealChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~16384L);
  }

  // 15
  public long useLastDealChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 16384L);
    return _LastDealChangeSequenceNumber;
  }

  // 15
  public long getLastDealChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastDealChangeSequenceNumber;
  }

  // 15
  public void setLastDealChangeSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 16384L;
    _LastDealChangeSequenceNumber = value;
  }

  /**
   * Optional long, bit 15 (value 32768), tag 128 = 16*8, the first tag that computeEncodedSize
   * counts as two bytes.
   */
  private long _LastOrderChangeSequenceNumber;
  // 16
  public boolean hasLastOrderChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 32768L) == 32768L);
  }

  // 16
  public void clearLastOrderChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~32768L);
  }

  // 16
  public long useLastOrderChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Sets bit 15 and returns the current number unchanged.
    __BitMask0 = (__BitMask0 | 32768L);
    return _LastOrderChangeSequenceNumber;
  }

  // 16
  public long getLastOrderChangeSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastOrderChangeSequenceNumber;
  }

  // 16
  public void setLastOrderChangeSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 32768L;
    _LastOrderChangeSequenceNumber = value;
  }

  /**
   * Optional long, bit 16 (value 65536), tag 136.
   */
  private long _LastOrderSequenceNumber;
  // 17
  public boolean hasLastOrderSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 65536L) == 65536L);
  }

  // 17
  public void clearLastOrderSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~65536L);
  }

  // 17
  public long useLastOrderSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 65536L);
    return _LastOrderSequenceNumber;
  }

  // 17
  public long getLastOrderSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastOrderSequenceNumber;
  }

  // 17
  public void setLastOrderSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 65536L;
    _LastOrderSequenceNumber = value;
  }

  /**
   * Optional long, bit 17 (value 131072), tag 144.
   */
  private long _LastTransactionSequenceNumber;
  // 18
  public boolean hasLastTransactionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 131072L) == 131072L);
  }

  // 18
  public void clearLastTransactionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~131072L);
  }

  // 18
  public long useLastTransactionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 131072L);
    return _LastTransactionSequenceNumber;
  }

  // 18
  public long getLastTransactionSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastTransactionSequenceNumber;
  }

  // 18
  public void setLastTransactionSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 131072L;
    _LastTransactionSequenceNumber = value;
  }

  /**
   * Optional nested id, bit 18 (value 262144), tag 154 = 19*8+2; validated only when present.
   */
  private UUID _TransactionID;
  // 19
  public boolean hasTransactionID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 262144L) == 262144L);
  }

  // 19
  public void clearTransactionID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~262144L);
  }

  // 19
  public UUID useTransactionID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The bit goes up before the caller writes into the id, so an id left empty will fail
    // isInitialized.
    __BitMask0 = (__BitMask0 | 262144L);
    if (_TransactionID != null) {
      _TransactionID.clear();
    } else {
      _TransactionID = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
    }
    return _TransactionID;
  }

  // 19
  public UUID getTransactionID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TransactionID;
  }

  /**
   * Optional enum, bit 19 (value 524288), tag 160, decoded through
   * AccountTransactionTypeCode.valueOf.
   */
  private AccountTransactionTypeCode _TransactionType;
  // 20
  public boolean hasTransactionType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 524288L) == 524288L);
  }

  // 20
  public void clearTransactionType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~524288L);
  }

  // 20
  public AccountTransactionTypeCode useTransactionType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 524288L);
    return _TransactionType;
  }

  // 20
  public AccountTransactionTypeCode getTransactionType() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TransactionType;
  }

  // 20
  public void setTransactionType(final AccountTransactionTypeCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Null is refused here; readFrom with an unknown number throws before it sets this bit.
    if (value == null)
      throw new IllegalArgumentException("Field 'TransactionType' cannot be set to null.");
    __BitMask0 |= 524288L;
    _TransactionType = value;
  }

  /**
   * Optional long, bit 20 (value 1048576), tag 168.
   */
  private long _TransactionAmount;
  // 21
  public boolean hasTransactionAmount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 1048576L) == 1048576L);
  }

  // 21
  public void clearTransactionAmount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~1048576L);
  }

  // 21
  public long useTransactionAmount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 1048576L);
    return _TransactionAmount;
  }

  // 21
  public long getTransactionAmount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TransactionAmount;
  }

  // 21
  public void setTransactionAmount(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 1048576L;
    _TransactionAmount = value;
  }

  /**
   * Optional nested id, bit 21 (value 2097152), tag 178.
   */
  private UUID _OrderChangeID;
  // 22
  public boolean hasOrderChangeID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 2097152L) == 2097152L);
  }

  // 22
  public void clearOrderChangeID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~2097152L);
  }

  // 22
  public UUID useOrderChangeID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 2097152L);
    if (_OrderChangeID != null) {
      // Reuses the id from a previous order change rather than checking out a new one.
      _OrderChangeID.clear();
    } else {
      _OrderChangeID = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
    }
    return _OrderChangeID;
  }

  // 22
  public UUID getOrderChangeID() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OrderChangeID;
  }

  /**
   * Optional enum, bit 22 (value 4194304), tag 184.
   */
  private OrderStatusCode _OrderStatus;
  // 23
  public boolean hasOrderStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 4194304L) == 4194304L);
  }

  // 23
  public void clearOrderStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~4194304L);
  }

  // 23
  public OrderStatusCode useOrderStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 4194304L);
    return _OrderStatus;
  }

  // 23
  public OrderStatusCode getOrderStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OrderStatus;
  }

  // 23
  public void setOrderStatus(final OrderStatusCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (value == null)
      throw new IllegalArgumentException("Field 'OrderStatus' cannot be set to null.");
    __BitMask0 |= 4194304L;
    _OrderStatus = value;
  }

  /**
   * Optional long, bit 23 (value 8388608), tag 192.
   */
  private long _ExecutionPrice;
  // 24
  public boolean hasExecutionPrice() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 8388608L) == 8388608L);
  }

  // 24
  public void clearExecutionPrice() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~8388608L);
  }

  // 24
  public long useExecutionPrice() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 8388608L);
    return _ExecutionPrice;
  }

  // 24
  public long getExecutionPrice() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ExecutionPrice;
  }

  // 24
  public void setExecutionPrice(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 8388608L;
    _ExecutionPrice = value;
  }

  /**
   * Optional string, bit 24 (value 16777216), tag 202.
   */
  private MutableString _RejectionReason;
  // 25
  public boolean hasRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 16777216L) == 16777216L);
  }

  // 25
  public void clearRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~16777216L);
  }

  // 25
  public MutableString useRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 16777216L);
    if (_RejectionReason != null) {
      _RejectionReason.clear();
    } else {
      _RejectionReason = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _RejectionReason;
  }

  // 25
  public MutableString getRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _RejectionReason;
  }

  /**
   * Required long, bit 25 (value 33554432), tag 208; its absence makes notInitializedField return
   * "Version".
   */
  private long _Version;
  // 26
  public boolean hasVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 33554432L) == 33554432L);
  }

  // 26
  public void clearVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~33554432L);
  }

  // 26
  public long useVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 33554432L);
    return _Version;
  }

  // 26
  public long getVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _Version;
  }

  // 26
  public void setVersion(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 33554432L;
    _Version = value;
  }

  /**
   * Required boolean, bit 26 (value 67108864), tag 216, sent as one raw byte.
   */
  private boolean _IsAlive;
  // 27
  public boolean hasIsAlive() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 67108864L) == 67108864L);
  }

  // 27
  public void clearIsAlive() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~67108864L);
  }

  // 27
  public boolean useIsAlive() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // A boolean that was never set reads false, so this marks false as present.
    __BitMask0 = (__BitMask0 | 67108864L);
    return _IsAlive;
  }

  // 27
  public boolean getIsAlive() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _IsAlive;
  }

  // 27
  public void setIsAlive(final boolean value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 67108864L;
    _IsAlive = value;
  }

  // 28
  public boolean hasOpenDeals() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Lists have no bit; a list is present exactly when its count is above zero.
    return (_OpenDealsCount > 0);
  }

  // 28
  public void clearOpenDeals() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // Clears only the first count elements and keeps their objects for reuse; slots past the count
    // are left as they are.
    for (int n = 0; n < _OpenDealsCount; ++n) {
      if (_OpenDealsData[n] != null) {
        _OpenDealsData[n].clear();
      }
    }
    _OpenDealsCount = 0;
  }

  // 28
  public int getOpenDealsCount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _OpenDealsCount;
  }

  // 28
  public void setOpenDealsCount(int count) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // Grows by copying into an array of length 1 + 16 * ((count - 1) >> 3), keeping old elements
    // and padding with null. Example: count 17 gives 1 + 16 * 2 = 33 slots; count 100 gives 1 + 16
    // * 12 = 193.
    if (_OpenDealsData.length < count)
      _OpenDealsData = Arrays.copyOf(_OpenDealsData, 1 + 16 * ((count - 1) >> 3));

    // Lowering the count keeps the elements past it allocated; destroy later releases them.
    // Raising it leaves new slots null until getOpenDeals fills them.
    _OpenDealsCount = count;
  }

  // 28
  public DealMessage getOpenDeals(final int index) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Only the upper bound is tested; a negative index passes this check and fails on the array
    // access with ArrayIndexOutOfBoundsException.
    if (index >= _OpenDealsCount)
      throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");

    // Slots are filled on first access, so reading an index after setOpenDealsCount allocates a
    // deal from the pool when one is set.
    if (_OpenDealsData[index] == null) {
      _OpenDealsData[index] = (__Creator != null) ? __Creator.checkOutDealMessage() : new DealMessage();
    }
    return _OpenDealsData[index];
  }

  /**
   * Starts with room for 16 deals; setOpenDealsCount replaces the array when more are needed.
   */
  private DealMessage[] _OpenDealsData = new DealMessage[16];
  /**
   * Number of deals in use; slots at or past it may still hold objects kept for reuse.
   */
  private int _OpenDealsCount;
  // 29
  public boolean hasActiveOrders() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Same rule as for deals: a non-zero count is the only presence test.
    return (_ActiveOrdersCount > 0);
  }

  // 29
  public void clearActiveOrders() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // Emptied orders stay in the array, so refilling the list reuses them instead of checking out
    // new ones.
    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      if (_ActiveOrdersData[n] != null) {
        _ActiveOrdersData[n].clear();
      }
    }
    _ActiveOrdersCount = 0;
  }

  // 29
  public int getActiveOrdersCount() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ActiveOrdersCount;
  }

  // 29
  public void setActiveOrdersCount(int count) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // Same growth rule as deals. Example: count 40 gives 1 + 16 * (39 >> 3) = 1 + 16 * 4 = 65
    // slots.
    if (_ActiveOrdersData.length < count)
      _ActiveOrdersData = Arrays.copyOf(_ActiveOrdersData, 1 + 16 * ((count - 1) >> 3));

    _ActiveOrdersCount = count;
  }

  // 29
  public OrderMessage getActiveOrders(final int index) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Indices run from 0 to count - 1; anything at or above the count throws.
    if (index >= _ActiveOrdersCount)
      throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");

    if (_ActiveOrdersData[index] == null) {
      // A missing slot is filled from the pool's OrderMessage supply, or with new when there is no
      // pool.
      _ActiveOrdersData[index] = (__Creator != null) ? __Creator.checkOutOrderMessage() : new OrderMessage();
    }
    return _ActiveOrdersData[index];
  }

  /**
   * Initial capacity 16, as for deals.
   */
  private OrderMessage[] _ActiveOrdersData = new OrderMessage[16];
  /**
   * Orders in use; readFrom raises it by one per tag 234.
   */
  private int _ActiveOrdersCount;
  /**
   * Field 30: bit 29 (value 536870912), tag 240; field numbers 28 and 29 belong to the two lists,
   * which is why this bit follows bit 26.
   */
  private long _LastDealCloseSequenceNumber;
  // 30
  public boolean hasLastDealCloseSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 536870912L) == 536870912L);
  }

  // 30
  public void clearLastDealCloseSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~536870912L);
  }

  // 30
  public long useLastDealCloseSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Re-marks the stored value as present without changing it.
    __BitMask0 = (__BitMask0 | 536870912L);
    return _LastDealCloseSequenceNumber;
  }

  // 30
  public long getLastDealCloseSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastDealCloseSequenceNumber;
  }

  // 30
  public void setLastDealCloseSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 536870912L;
    _LastDealCloseSequenceNumber = value;
  }

  /**
   * Field 31: bit 30 (value 1073741824), tag 248.
   */
  private long _LastOrderTerminationSequenceNumber;
  // 31
  public boolean hasLastOrderTerminationSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 1073741824L) == 1073741824L);
  }

  // 31
  public void clearLastOrderTerminationSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~1073741824L);
  }

  // 31
  public long useLastOrderTerminationSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 1073741824L);
    return _LastOrderTerminationSequenceNumber;
  }

  // 31
  public long getLastOrderTerminationSequenceNumber() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _LastOrderTerminationSequenceNumber;
  }

  // 31
  public void setLastOrderTerminationSequenceNumber(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 1073741824L;
    _LastOrderTerminationSequenceNumber = value;
  }

  /**
   * First of ten required totals, bit 31 (value 2147483648), tag 256; every total from here to
   * TotalDepositCommission is checked by isInitialized.
   */
  private long _TotalProfitAndLoss;
  // 32
  public boolean hasTotalProfitAndLoss() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 2147483648L) == 2147483648L);
  }

  // 32
  public void clearTotalProfitAndLoss() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~2147483648L);
  }

  // 32
  public long useTotalProfitAndLoss() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Marks the total present as it stands: 0 on a new object, or its last stored value.
    __BitMask0 = (__BitMask0 | 2147483648L);
    return _TotalProfitAndLoss;
  }

  // 32
  public long getTotalProfitAndLoss() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalProfitAndLoss;
  }

  // 32
  public void setTotalProfitAndLoss(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 2147483648L;
    _TotalProfitAndLoss = value;
  }

  /**
   * Bit 32 (value 4294967296), tag 264; the first presence bit above the low 32, which hashCode
   * brings in by folding the mask.
   */
  private long _TotalDeposit;
  // 33
  public boolean hasTotalDeposit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 4294967296L) == 4294967296L);
  }

  // 33
  public void clearTotalDeposit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~4294967296L);
  }

  // 33
  public long useTotalDeposit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 4294967296L);
    return _TotalDeposit;
  }

  // 33
  public long getTotalDeposit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalDeposit;
  }

  // 33
  public void setTotalDeposit(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 4294967296L;
    _TotalDeposit = value;
  }

  /**
   * Bit 33 (value 8589934592), tag 272.
   */
  private long _TotalCredit;
  // 34
  public boolean hasTotalCredit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 8589934592L) == 8589934592L);
  }

  // 34
  public void clearTotalCredit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~8589934592L);
  }

  // 34
  public long useTotalCredit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 8589934592L);
    return _TotalCredit;
  }

  // 34
  public long getTotalCredit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalCredit;
  }

  // 34
  public void setTotalCredit(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 8589934592L;
    _TotalCredit = value;
  }

  /**
   * Bit 34 (value 17179869184), tag 280.
   */
  private long _TotalDebit;
  // 35
  public boolean hasTotalDebit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 17179869184L) == 17179869184L);
  }

  // 35
  public void clearTotalDebit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~17179869184L);
  }

  // 35
  public long useTotalDebit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 17179869184L);
    return _TotalDebit;
  }

  // 35
  public long getTotalDebit() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalDebit;
  }

  // 35
  public void setTotalDebit(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 17179869184L;
    _TotalDebit = value;
  }

  /**
   * Bit 35 (value 34359738368), tag 288.
   */
  private long _TotalBalanceCorrection;
  // 36
  public boolean hasTotalBalanceCorrection() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 34359738368L) == 34359738368L);
  }

  // 36
  public void clearTotalBalanceCorrection() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~34359738368L);
  }

  // 36
  public long useTotalBalanceCorrection() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 34359738368L);
    return _TotalBalanceCorrection;
  }

  // 36
  public long getTotalBalanceCorrection() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalBalanceCorrection;
  }

  // 36
  public void setTotalBalanceCorrection(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 34359738368L;
    _TotalBalanceCorrection = value;
  }

  /**
   * Bit 36 (value 68719476736), tag 296.
   */
  private long _TotalWithdrawal;
  // 37
  public boolean hasTotalWithdrawal() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 68719476736L) == 68719476736L);
  }

  // 37
  public void clearTotalWithdrawal() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~68719476736L);
  }

  // 37
  public long useTotalWithdrawal() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 68719476736L);
    return _TotalWithdrawal;
  }

  // 37
  public long getTotalWithdrawal() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalWithdrawal;
  }

  // 37
  public void setTotalWithdrawal(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 68719476736L;
    _TotalWithdrawal = value;
  }

  /**
   * Bit 37 (value 137438953472), tag 304.
   */
  private long _TotalWithdrawalCommission;
  // 38
  public boolean hasTotalWithdrawalCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 137438953472L) == 137438953472L);
  }

  // 38
  public void clearTotalWithdrawalCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~137438953472L);
  }

  // 38
  public long useTotalWithdrawalCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 137438953472L);
    return _TotalWithdrawalCommission;
  }

  // 38
  public long getTotalWithdrawalCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalWithdrawalCommission;
  }

  // 38
  public void setTotalWithdrawalCommission(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 137438953472L;
    _TotalWithdrawalCommission = value;
  }

  /**
   * Bit 38 (value 274877906944), tag 312.
   */
  private long _TotalTradingCommission;
  // 39
  public boolean hasTotalTradingCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 274877906944L) == 274877906944L);
  }

  // 39
  public void clearTotalTradingCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~274877906944L);
  }

  // 39
  public long useTotalTradingCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 274877906944L);
    return _TotalTradingCommission;
  }

  // 39
  public long getTotalTradingCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalTradingCommission;
  }

  // 39
  public void setTotalTradingCommission(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 274877906944L;
    _TotalTradingCommission = value;
  }

  /**
   * Bit 39 (value 549755813888), tag 320.
   */
  private long _TotalRolloverCommission;
  // 40
  public boolean hasTotalRolloverCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 549755813888L) == 549755813888L);
  }

  // 40
  public void clearTotalRolloverCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~549755813888L);
  }

  // 40
  public long useTotalRolloverCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 549755813888L);
    return _TotalRolloverCommission;
  }

  // 40
  public long getTotalRolloverCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalRolloverCommission;
  }

  // 40
  public void setTotalRolloverCommission(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 549755813888L;
    _TotalRolloverCommission = value;
  }

  /**
   * Highest bit in use, bit 40 (value 1099511627776), tag 328 = 41*8.
   */
  private long _TotalDepositCommission;
  // 41
  public boolean hasTotalDepositCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return ((__BitMask0 & 1099511627776L) == 1099511627776L);
  }

  // 41
  public void clearTotalDepositCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 & ~1099511627776L);
  }

  // 41
  public long useTotalDepositCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 = (__BitMask0 | 1099511627776L);
    return _TotalDepositCommission;
  }

  // 41
  public long getTotalDepositCommission() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _TotalDepositCommission;
  }

  // 41
  public void setTotalDepositCommission(final long value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 1099511627776L;
    _TotalDepositCommission = value;
  }

  /**
   * XORs the folded mask with a value for each present field and each list element. Because XOR
   * ignores order, swapping two deals leaves the hash unchanged, and two identical deals cancel to
   * zero. Absent fields add nothing, which keeps the hash in line with equals, where absent fields
   * are also skipped.
   */
  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    int hash = 0;
    // Folds the 64-bit mask to 32 bits: the high word is XORed into the low word and the compound
    // ^= narrows to int. Example: a mask with only bit 32 (TotalDeposit) set becomes 2^32 ^ 1,
    // whose low 32 bits are 1.
    hash ^= (__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasAccountId())
      hash ^= _AccountId.hashCode();
    if (hasUserId())
      hash ^= _UserId.hashCode();
    if (hasPammAccountId())
      hash ^= _PammAccountId.hashCode();
    if (hasExternalId())
      hash ^= _ExternalId.hashCode();
    if (hasAccountName())
      hash ^= _AccountName.hashCode();
    // Enums contribute their wire number, not their identity hash, so the result does not depend
    // on object addresses.
    if (hasAccountType())
      hash ^= _AccountType.getNumber();
    if (hasAccountCurrency())
      hash ^= _AccountCurrency.hashCode();
    if (hasAccountStatus())
      hash ^= _AccountStatus.getNumber();
    if (hasSuspensionReason())
      hash ^= _SuspensionReason.hashCode();
    // Same fold as the mask. Example: 4294967297 (2^32 + 1) becomes (2^32 + 1) ^ 1 = 2^32, whose
    // low 32 bits are 0.
    if (hasBalance())
      hash ^= (_Balance ^ (_Balance >>> 32));
    if (hasTargetVolumePoints())
      hash ^= (_TargetVolumePoints ^ (_TargetVolumePoints >>> 32));
    if (hasTotalVolumePoints())
      hash ^= (_TotalVolumePoints ^ (_TotalVolumePoints >>> 32));
    if (hasLastAccountOperation())
      hash ^= (_LastAccountOperation ^ (_LastAccountOperation >>> 32));
    if (hasLastDealSequenceNumber())
      hash ^= (_LastDealSequenceNumber ^ (_LastDealSequenceNumber >>> 32));
    if (hasLastDealChangeSequenceNumber())
      hash ^= (_LastDealChangeSequenceNumber ^ (_LastDealChangeSequenceNumber >>> 32));
    if (hasLastOrderChangeSequenceNumber())
      hash ^= (_LastOrderChangeSequenceNumber ^ (_LastOrderChangeSequenceNumber >>> 32));
    if (hasLastOrderSequenceNumber())
      hash ^= (_LastOrderSequenceNumber ^ (_LastOrderSequenceNumber >>> 32));
    if (hasLastTransactionSequenceNumber())
      hash ^= (_LastTransactionSequenceNumber ^ (_LastTransactionSequenceNumber >>> 32));
    if (hasTransactionID())
      hash ^= _TransactionID.hashCode();
    if (hasTransactionType())
      hash ^= _TransactionType.getNumber();
    if (hasTransactionAmount())
      hash ^= (_TransactionAmount ^ (_TransactionAmount >>> 32));
    if (hasOrderChangeID())
      hash ^= _OrderChangeID.hashCode();
    if (hasOrderStatus())
      hash ^= _OrderStatus.getNumber();
    if (hasExecutionPrice())
      hash ^= (_ExecutionPrice ^ (_ExecutionPrice >>> 32));
    if (hasRejectionReason())
      hash ^= _RejectionReason.hashCode();
    if (hasVersion())
      hash ^= (_Version ^ (_Version >>> 32));
    // 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    if (hasIsAlive())
      hash ^= (_IsAlive ? 1231 : 1237);
    // Elements are read straight from the array, so each slot below the count is expected to be
    // allocated here.
    for (int n = 0; n < _OpenDealsCount; ++n)
      hash ^= _OpenDealsData[n].hashCode();
    for (int n = 0; n < _ActiveOrdersCount; ++n)
      hash ^= _ActiveOrdersData[n].hashCode();
    if (hasLastDealCloseSequenceNumber())
      hash ^= (_LastDealCloseSequenceNumber ^ (_LastDealCloseSequenceNumber >>> 32));
    if (hasLastOrderTerminationSequenceNumber())
      hash ^= (_LastOrderTerminationSequenceNumber ^ (_LastOrderTerminationSequenceNumber >>> 32));
    if (hasTotalProfitAndLoss())
      hash ^= (_TotalProfitAndLoss ^ (_TotalProfitAndLoss >>> 32));
    if (hasTotalDeposit())
      hash ^= (_TotalDeposit ^ (_TotalDeposit >>> 32));
    if (hasTotalCredit())
      hash ^= (_TotalCredit ^ (_TotalCredit >>> 32));
    if (hasTotalDebit())
      hash ^= (_TotalDebit ^ (_TotalDebit >>> 32));
    if (hasTotalBalanceCorrection())
      hash ^= (_TotalBalanceCorrection ^ (_TotalBalanceCorrection >>> 32));
    if (hasTotalWithdrawal())
      hash ^= (_TotalWithdrawal ^ (_TotalWithdrawal >>> 32));
    if (hasTotalWithdrawalCommission())
      hash ^= (_TotalWithdrawalCommission ^ (_TotalWithdrawalCommission >>> 32));
    if (hasTotalTradingCommission())
      hash ^= (_TotalTradingCommission ^ (_TotalTradingCommission >>> 32));
    if (hasTotalRolloverCommission())
      hash ^= (_TotalRolloverCommission ^ (_TotalRolloverCommission >>> 32));
    if (hasTotalDepositCommission())
      hash ^= (_TotalDepositCommission ^ (_TotalDepositCommission >>> 32));
    return hash;
  }

  /**
   * Rejects null and other types, then hands over to the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null || !(that instanceof FullAccountState))
      return false;
    return equals((FullAccountState)that);
  }

  /**
   * Typed comparison, also callable directly without the cast.
   */
  public boolean equals(final FullAccountState that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null)
      return false;
    if (this == that)
      return true;
    // Equal masks come first, so a field present on one side and absent on the other never
    // compares equal. After that only present fields are compared, because an absent field's
    // stored value may be stale.
    if (__BitMask0 != that.__BitMask0)
      return false;
    // Since the masks match, the field is present on both sides; nested ids and strings compare
    // through their own equals.
    if (hasAccountId() && !getAccountId().equals(that.getAccountId()))
      return false;
    if (hasUserId() && !getUserId().equals(that.getUserId()))
      return false;
    if (hasPammAccountId() && !getPammAccountId().equals(that.getPammAccountId()))
      return false;
    if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
      return false;
    if (hasAccountName() && !getAccountName().equals(that.getAccountName()))
      return false;
    // Enum fields compare by reference.
    if (hasAccountType() && getAccountType() != that.getAccountType())
      return false;
    if (hasAccountCurrency() && !getAccountCurrency().equals(that.getAccountCurrency()))
      return false;
    if (hasAccountStatus() && getAccountStatus() != that.getAccountStatus())
      return false;
    if (hasSuspensionReason() && !getSuspensionReason().equals(that.getSuspensionReason()))
      return false;
    if (hasBalance() && getBalance() != that.getBalance())
      return false;
    if (hasTargetVolumePoints() && getTargetVolumePoints() != that.getTargetVolumePoints())
      return false;
    if (hasTotalVolumePoints() && getTotalVolumePoints() != that.getTotalVolumePoints())
      return false;
    if (hasLastAccountOperation() && getLastAccountOperation() != that.getLastAccountOperation())
      return false;
    if (hasLastDealSequenceNumber() && getLastDealSequenceNumber() != that.getLastDealSequenceNumber())
      return false;
    if (hasLastDealChangeSequenceNumber() &&
        getLastDealChangeSequenceNumber() != that.getLastDealChangeSequenceNumber())
      return false;
    if (hasLastOrderChangeSequenceNumber() &&
        getLastOrderChangeSequenceNumber() != that.getLastOrderChangeSequenceNumber())
      return false;
    if (hasLastOrderSequenceNumber() && getLastOrderSequenceNumber() != that.getLastOrderSequenceNumber())
      return false;
    if (hasLastTransactionSequenceNumber() &&
        getLastTransactionSequenceNumber() != that.getLastTransactionSequenceNumber())
      return false;
    if (hasTransactionID() && !getTransactionID().equals(that.getTransactionID()))
      return false;
    if (hasTransactionType() && getTransactionType() != that.getTransactionType())
      return false;
    if (hasTransactionAmount() && getTransactionAmount() != that.getTransactionAmount())
      return false;
    if (hasOrderChangeID() && !getOrderChangeID().equals(that.getOrderChangeID()))
      return false;
    if (hasOrderStatus() && getOrderStatus() != that.getOrderStatus())
      return false;
    if (hasExecutionPrice() && getExecutionPrice() != that.getExecutionPrice())
      return false;
    if (hasRejectionReason() && !getRejectionReason().equals(that.getRejectionReason()))
      return false;
    if (hasVersion() && getVersion() != that.getVersion())
      return false;
    if (hasIsAlive() && getIsAlive() != that.getIsAlive())
      return false;
    // Lists have no bit, so the counts are compared before the elements.
    if (_OpenDealsCount != that._OpenDealsCount)
      return false;
    for (int n = 0; n < _OpenDealsCount; ++n) {
      // getOpenDeals allocates any missing slot on either object, so a comparison can check out
      // empty deals as a side effect.
      if (!getOpenDeals(n).equals(that.getOpenDeals(n)))
        return false;
    }
    if (_ActiveOrdersCount != that._ActiveOrdersCount)
      return false;
    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      // Order matters here even though it does not matter in hashCode.
      if (!getActiveOrders(n).equals(that.getActiveOrders(n)))
        return false;
    }
    if (hasLastDealCloseSequenceNumber() &&
        getLastDealCloseSequenceNumber() != that.getLastDealCloseSequenceNumber())
      return false;
    if (hasLastOrderTerminationSequenceNumber() &&
        getLastOrderTerminationSequenceNumber() != that.getLastOrderTerminationSequenceNumber())
      return false;
    if (hasTotalProfitAndLoss() && getTotalProfitAndLoss() != that.getTotalProfitAndLoss())
      return false;
    if (hasTotalDeposit() && getTotalDeposit() != that.getTotalDeposit())
      return false;
    if (hasTotalCredit() && getTotalCredit() != that.getTotalCredit())
      return false;
    if (hasTotalDebit() && getTotalDebit() != that.getTotalDebit())
      return false;
    if (hasTotalBalanceCorrection() && getTotalBalanceCorrection() != that.getTotalBalanceCorrection())
      return false;
    if (hasTotalWithdrawal() && getTotalWithdrawal() != that.getTotalWithdrawal())
      return false;
    if (hasTotalWithdrawalCommission() && getTotalWithdrawalCommission() != that.getTotalWithdrawalCommission())
      return false;
    if (hasTotalTradingCommission() && getTotalTradingCommission() != that.getTotalTradingCommission())
      return false;
    if (hasTotalRolloverCommission() && getTotalRolloverCommission() != that.getTotalRolloverCommission())
      return false;
    if (hasTotalDepositCommission() && getTotalDepositCommission() != that.getTotalDepositCommission())
      return false;
    return true;
  }

  /**
   * Turns that into a copy that shares nothing with this one. Each scalar is copied or cleared on
   * the target, nested objects are copied into the target's own instances from its use methods,
   * and lists are resized to match before their elements are copied.
   */
  public void copyTo(final FullAccountState that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Self-copy must stop here: useAccountId on the same object would clear the source id before
    // it could be read.
    if (this == that)
      return;

    // that.useAccountId() sets the target's bit and returns a cleared instance, which copyTo then
    // fills.
    if (hasAccountId())
      getAccountId().copyTo(that.useAccountId());
    else
      that.clearAccountId();

    if (hasUserId())
      getUserId().copyTo(that.useUserId());
    else
      that.clearUserId();

    if (hasPammAccountId())
      getPammAccountId().copyTo(that.usePammAccountId());
    else
      that.clearPammAccountId();

    if (hasExternalId())
      getExternalId().copyTo(that.useExternalId());
    else
      that.clearExternalId();

    if (hasAccountName())
      getAccountName().copyTo(that.useAccountName());
    else
      that.clearAccountName();

    // Enum and primitive fields go through the setters, which set the target's bit as well.
    if (hasAccountType())
      that.setAccountType(getAccountType());
    else
      that.clearAccountType();

    if (hasAccountCurrency())
      getAccountCurrency().copyTo(that.useAccountCurrency());
    else
      that.clearAccountCurrency();

    if (hasAccountStatus())
      that.setAccountStatus(getAccountStatus());
    else
      that.clearAccountStatus();

    if (hasSuspensionReason())
      getSuspensionReason().copyTo(that.useSuspensionReason());
    else
      that.clearSuspensionReason();

    if (hasBalance())
      that.setBalance(getBalance());
    else
      that.clearBalance();

    if (hasTargetVolumePoints())
      that.setTargetVolumePoints(getTargetVolumePoints());
    else
      that.clearTargetVolumePoints();

    if (hasTotalVolumePoints())
      that.setTotalVolumePoints(getTotalVolumePoints());
    else
      that.clearTotalVolumePoints();

    if (hasLastAccountOperation())
      that.setLastAccountOperation(getLastAccountOperation());
    else
      that.clearLastAccountOperation();

    if (hasLastDealSequenceNumber())
      that.setLastDealSequenceNumber(getLastDealSequenceNumber());
    else
      that.clearLastDealSequenceNumber();

    if (hasLastDealChangeSequenceNumber())
      that.setLastDealChangeSequenceNumber(getLastDealChangeSequenceNumber());
    else
      that.clearLastDealChangeSequenceNumber();

    if (hasLastOrderChangeSequenceNumber())
      that.setLastOrderChangeSequenceNumber(getLastOrderChangeSequenceNumber());
    else
      that.clearLastOrderChangeSequenceNumber();

    if (hasLastOrderSequenceNumber())
      that.setLastOrderSequenceNumber(getLastOrderSequenceNumber());
    else
      that.clearLastOrderSequenceNumber();

    if (hasLastTransactionSequenceNumber())
      that.setLastTransactionSequenceNumber(getLastTransactionSequenceNumber());
    else
      that.clearLastTransactionSequenceNumber();

    if (hasTransactionID())
      getTransactionID().copyTo(that.useTransactionID());
    else
      that.clearTransactionID();

    if (hasTransactionType())
      that.setTransactionType(getTransactionType());
    else
      that.clearTransactionType();

    if (hasTransactionAmount())
      that.setTransactionAmount(getTransactionAmount());
    else
      that.clearTransactionAmount();

    if (hasOrderChangeID())
      getOrderChangeID().copyTo(that.useOrderChangeID());
    else
      that.clearOrderChangeID();

    if (hasOrderStatus())
      that.setOrderStatus(getOrderStatus());
    else
      that.clearOrderStatus();

    if (hasExecutionPrice())
      that.setExecutionPrice(getExecutionPrice());
    else
      that.clearExecutionPrice();

    if (hasRejectionReason())
      getRejectionReason().copyTo(that.useRejectionReason());
    else
      that.clearRejectionReason();

    if (hasVersion())
      that.setVersion(getVersion());
    else
      that.clearVersion();

    if (hasIsAlive())
      that.setIsAlive(getIsAlive());
    else
      that.clearIsAlive();

    // Resizing first grows the target's array when needed; the target's lazy getter then supplies
    // each destination element, reusing one it already holds.
    that.setOpenDealsCount(getOpenDealsCount());
    for (int n = 0; n < getOpenDealsCount(); ++n)
      getOpenDeals(n).copyTo(that.getOpenDeals(n));

    // A longer target list is cut to this count, and its extra orders stay allocated in its array.
    that.setActiveOrdersCount(getActiveOrdersCount());
    for (int n = 0; n < getActiveOrdersCount(); ++n)
      getActiveOrders(n).copyTo(that.getActiveOrders(n));

    if (hasLastDealCloseSequenceNumber())
      that.setLastDealCloseSequenceNumber(getLastDealCloseSequenceNumber());
    else
      that.clearLastDealCloseSequenceNumber();

    if (hasLastOrderTerminationSequenceNumber())
      that.setLastOrderTerminationSequenceNumber(getLastOrderTerminationSequenceNumber());
    else
      that.clearLastOrderTerminationSequenceNumber();

    if (hasTotalProfitAndLoss())
      that.setTotalProfitAndLoss(getTotalProfitAndLoss());
    else
      that.clearTotalProfitAndLoss();

    if (hasTotalDeposit())
      that.setTotalDeposit(getTotalDeposit());
    else
      that.clearTotalDeposit();

    if (hasTotalCredit())
      that.setTotalCredit(getTotalCredit());
    else
      that.clearTotalCredit();

    if (hasTotalDebit())
      that.setTotalDebit(getTotalDebit());
    else
      that.clearTotalDebit();

    if (hasTotalBalanceCorrection())
      that.setTotalBalanceCorrection(getTotalBalanceCorrection());
    else
      that.clearTotalBalanceCorrection();

    if (hasTotalWithdrawal())
      that.setTotalWithdrawal(getTotalWithdrawal());
    else
      that.clearTotalWithdrawal();

    if (hasTotalWithdrawalCommission())
      that.setTotalWithdrawalCommission(getTotalWithdrawalCommission());
    else
      that.clearTotalWithdrawalCommission();

    if (hasTotalTradingCommission())
      that.setTotalTradingCommission(getTotalTradingCommission());
    else
      that.clearTotalTradingCommission();

    if (hasTotalRolloverCommission())
      that.setTotalRolloverCommission(getTotalRolloverCommission());
    else
      that.clearTotalRolloverCommission();

    if (hasTotalDepositCommission())
      that.setTotalDepositCommission(getTotalDepositCommission());
    else
      that.clearTotalDepositCommission();
  }

  /**
   * True when every required bit is set and every nested object that has its own required fields
   * passes its own check.
   */
  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Required mask = bits of fields 1, 2, 5, 6, 7, 8, 10, 26, 27 and 32 through 41: 1 + 2 + 16 +
    // 32 + 64 + 128 + 512 + 33554432 + 67108864 + (2^41 - 2^31) = 2196976435955.
    if ((__BitMask0 & 2196976435955L) != 2196976435955L)
      return false;

    // No has test is needed, since both bits are in the mask above and are only ever set by
    // useAccountId and useUserId, directly or through readFrom, and each of those allocates the
    // object.
    if (!_AccountId.isInitialized())
      return false;

    if (!_UserId.isInitialized())
      return false;

    // Optional nested ids are validated only when present.
    if (hasPammAccountId() && !_PammAccountId.isInitialized())
      return false;

    if (hasTransactionID() && !_TransactionID.isInitialized())
      return false;

    if (hasOrderChangeID() && !_OrderChangeID.isInitialized())
      return false;

    // Every slot below the count must be allocated and initialized; a slot left null by
    // setOpenDealsCount without a later getOpenDeals fails here.
    for (int n = 0; n < _OpenDealsCount; ++n) {
      if (_OpenDealsData[n] == null)
        return false;

      if (!_OpenDealsData[n].isInitialized())
        return false;
    }

    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      if (_ActiveOrdersData[n] == null)
        return false;

      if (!_ActiveOrdersData[n].isInitialized())
        return false;
    }

    return true;
  }

  /**
   * Names the first missing field it finds, either as a bare name such as "Balance" or as a path
   * such as "OpenDeals[2]->" followed by the nested object's own answer, and returns null when it
   * finds none. computeEncodedSize uses it as its exception message.
   */
  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!hasAccountId())
      return "AccountId";
    // A nested object reports its own missing part, which is prefixed here with this field's name
    // and an arrow.
    String result = _AccountId.notInitializedField();
    if (result != null)
      return "AccountId->" + result;

    if (!hasUserId())
      return "UserId";
    result = _UserId.notInitializedField();
    if (result != null)
      return "UserId->" + result;

    if (hasPammAccountId()) {
      result = _PammAccountId.notInitializedField();
      if (result != null)
        return "PammAccountId->" + result;
    }

    if (!hasAccountType())
      return "AccountType";

    if (!hasAccountStatus())
      return "AccountStatus";

    if (!hasBalance())
      return "Balance";

    if (hasTransactionID()) {
      result = _TransactionID.notInitializedField();
      if (result != null)
        return "TransactionID->" + result;
    }

    if (hasOrderChangeID()) {
      result = _OrderChangeID.notInitializedField();
      if (result != null)
        return "OrderChangeID->" + result;
    }

    if (!hasVersion())
      return "Version";

    if (!hasIsAlive())
      return "IsAlive";

    // A null slot is reported by its index alone, with no nested path after it.
    for (int n = 0; n < _OpenDealsCount; ++n) {
      if (_OpenDealsData[n] == null)
        return "OpenDeals[" + n + "]";
      result = _OpenDealsData[n].notInitializedField();
      if (result != null)
        return "OpenDeals[" + n + "]->" + result;
    }

    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      if (_ActiveOrdersData[n] == null)
        return "ActiveOrders[" + n + "]";
      result = _ActiveOrdersData[n].notInitializedField();
      if (result != null)
        return "ActiveOrders[" + n + "]->" + result;
    }

    if (!hasTotalProfitAndLoss())
      return "TotalProfitAndLoss";

    if (!hasTotalDeposit())
      return "TotalDeposit";

    if (!hasTotalCredit())
      return "TotalCredit";

    if (!hasTotalDebit())
      return "TotalDebit";

    if (!hasTotalBalanceCorrection())
      return "TotalBalanceCorrection";

    if (!hasTotalWithdrawal())
      return "TotalWithdrawal";

    if (!hasTotalWithdrawalCommission())
      return "TotalWithdrawalCommission";

    if (!hasTotalTradingCommission())
      return "TotalTradingCommission";

    if (!hasTotalRolloverCommission())
      return "TotalRolloverCommission";

    if (!hasTotalDepositCommission())
      return "TotalDepositCommission";

    return null;
  }

  /**
   * Empties the message without releasing anything. The mask drops to zero, nested objects are
   * cleared and kept, and both lists fall to count zero while keeping their elements; primitive
   * values stay in their fields but are hidden by the zero mask.
   */
  public void clear() {
    __BitMask0 = 0L;
    if (_AccountId != null)
      _AccountId.clear();

    if (_UserId != null)
      _UserId.clear();

    if (_PammAccountId != null)
      _PammAccountId.clear();

    if (_ExternalId != null)
      _ExternalId.clear();

    if (_AccountName != null)
      _AccountName.clear();

    if (_AccountCurrency != null)
      _AccountCurrency.clear();

    if (_SuspensionReason != null)
      _SuspensionReason.clear();

    if (_TransactionID != null)
      _TransactionID.clear();

    if (_OrderChangeID != null)
      _OrderChangeID.clear();

    if (_RejectionReason != null)
      _RejectionReason.clear();
    // Lists are emptied last; their elements are cleared through the same methods callers use.
    clearOpenDeals();
    clearActiveOrders();
  }

  /**
   * Releases nested objects: each non-null one is checked back into the pool when there is one,
   * and the reference is dropped, so later use methods check out fresh objects. The presence mask
   * and list counts are left as they are.
   */
  public void destroy() {
    if (_AccountId != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_AccountId);
      }
      _AccountId = null;
    }

    if (_UserId != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_UserId);
      }
      _UserId = null;
    }

    if (_PammAccountId != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_PammAccountId);
      }
      _PammAccountId = null;
    }

    if (_ExternalId != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_ExternalId);
      }
      _ExternalId = null;
    }

    if (_AccountName != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_AccountName);
      }
      _AccountName = null;
    }

    if (_AccountCurrency != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_AccountCurrency);
      }
      _AccountCurrency = null;
    }

    if (_SuspensionReason != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_SuspensionReason);
      }
      _SuspensionReason = null;
    }

    if (_TransactionID != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_TransactionID);
      }
      _TransactionID = null;
    }

    if (_OrderChangeID != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_OrderChangeID);
      }
      _OrderChangeID = null;
    }

    if (_RejectionReason != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_RejectionReason);
      }
      _RejectionReason = null;
    }
    // Walks the whole array, not just the count, because slots past the count can still hold
    // objects from an earlier, larger count.
    for (int n = 0; n < _OpenDealsData.length; ++n) {
      if (_OpenDealsData[n] != null) {
        if (__Creator != null) {
          __Creator.checkInDealMessage(_OpenDealsData[n]);
        }
        _OpenDealsData[n] = null;
      }
    }
    // The same full sweep for orders; each one goes back through checkInOrderMessage.
    for (int n = 0; n < _ActiveOrdersData.length; ++n) {
      if (_ActiveOrdersData[n] != null) {
        if (__Creator != null) {
          __Creator.checkInOrderMessage(_ActiveOrdersData[n]);
        }
        _ActiveOrdersData[n] = null;
      }
    }
  }

  /**
   * Counts the bytes writeTo will emit for the body, without the outer length prefix that
   * writeDelimitedTo adds. Each step mirrors a write in writeTo under the same condition, so the
   * two must change together or the prefix will misstate the body.
   */
  @Override
  public int computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Validating here means writeDelimitedTo throws IllegalStateException naming the missing field
    // before it writes any byte.
    if (!isInitialized())
      throw new IllegalStateException(notInitializedField());
    int size = 0;

    // One byte for tag 10, then the nested id's length prefix and body; for example, a 16-byte
    // body with a one-byte prefix costs 1 + 1 + 16 = 18 bytes.
    ++size;
    int fieldSize = _AccountId.computeEncodedSize();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

    ++size;
    fieldSize = _UserId.computeEncodedSize();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

    if ((__BitMask0 & 4L) == 4L) {
      ++size;
      fieldSize = _PammAccountId.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    if ((__BitMask0 & 8L) == 8L) {
      ++size;
      // Strings are sized by their UTF-8 byte length, not their char count: "é" is one char but
      // two bytes.
      fieldSize = _ExternalId.getUTF8ByteLength();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    ++size;
    fieldSize = _AccountName.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

    // Enums are sized as the varint of their wire number, with no length prefix.
    ++size;
    size += ProtocolWriter.computeUInt32Size(_AccountType.getNumber());

    ++size;
    fieldSize = _AccountCurrency.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

    ++size;
    size += ProtocolWriter.computeUInt32Size(_AccountStatus.getNumber());

    if ((__BitMask0 & 256L) == 256L) {
      ++size;
      fieldSize = _SuspensionReason.getUTF8ByteLength();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    ++size;
    // Balance is required, so it is counted without a bit test.
    size += ProtocolWriter.computeUInt64Size(_Balance);

    if ((__BitMask0 & 1024L) == 1024L) {
      ++size;
      size += ProtocolWriter.computeUInt64Size(_TargetVolumePoints);
    }

    if ((__BitMask0 & 2048L) == 2048L) {
      ++size;
      size += ProtocolWriter.computeUInt64Size(_TotalVolumePoints);
    }

    if ((__BitMask0 & 4096L) == 4096L) {
      ++size;
      size += ProtocolWriter.computeUInt64Size(_LastAccountOperation);
    }

    if ((__BitMask0 & 8192L) == 8192L) {
      ++size;
      size += ProtocolWriter.computeUInt64Size(_LastDealSequenceNumber);
    }

    if ((__BitMask0 & 16384L) == 16384L) {
      ++size;
      size += ProtocolWriter.computeUInt64Size(_LastDealChangeSequenceNumber);
    }

    if ((__BitMask0 & 32768L) == 32768L) {
      // From field 16 on, tags are 128 or more and are counted as two bytes, matching base-128
      // varint tags, where values of 128 and above need a second byte.
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_LastOrderChangeSequenceNumber);
    }

    if ((__BitMask0 & 65536L) == 65536L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_LastOrderSequenceNumber);
    }

    if ((__BitMask0 & 131072L) == 131072L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_LastTransactionSequenceNumber);
    }

    if ((__BitMask0 & 262144L) == 262144L) {
      size += 2;
      fieldSize = _TransactionID.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    if ((__BitMask0 & 524288L) == 524288L) {
      size += 2;
      size += ProtocolWriter.computeUInt32Size(_TransactionType.getNumber());
    }

    if ((__BitMask0 & 1048576L) == 1048576L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_TransactionAmount);
    }

    if ((__BitMask0 & 2097152L) == 2097152L) {
      size += 2;
      fieldSize = _OrderChangeID.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    if ((__BitMask0 & 4194304L) == 4194304L) {
      size += 2;
      size += ProtocolWriter.computeUInt32Size(_OrderStatus.getNumber());
    }

    if ((__BitMask0 & 8388608L) == 8388608L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_ExecutionPrice);
    }

    if ((__BitMask0 & 16777216L) == 16777216L) {
      size += 2;
      fieldSize = _RejectionReason.getUTF8ByteLength();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    // Version is required; its tag, 208, takes two bytes.
    size += 2;
    size += ProtocolWriter.computeUInt64Size(_Version);

    // IsAlive costs two bytes for tag 216 plus one for the boolean, which writeTo emits as one raw
    // byte.
    size += 2;
    ++size;

    // Each element costs a two-byte tag, its length prefix and its body; an empty list adds
    // nothing.
    for (int n = 0; n < _OpenDealsCount; ++n) {
      size += 2;
      fieldSize = _OpenDealsData[n].computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      size += 2;
      fieldSize = _ActiveOrdersData[n].computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    if ((__BitMask0 & 536870912L) == 536870912L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_LastDealCloseSequenceNumber);
    }

    if ((__BitMask0 & 1073741824L) == 1073741824L) {
      size += 2;
      size += ProtocolWriter.computeUInt64Size(_LastOrderTerminationSequenceNumber);
    }

    // The ten totals are required and are counted without bit tests.
    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalProfitAndLoss);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalDeposit);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalCredit);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalDebit);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalBalanceCorrection);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalWithdrawal);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalWithdrawalCommission);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalTradingCommission);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalRolloverCommission);

    size += 2;
    size += ProtocolWriter.computeUInt64Size(_TotalDepositCommission);

    return size;
  }

  /**
   * Reads one length-prefixed message and returns true, or returns false, without touching this
   * object, when the first byte read is -1.
   */
  @Override
  public boolean readDelimitedFrom(final ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");

    // The first byte is read on its own so that an end-of-input -1 can be told apart from a
    // length; otherwise it becomes the first byte of the length passed to readRawUInt32.
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
      return false;

    int size = reader.readRawUInt32((byte)firstByte);
    // Bounds readFrom to size bytes, and the old limit is restored afterwards so an enclosing
    // message can continue; if readFrom throws, the pop is not reached.
    final int oldByteLimit = reader.pushByteLimit(size);
    // Merges rather than replaces: to read a fresh message, clear this object first, or earlier
    // fields and list elements survive alongside the new ones.
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  /**
   * Reads tag and value pairs until a tag of 0, switching on the whole tag, which is field number
   * times 8 plus wire type. Fields missing from the input keep their old values and bits, and
   * repeated fields are appended to.
   */
  @Override
  public void readFrom(final ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");

    boolean done = false;
    while (!done) {
      int number = reader.readTag();
      switch (number) {
        case 0:
          // Tag 0 is the only way out of the loop apart from an exception.
          done = true;
          break;
        case 10:
          // useAccountId sets bit 0 and supplies a cleared id, and the nested object then reads
          // its own length-prefixed body.
          this.useAccountId().readDelimitedFrom(reader);
          __BitMask0 |= 1L;
          break;
        case 18:
          this.useUserId().readDelimitedFrom(reader);
          __BitMask0 |= 2L;
          break;
        case 26:
          this.usePammAccountId().readDelimitedFrom(reader);
          __BitMask0 |= 4L;
          break;
        case 34:
          // The same check-out-or-clear steps as useExternalId, spelled out inline before
          // readString fills the buffer.
          if (_ExternalId == null) {
            _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _ExternalId.clear();
          }
          reader.readString(_ExternalId);
          __BitMask0 |= 8L;
          break;
        case 42:
          if (_AccountName == null) {
            _AccountName = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _AccountName.clear();
          }
          reader.readString(_AccountName);
          __BitMask0 |= 16L;
          break;
        case 48: {
          int value = reader.readUInt32();
          // An unknown number makes valueOf return null; the field is then left null and this read
          // sets no bit before the exception leaves the loop.
          _AccountType = AccountTypeCode.valueOf(value);
          if (_AccountType == null)
            throw new IllegalStateException("Enumeration 'AccountTypeCode' does not have value " + value);
          __BitMask0 |= 32L;
          break;
        }
        case 58:
          if (_AccountCurrency == null) {
            _AccountCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _AccountCurrency.clear();
          }
          reader.readString(_AccountCurrency);
          __BitMask0 |= 64L;
          break;
        case 64: {
          int value = reader.readUInt32();
          _AccountStatus = AccountStatusCode.valueOf(value);
          if (_AccountStatus == null)
            throw new IllegalStateException("Enumeration 'AccountStatusCode' does not have value " + value);
          __BitMask0 |= 128L;
          break;
        }
        case 74:
          if (_SuspensionReason == null) {
            _SuspensionReason = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _SuspensionReason.clear();
          }
          reader.readString(_SuspensionReason);
          __BitMask0 |= 256L;
          break;
        case 80:
          // Required fields need no special handling while reading; isInitialized checks them
          // later, when the message is encoded.
          _Balance = reader.readUInt64();
          __BitMask0 |= 512L;
          break;
        case 88:
          _TargetVolumePoints = reader.readUInt64();
          __BitMask0 |= 1024L;
          break;
        case 96:
          _TotalVolumePoints = reader.readUInt64();
          __BitMask0 |= 2048L;
          break;
        case 104:
          _LastAccountOperation = reader.readUInt64();
          __BitMask0 |= 4096L;
          break;
        case 112:
          _LastDealSequenceNumber = reader.readUInt64();
          __BitMask0 |= 8192L;
          break;
        case 120:
          _LastDealChangeSequenceNumber = reader.readUInt64();
          __BitMask0 |= 16384L;
          break;
        case 128:
          _LastOrderChangeSequenceNumber = reader.readUInt64();
          __BitMask0 |= 32768L;
          break;
        case 136:
          _LastOrderSequenceNumber = reader.readUInt64();
          __BitMask0 |= 65536L;
          break;
        case 144:
          _LastTransactionSequenceNumber = reader.readUInt64();
          __BitMask0 |= 131072L;
          break;
        case 154:
          this.useTransactionID().readDelimitedFrom(reader);
          __BitMask0 |= 262144L;
          break;
        case 160: {
          int value = reader.readUInt32();
          _TransactionType = AccountTransactionTypeCode.valueOf(value);
          if (_TransactionType == null)
            throw new IllegalStateException("Enumeration 'AccountTransactionTypeCode' does not have value " + value);
          __BitMask0 |= 524288L;
          break;
        }
        case 168:
          _TransactionAmount = reader.readUInt64();
          __BitMask0 |= 1048576L;
          break;
        case 178:
          this.useOrderChangeID().readDelimitedFrom(reader);
          __BitMask0 |= 2097152L;
          break;
        case 184: {
          int value = reader.readUInt32();
          _OrderStatus = OrderStatusCode.valueOf(value);
          if (_OrderStatus == null)
            throw new IllegalStateException("Enumeration 'OrderStatusCode' does not have value " + value);
          __BitMask0 |= 4194304L;
          break;
        }
        case 192:
          _ExecutionPrice = reader.readUInt64();
          __BitMask0 |= 8388608L;
          break;
        case 202:
          if (_RejectionReason == null) {
            _RejectionReason = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _RejectionReason.clear();
          }
          reader.readString(_RejectionReason);
          __BitMask0 |= 16777216L;
          break;
        case 208:
          _Version = reader.readUInt64();
          __BitMask0 |= 33554432L;
          break;
        case 216:
          // Read with readBoolean, matching the single byte writeTo emits.
          _IsAlive = reader.readBoolean();
          __BitMask0 |= 67108864L;
          break;
        case 226:
          // Each tag 226 appends one deal: the count grows by one, growing the array if needed,
          // and the new last slot is allocated and filled from its own length-prefixed body.
          // Example: with two deals held, the next one lands at index 2.
          this.setOpenDealsCount(this.getOpenDealsCount() + 1);
          this.getOpenDeals(_OpenDealsCount - 1).readDelimitedFrom(reader);
          break;
        case 234:
          // Same append step for orders on tag 234; existing orders are kept.
          this.setActiveOrdersCount(this.getActiveOrdersCount() + 1);
          this.getActiveOrders(_ActiveOrdersCount - 1).readDelimitedFrom(reader);
          break;
        case 240:
          _LastDealCloseSequenceNumber = reader.readUInt64();
          __BitMask0 |= 536870912L;
          break;
        case 248:
          _LastOrderTerminationSequenceNumber = reader.readUInt64();
          __BitMask0 |= 1073741824L;
          break;
        case 256:
          _TotalProfitAndLoss = reader.readUInt64();
          __BitMask0 |= 2147483648L;
          break;
        case 264:
          _TotalDeposit = reader.readUInt64();
          __BitMask0 |= 4294967296L;
          break;
        case 272:
          _TotalCredit = reader.readUInt64();
          __BitMask0 |= 8589934592L;
          break;
        case 280:
          _TotalDebit = reader.readUInt64();
          __BitMask0 |= 17179869184L;
          break;
        case 288:
          _TotalBalanceCorrection = reader.readUInt64();
          __BitMask0 |= 34359738368L;
          break;
        case 296:
          _TotalWithdrawal = reader.readUInt64();
          __BitMask0 |= 68719476736L;
          break;
        case 304:
          _TotalWithdrawalCommission = reader.readUInt64();
          __BitMask0 |= 137438953472L;
          break;
        case 312:
          _TotalTradingCommission = reader.readUInt64();
          __BitMask0 |= 274877906944L;
          break;
        case 320:
          _TotalRolloverCommission = reader.readUInt64();
          __BitMask0 |= 549755813888L;
          break;
        case 328:
          _TotalDepositCommission = reader.readUInt64();
          __BitMask0 |= 1099511627776L;
          break;
        default:
          // Any tag not listed throws, including a known field number sent with another wire type;
          // unknown fields are never skipped.
          throw new IllegalStateException("Message does not contain a field with specified tag.");
      } // switch
    } // while
  }

  /**
   * Writes the prefixed message, then flushes the writer.
   */
  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
  }

  /**
   * Prefixes the body with its byte length from computeEncodedSize, which also validates, so an
   * incomplete message throws before the prefix is written.
   */
  @Override
  public void writeDelimitedTo(final ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");

    // The size must be computed before writing, since the prefix comes first on the wire.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  /**
   * Emits each field as a tag and then a value, in field-number order: required fields always,
   * optional ones only when their bit is set, lists once per element. It does not check required
   * fields itself; writeDelimitedTo does that through computeEncodedSize.
   */
  @Override
  public void writeTo(final ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");

    // 1
    writer.writeUInt32(10);
    // Nested messages write their own length prefix and body after the tag.
    _AccountId.writeDelimitedTo(writer);
    // 2
    writer.writeUInt32(18);
    _UserId.writeDelimitedTo(writer);
    // 3
    if ((__BitMask0 & 4L) == 4L) {
      writer.writeUInt32(26);
      _PammAccountId.writeDelimitedTo(writer);
    }
    // 4
    if ((__BitMask0 & 8L) == 8L) {
      writer.writeUInt32(34);
      writer.writeString(_ExternalId);
    }
    // 5
    writer.writeUInt32(42);
    // AccountName and AccountCurrency are written without a bit test, so both buffers must exist
    // before encoding.
    writer.writeString(_AccountName);
    // 6
    writer.writeUInt32(48);
    // Enums go out as their wire number.
    writer.writeUInt32(_AccountType.getNumber());
    // 7
    writer.writeUInt32(58);
    writer.writeString(_AccountCurrency);
    // 8
    writer.writeUInt32(64);
    writer.writeUInt32(_AccountStatus.getNumber());
    // 9
    if ((__BitMask0 & 256L) == 256L) {
      writer.writeUInt32(74);
      writer.writeString(_SuspensionReason);
    }
    // 10
    writer.writeUInt32(80);
    writer.writeUInt64(_Balance);
    // 11
    if ((__BitMask0 & 1024L) == 1024L) {
      writer.writeUInt32(88);
      writer.writeUInt64(_TargetVolumePoints);
    }
    // 12
    if ((__BitMask0 & 2048L) == 2048L) {
      writer.writeUInt32(96);
      writer.writeUInt64(_TotalVolumePoints);
    }
    // 13
    if ((__BitMask0 & 4096L) == 4096L) {
      writer.writeUInt32(104);
      writer.writeUInt64(_LastAccountOperation);
    }
    // 14
    if ((__BitMask0 & 8192L) == 8192L) {
      writer.writeUInt32(112);
      writer.writeUInt64(_LastDealSequenceNumber);
    }
    // 15
    if ((__BitMask0 & 16384L) == 16384L) {
      writer.writeUInt32(120);
      writer.writeUInt64(_LastDealChangeSequenceNumber);
    }
    // 16
    if ((__BitMask0 & 32768L) == 32768L) {
      writer.writeUInt32(128);
      writer.writeUInt64(_LastOrderChangeSequenceNumber);
    }
    // 17
    if ((__BitMask0 & 65536L) == 65536L) {
      writer.writeUInt32(136);
      writer.writeUInt64(_LastOrderSequenceNumber);
    }
    // 18
    if ((__BitMask0 & 131072L) == 131072L) {
      writer.writeUInt32(144);
      writer.writeUInt64(_LastTransactionSequenceNumber);
    }
    // 19
    if ((__BitMask0 & 262144L) == 262144L) {
      writer.writeUInt32(154);
      _TransactionID.writeDelimitedTo(writer);
    }
    // 20
    if ((__BitMask0 & 524288L) == 524288L) {
      writer.writeUInt32(160);
      writer.writeUInt32(_TransactionType.getNumber());
    }
    // 21
    if ((__BitMask0 & 1048576L) == 1048576L) {
      writer.writeUInt32(168);
      writer.writeUInt64(_TransactionAmount);
    }
    // 22
    if ((__BitMask0 & 2097152L) == 2097152L) {
      writer.writeUInt32(178);
      _OrderChangeID.writeDelimitedTo(writer);
    }
    // 23
    if ((__BitMask0 & 4194304L) == 4194304L) {
      writer.writeUInt32(184);
      writer.writeUInt32(_OrderStatus.getNumber());
    }
    // 24
    if ((__BitMask0 & 8388608L) == 8388608L) {
      writer.writeUInt32(192);
      writer.writeUInt64(_ExecutionPrice);
    }
    // 25
    if ((__BitMask0 & 16777216L) == 16777216L) {
      writer.writeUInt32(202);
      writer.writeString(_RejectionReason);
    }
    // 26
    writer.writeUInt32(208);
    writer.writeUInt64(_Version);
    // 27
    writer.writeUInt32(216);
    // The boolean is one raw byte, 1 or 0, which computeEncodedSize counts as one.
    writer.writeByte(_IsAlive ? (byte)1 : (byte)0);
    // 28
    for (int n = 0; n < _OpenDealsCount; ++n) {
      // A tag of 226 comes before every deal, so three deals write it three times, and an empty
      // list writes nothing.
      writer.writeUInt32(226);
      _OpenDealsData[n].writeDelimitedTo(writer);
    }
    // 29
    for (int n = 0; n < _ActiveOrdersCount; ++n) {
      writer.writeUInt32(234);
      // Orders follow deals; readFrom accepts the two tags in any order.
      _ActiveOrdersData[n].writeDelimitedTo(writer);
    }
    // 30
    if ((__BitMask0 & 536870912L) == 536870912L) {
      writer.writeUInt32(240);
      writer.writeUInt64(_LastDealCloseSequenceNumber);
    }
    // 31
    if ((__BitMask0 & 1073741824L) == 1073741824L) {
      writer.writeUInt32(248);
      writer.writeUInt64(_LastOrderTerminationSequenceNumber);
    }
    // 32
    writer.writeUInt32(256);
    // The ten totals are written without bit tests.
    writer.writeUInt64(_TotalProfitAndLoss);
    // 33
    writer.writeUInt32(264);
    writer.writeUInt64(_TotalDeposit);
    // 34
    writer.writeUInt32(272);
    writer.writeUInt64(_TotalCredit);
    // 35
    writer.writeUInt32(280);
    writer.writeUInt64(_TotalDebit);
    // 36
    writer.writeUInt32(288);
    writer.writeUInt64(_TotalBalanceCorrection);
    // 37
    writer.writeUInt32(296);
    writer.writeUInt64(_TotalWithdrawal);
    // 38
    writer.writeUInt32(304);
    writer.writeUInt64(_TotalWithdrawalCommission);
    // 39
    writer.writeUInt32(312);
    writer.writeUInt64(_TotalTradingCommission);
    // 40
    writer.writeUInt32(320);
    writer.writeUInt64(_TotalRolloverCommission);
    // 41
    writer.writeUInt32(328);
    writer.writeUInt64(_TotalDepositCommission);
  }

  /**
   * Builds a readable dump of present fields only, as space-separated "Name = value" pairs inside
   * braces. Strings are quoted, and lists are bracketed with each element quoted and an
   * unallocated slot shown as NULL. Example: with only Balance set to 5 the result is "{ Balance =
   * 5 }".
   */
  @Override
  public String toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasAccountId()) {
      builder.append(" AccountId = ");
      builder.append(_AccountId.toString());
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId.toString());
    }
    if (hasPammAccountId()) {
      builder.append(" PammAccountId = ");
      builder.append(_PammAccountId.toString());
    }
    if (hasExternalId()) {
      builder.append(" ExternalId = ");
      builder.append("\"");
      builder.append(_ExternalId.toString());
      builder.append("\"");
    }
    if (hasAccountName()) {
      builder.append(" AccountName = ");
      builder.append("\"");
      builder.append(_AccountName.toString());
      builder.append("\"");
    }
    if (hasAccountType()) {
      builder.append(" AccountType = ");
      builder.append(_AccountType);
    }
    if (hasAccountCurrency()) {
      builder.append(" AccountCurrency = ");
      builder.append("\"");
      builder.append(_AccountCurrency.toString());
      builder.append("\"");
    }
    if (hasAccountStatus()) {
      builder.append(" AccountStatus = ");
      builder.append(_AccountStatus);
    }
    if (hasSuspensionReason()) {
      builder.append(" SuspensionReason = ");
      builder.append("\"");
      builder.append(_SuspensionReason.toString());
      builder.append("\"");
    }
    if (hasBalance()) {
      builder.append(" Balance = ");
      builder.append(_Balance);
    }
    if (hasTargetVolumePoints()) {
      builder.append(" TargetVolumePoints = ");
      builder.append(_TargetVolumePoints);
    }
    if (hasTotalVolumePoints()) {
      builder.append(" TotalVolumePoints = ");
      builder.append(_TotalVolumePoints);
    }
    if (hasLastAccountOperation()) {
      builder.append(" LastAccountOperation = ");
      builder.append(_LastAccountOperation);
    }
    if (hasLastDealSequenceNumber()) {
      builder.append(" LastDealSequenceNumber = ");
      builder.append(_LastDealSequenceNumber);
    }
    if (hasLastDealChangeSequenceNumber()) {
      builder.append(" LastDealChangeSequenceNumber = ");
      builder.append(_LastDealChangeSequenceNumber);
    }
    if (hasLastOrderChangeSequenceNumber()) {
      builder.append(" LastOrderChangeSequenceNumber = ");
      builder.append(_LastOrderChangeSequenceNumber);
    }
    if (hasLastOrderSequenceNumber()) {
      builder.append(" LastOrderSequenceNumber = ");
      builder.append(_LastOrderSequenceNumber);
    }
    if (hasLastTransactionSequenceNumber()) {
      builder.append(" LastTransactionSequenceNumber = ");
      builder.append(_LastTransactionSequenceNumber);
    }
    if (hasTransactionID()) {
      builder.append(" TransactionID = ");
      builder.append(_TransactionID.toString());
    }
    if (hasTransactionType()) {
      builder.append(" TransactionType = ");
      builder.append(_TransactionType);
    }
    if (hasTransactionAmount()) {
      builder.append(" TransactionAmount = ");
      builder.append(_TransactionAmount);
    }
    if (hasOrderChangeID()) {
      builder.append(" OrderChangeID = ");
      builder.append(_OrderChangeID.toString());
    }
    if (hasOrderStatus()) {
      builder.append(" OrderStatus = ");
      builder.append(_OrderStatus);
    }
    if (hasExecutionPrice()) {
      builder.append(" ExecutionPrice = ");
      builder.append(_ExecutionPrice);
    }
    if (hasRejectionReason()) {
      builder.append(" RejectionReason = ");
      builder.append("\"");
      builder.append(_RejectionReason.toString());
      builder.append("\"");
    }
    if (hasVersion()) {
      builder.append(" Version = ");
      builder.append(_Version);
    }
    if (hasIsAlive()) {
      builder.append(" IsAlive = ");
      builder.append(_IsAlive);
    }
    if (_OpenDealsCount > 0) {
      builder.append(" OpenDeals = ");
      builder.append("[");
      for (int n = 0; n < _OpenDealsCount; ++n) {
        if (_OpenDealsData[n] != null) {
          builder.append(" ");
          builder.append("\"");
          builder.append(_OpenDealsData[n].toString());
          builder.append("\"");
        } else {
          // A null slot prints NULL with no leading space, unlike an allocated element.
          builder.append("NULL");
        }
      }
      builder.append(" ]");
    }
    if (_ActiveOrdersCount > 0) {
      builder.append(" ActiveOrders = ");
      builder.append("[");
      for (int n = 0; n < _ActiveOrdersCount; ++n) {
        if (_ActiveOrdersData[n] != null) {
          builder.append(" ");
          builder.append("\"");
          builder.append(_ActiveOrdersData[n].toString());
          builder.append("\"");
        } else {
          builder.append("NULL");
        }
      }
      builder.append(" ]");
    }
    if (hasLastDealCloseSequenceNumber()) {
      builder.append(" LastDealCloseSequenceNumber = ");
      builder.append(_LastDealCloseSequenceNumber);
    }
    if (hasLastOrderTerminationSequenceNumber()) {
      builder.append(" LastOrderTerminationSequenceNumber = ");
      builder.append(_LastOrderTerminationSequenceNumber);
    }
    if (hasTotalProfitAndLoss()) {
      builder.append(" TotalProfitAndLoss = ");
      builder.append(_TotalProfitAndLoss);
    }
    if (hasTotalDeposit()) {
      builder.append(" TotalDeposit = ");
      builder.append(_TotalDeposit);
    }
    if (hasTotalCredit()) {
      builder.append(" TotalCredit = ");
      builder.append(_TotalCredit);
    }
    if (hasTotalDebit()) {
      builder.append(" TotalDebit = ");
      builder.append(_TotalDebit);
    }
    if (hasTotalBalanceCorrection()) {
      builder.append(" TotalBalanceCorrection = ");
      builder.append(_TotalBalanceCorrection);
    }
    if (hasTotalWithdrawal()) {
      builder.append(" TotalWithdrawal = ");
      builder.append(_TotalWithdrawal);
    }
    if (hasTotalWithdrawalCommission()) {
      builder.append(" TotalWithdrawalCommission = ");
      builder.append(_TotalWithdrawalCommission);
    }
    if (hasTotalTradingCommission()) {
      builder.append(" TotalTradingCommission = ");
      builder.append(_TotalTradingCommission);
    }
    if (hasTotalRolloverCommission()) {
      builder.append(" TotalRolloverCommission = ");
      builder.append(_TotalRolloverCommission);
    }
    if (hasTotalDepositCommission()) {
      builder.append(" TotalDepositCommission = ");
      builder.append(_TotalDepositCommission);
    }
    builder.append(" }");
    return builder.toString();
  }

  /**
   * Returns a new object, taken from this one's pool when there is one, filled by copyTo and
   * sharing no nested objects with this one.
   */
  public FullAccountState duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    FullAccountState copy = (__Creator != null) ? __Creator.checkOutFullAccountState() : new FullAccountState();
    copyTo(copy);
    return copy;
  }

  /**
   * Writes the same layout as toString into a gflogger entry, appending the nested objects and
   * values themselves instead of building Strings first.
   */
  @Override
  public void appendTo(GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");
    if (hasAccountId()) {
      builder.append(" AccountId = ");
      builder.append(_AccountId);
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId);
    }
    if (hasPammAccountId()) {
      builder.append(" PammAccountId = ");
      builder.append(_PammAccountId);
    }
    if (hasExternalId()) {
      builder.append(" ExternalId = ");
      builder.append("\"");
      builder.append(_ExternalId);
      builder.append("\"");
    }
    if (hasAccountName()) {
      builder.append(" AccountName = ");
      builder.append("\"");
      builder.append(_AccountName);
      builder.append("\"");
    }
    if (hasAccountType()) {
      builder.append(" AccountType = ");
      builder.append(_AccountType);
    }
    if (hasAccountCurrency()) {
      builder.append(" AccountCurrency = ");
      builder.append("\"");
      builder.append(_AccountCurrency);
      builder.append("\"");
    }
    if (hasAccountStatus()) {
      builder.append(" AccountStatus = ");
      builder.append(_AccountStatus);
    }
    if (hasSuspensionReason()) {
      builder.append(" SuspensionReason = ");
      builder.append("\"");
      builder.append(_SuspensionReason);
      builder.append("\"");
    }
    if (hasBalance()) {
      builder.append(" Balance = ");
      builder.append(_Balance);
    }
    if (hasTargetVolumePoints()) {
      builder.append(" TargetVolumePoints = ");
      builder.append(_TargetVolumePoints);
    }
    if (hasTotalVolumePoints()) {
      builder.append(" TotalVolumePoints = ");
      builder.append(_TotalVolumePoints);
    }
    if (hasLastAccountOperation()) {
      builder.append(" LastAccountOperation = ");
      builder.append(_LastAccountOperation);
    }
    if (hasLastDealSequenceNumber()) {
      builder.append(" LastDealSequenceNumber = ");
      builder.append(_LastDealSequenceNumber);
    }
    if (hasLastDealChangeSequenceNumber()) {
      builder.append(" LastDealChangeSequenceNumber = ");
      builder.append(_LastDealChangeSequenceNumber);
    }
    if (hasLastOrderChangeSequenceNumber()) {
      builder.append(" LastOrderChangeSequenceNumber = ");
      builder.append(_LastOrderChangeSequenceNumber);
    }
    if (hasLastOrderSequenceNumber()) {
      builder.append(" LastOrderSequenceNumber = ");
      builder.append(_LastOrderSequenceNumber);
    }
    if (hasLastTransactionSequenceNumber()) {
      builder.append(" LastTransactionSequenceNumber = ");
      builder.append(_LastTransactionSequenceNumber);
    }
    if (hasTransactionID()) {
      builder.append(" TransactionID = ");
      builder.append(_TransactionID);
    }
    if (hasTransactionType()) {
      builder.append(" TransactionType = ");
      builder.append(_TransactionType);
    }
    if (hasTransactionAmount()) {
      builder.append(" TransactionAmount = ");
      builder.append(_TransactionAmount);
    }
    if (hasOrderChangeID()) {
      builder.append(" OrderChangeID = ");
      builder.append(_OrderChangeID);
    }
    if (hasOrderStatus()) {
      builder.append(" OrderStatus = ");
      builder.append(_OrderStatus);
    }
    if (hasExecutionPrice()) {
      builder.append(" ExecutionPrice = ");
      builder.append(_ExecutionPrice);
    }
    if (hasRejectionReason()) {
      builder.append(" RejectionReason = ");
      builder.append("\"");
      builder.append(_RejectionReason);
      builder.append("\"");
    }
    if (hasVersion()) {
      builder.append(" Version = ");
      builder.append(_Version);
    }
    if (hasIsAlive()) {
      builder.append(" IsAlive = ");
      builder.append(_IsAlive);
    }
    if (_OpenDealsCount > 0) {
      builder.append(" OpenDeals = ");
      builder.append("[");
      for (int n = 0; n < _OpenDealsCount; ++n) {
        if (_OpenDealsData[n] != null) {
          builder.append(" ");
          builder.append("\"");
          // Each deal goes to the entry's object append, without calling its toString here.
          builder.append(_OpenDealsData[n]);
          builder.append("\"");
        } else {
          builder.append("NULL");
        }
      }
      builder.append(" ]");
    }
    if (_ActiveOrdersCount > 0) {
      builder.append(" ActiveOrders = ");
      builder.append("[");
      for (int n = 0; n < _ActiveOrdersCount; ++n) {
        if (_ActiveOrdersData[n] != null) {
          builder.append(" ");
          builder.append("\"");
          builder.append(_ActiveOrdersData[n]);
          builder.append("\"");
        } else {
          builder.append("NULL");
        }
      }
      builder.append(" ]");
    }
    if (hasLastDealCloseSequenceNumber()) {
      builder.append(" LastDealCloseSequenceNumber = ");
      builder.append(_LastDealCloseSequenceNumber);
    }
    if (hasLastOrderTerminationSequenceNumber()) {
      builder.append(" LastOrderTerminationSequenceNumber = ");
      builder.append(_LastOrderTerminationSequenceNumber);
    }
    if (hasTotalProfitAndLoss()) {
      builder.append(" TotalProfitAndLoss = ");
      builder.append(_TotalProfitAndLoss);
    }
    if (hasTotalDeposit()) {
      builder.append(" TotalDeposit = ");
      builder.append(_TotalDeposit);
    }
    if (hasTotalCredit()) {
      builder.append(" TotalCredit = ");
      builder.append(_TotalCredit);
    }
    if (hasTotalDebit()) {
      builder.append(" TotalDebit = ");
      builder.append(_TotalDebit);
    }
    if (hasTotalBalanceCorrection()) {
      builder.append(" TotalBalanceCorrection = ");
      builder.append(_TotalBalanceCorrection);
    }
    if (hasTotalWithdrawal()) {
      builder.append(" TotalWithdrawal = ");
      builder.append(_TotalWithdrawal);
    }
    if (hasTotalWithdrawalCommission()) {
      builder.append(" TotalWithdrawalCommission = ");
      builder.append(_TotalWithdrawalCommission);
    }
    if (hasTotalTradingCommission()) {
      builder.append(" TotalTradingCommission = ");
      builder.append(_TotalTradingCommission);
    }
    if (hasTotalRolloverCommission()) {
      builder.append(" TotalRolloverCommission = ");
      builder.append(_TotalRolloverCommission);
    }
    if (hasTotalDepositCommission()) {
      builder.append(" TotalDepositCommission = ");
      builder.append(_TotalDepositCommission);
    }
    builder.append(" }");
  }
}
