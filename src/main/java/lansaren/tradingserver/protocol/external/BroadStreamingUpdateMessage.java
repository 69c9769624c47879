/*
 * Holds one streaming update: a required result code plus six repeated lists of deal changes,
 * deals, order changes, orders, account transactions and price snapshots. It converts that data to
 * and from a tag-prefixed, length-delimited byte stream. Each list keeps a backing array and a
 * separate count, and elements are created on first access, taken from the owning pool when the
 * message has one. readDelimitedFrom and readFrom fill the lists by appending one element per
 * tagged entry, while computeEncodedSize, writeDelimitedTo and writeTo walk the same fields in the
 * same fixed order to emit them. clear resets the fields but keeps elements for reuse, and destroy
 * hands them back to the pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

/**
 * Streaming update message
 */
public class BroadStreamingUpdateMessage extends lansaren.tradingserver.protocol.PoolableObject implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable
{
    /**
     * Bit 0 of __BitMask0 is the only presence flag in use and marks Result as set. The assertion,
     * repeated at the top of most methods, runs only when Java assertions are enabled and fails on
     * a pooled instance whose _slot has gone negative.
     */
    public boolean hasResult () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return ((this.__BitMask0 & 0x0000000000000001L) == 0x0000000000000001L);
	}

	/**
	 * Only the presence bit is cleared and _Result keeps its old reference, but hasResult, equals,
	 * copyTo and the completeness checks all go by the bit, so the stale value is ignored.
	 */
	public void clearResult () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		this.__BitMask0 &= 0xFFFFFFFFFFFFFFFEL;
	}

	/**
	 * Marks Result present and returns whatever value is stored without changing it; that value is
	 * null until one has been set or read.
	 */
	public lansaren.tradingserver.protocol.external.BroadStreamingResultCode useResult () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		this.__BitMask0 |= 0x0000000000000001L;
		return _Result;
	}

	/**
	 * Field 'Result'.
	 */
	public lansaren.tradingserver.protocol.external.BroadStreamingResultCode getResult () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _Result;
	}

	/**
	 * Null is rejected because presence is tracked by the bit alone, and hashCode,
	 * computeEncodedSize and writeTo call getNumber on the stored value whenever the bit says it
	 * is there.
	 */
	public void setResult (lansaren.tradingserver.protocol.external.BroadStreamingResultCode value) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (value == null) {
			throw new IllegalArgumentException("Field 'Result' cannot be set to null.");
		}
		this.__BitMask0 |= 0x0000000000000001L;
		this._Result = value;
	}


	/**
	 * A repeated field counts as present when its count is nonzero; the lists have no presence bit
	 * of their own.
	 */
	public boolean hasDealChanges () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _DealChangesCount > 0;
	}

	/**
	 * Each live element is cleared in place and the count reset, but the element objects stay in
	 * the array so later appends reuse them instead of drawing new ones from the pool.
	 */
	public void clearDealChanges () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _DealChangesCount; i++)
			if(_DealChangesData[i] != null)
				_DealChangesData[i].clear();
		_DealChangesCount = 0;
	}

	public int getDealChangesCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _DealChangesCount;
	}

	/**
	 * The array grows only when count exceeds its length, to 1 + 16 * ((count - 1) >> 3) slots;
	 * for example count 17 gives 1 + 16 * 2 = 33, and count 20 also gives 33. Arrays.copyOf
	 * carries existing elements over and new slots start null. Lowering the count does not clear
	 * the elements beyond it. The other five lists use the same rule.
	 */
	public void setDealChangesCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_DealChangesData.length < count)
			_DealChangesData = java.util.Arrays.copyOf(_DealChangesData, 1 + (16 * ((count - 1) >> 3)));
		_DealChangesCount = count;
	}

	/**
	 * <p>Gets the repeated element 'DealChanges'. Use {@link #getDealChangesCount()} to get the repeat count.</p>
	 * <p>Field 'DealChanges'.</p>
	 *
	 * @see #getDealChangesCount()
	 */
	public lansaren.tradingserver.protocol.external.DealChangeMessage getDealChanges (int index) {
		// Only the upper bound is checked here, so a negative index reaches the array and throws
		// ArrayIndexOutOfBoundsException. A null slot below the count is filled on the spot, from
		// the pool when __Creator is set and with new otherwise, so even a read through this
		// getter can allocate.
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _DealChangesCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		if (_DealChangesData[index] == null)
			_DealChangesData[index] = this.__Creator != null ? this.__Creator.checkOutDealChangeMessage() : new lansaren.tradingserver.protocol.external.DealChangeMessage();
		return _DealChangesData[index];
	}



	public boolean hasDeals () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _DealsCount > 0;
	}

	public void clearDeals () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _DealsCount; i++)
			if(_DealsData[i] != null)
				_DealsData[i].clear();
		_DealsCount = 0;
	}

	public int getDealsCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _DealsCount;
	}

	public void setDealsCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_DealsData.length < count)
			_DealsData = java.util.Arrays.copyOf(_DealsData, 1 + (16 * ((count - 1) >> 3)));
		_DealsCount = count;
	}

	/**
	 * <p>Gets the repeated element 'Deals'. Use {@link #getDealsCount()} to get the repeat count.</p>
	 * <p>Field 'Deals'.</p>
	 *
	 * @see #getDealsCount()
	 */
	public lansaren.tradingserver.protocol.external.DealMessage getDeals (int index) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _DealsCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		// Elements are drawn with checkOutDealMessage when pooled, which is why destroy returns
		// them with the matching checkInDealMessage.
		if (_DealsData[index] == null)
			_DealsData[index] = this.__Creator != null ? this.__Creator.checkOutDealMessage() : new lansaren.tradingserver.protocol.external.DealMessage();
		return _DealsData[index];
	}



	public boolean hasOrderChanges () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _OrderChangesCount > 0;
	}

	public void clearOrderChanges () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _OrderChangesCount; i++)
			if(_OrderChangesData[i] != null)
				_OrderChangesData[i].clear();
		_OrderChangesCount = 0;
	}

	public int getOrderChangesCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _OrderChangesCount;
	}

	public void setOrderChangesCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_OrderChangesData.length < count)
			_OrderChangesData = java.util.Arrays.copyOf(_OrderChangesData, 1 + (16 * ((count - 1) >> 3)));
		_OrderChangesCount = count;
	}

	/**
	 * <p>Gets the repeated element 'OrderChanges'. Use {@link #getOrderChangesCount()} to get the repeat count.</p>
	 * <p>Field 'OrderChanges'.</p>
	 *
	 * @see #getOrderChangesCount()
	 */
	public lansaren.tradingserver.protocol.external.OrderChangeMessage getOrderChanges (int index) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _OrderChangesCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		if (_OrderChangesData[index] == null)
			_OrderChangesData[index] = this.__Creator != null ? this.__Creator.checkOutOrderChangeMessage() : new lansaren.tradingserver.protocol.external.OrderChangeMessage();
		return _OrderChangesData[index];
	}



	public boolean hasOrders () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _OrdersCount > 0;
	}

	public void clearOrders () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _OrdersCount; i++)
			if(_OrdersData[i] != null)
				_OrdersData[i].clear();
		_OrdersCount = 0;
	}

	public int getOrdersCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _OrdersCount;
	}

	public void setOrdersCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_OrdersData.length < count)
			_OrdersData = java.util.Arrays.copyOf(_OrdersData, 1 + (16 * ((count - 1) >> 3)));
		_OrdersCount = count;
	}

	/**
	 * <p>Gets the repeated element 'Orders'. Use {@link #getOrdersCount()} to get the repeat count.</p>
	 * <p>Field 'Orders'.</p>
	 *
	 * @see #getOrdersCount()
	 */
	public lansaren.tradingserver.protocol.external.OrderMessage getOrders (int index) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _OrdersCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		if (_OrdersData[index] == null)
			_OrdersData[index] = this.__Creator != null ? this.__Creator.checkOutOrderMessage() : new lansaren.tradingserver.protocol.external.OrderMessage();
		return _OrdersData[index];
	}



	public boolean hasAccountTransactions () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _AccountTransactionsCount > 0;
	}

	public void clearAccountTransactions () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _AccountTransactionsCount; i++)
			if(_AccountTransactionsData[i] != null)
				_AccountTransactionsData[i].clear();
		_AccountTransactionsCount = 0;
	}

	public int getAccountTransactionsCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _AccountTransactionsCount;
	}

	public void setAccountTransactionsCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_AccountTransactionsData.length < count)
			_AccountTransactionsData = java.util.Arrays.copyOf(_AccountTransactionsData, 1 + (16 * ((count - 1) >> 3)));
		_AccountTransactionsCount = count;
	}

	/**
	 * <p>Gets the repeated element 'AccountTransactions'. Use {@link #getAccountTransactionsCount()} to get the repeat count.</p>
	 * <p>Field 'AccountTransactions'.</p>
	 *
	 * @see #getAccountTransactionsCount()
	 */
	public lansaren.tradingserver.protocol.external.AccountTransactionMessage getAccountTransactions (int index) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _AccountTransactionsCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		if (_AccountTransactionsData[index] == null)
			_AccountTransactionsData[index] = this.__Creator != null ? this.__Creator.checkOutAccountTransactionMessage() : new lansaren.tradingserver.protocol.external.AccountTransactionMessage();
		return _AccountTransactionsData[index];
	}



	public boolean hasPriceData () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _PriceDataCount > 0;
	}

	public void clearPriceData () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		for(int i = 0; i < _PriceDataCount; i++)
			if(_PriceDataData[i] != null)
				_PriceDataData[i].clear();
		_PriceDataCount = 0;
	}

	public int getPriceDataCount () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		return _PriceDataCount;
	}

	public void setPriceDataCount (int count) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (_PriceDataData.length < count)
			_PriceDataData = java.util.Arrays.copyOf(_PriceDataData, 1 + (16 * ((count - 1) >> 3)));
		_PriceDataCount = count;
	}

	/**
	 * <p>Gets the repeated element 'PriceData'. Use {@link #getPriceDataCount()} to get the repeat count.</p>
	 * <p>Field 'PriceData'.</p>
	 *
	 * @see #getPriceDataCount()
	 */
	public lansaren.tradingserver.protocol.external.L1SnapshotMessage getPriceData (int index) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (index >= _PriceDataCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
		// PriceData holds L1SnapshotMessage elements, so its pool calls are the L1Snapshot
		// check-out and check-in pair rather than ones named after the field.
		if (_PriceDataData[index] == null)
			_PriceDataData[index] = this.__Creator != null ? this.__Creator.checkOutL1SnapshotMessage() : new lansaren.tradingserver.protocol.external.L1SnapshotMessage();
		return _PriceDataData[index];
	}



    /**
     * Presence word for Result; equals compares and hashCode folds in the whole 64-bit value, not
     * just bit 0.
     */
    private long __BitMask0;
    /**
     * Pool that supplies child elements and duplicates and takes them back in destroy. It is null
     * for an instance made with new, in which case children are also made with new and the
     * use-after-free assertion always passes.
     */
    protected ExternalProtocol.Pool __Creator;
    private lansaren.tradingserver.protocol.external.BroadStreamingResultCode _Result;
	/**
	 * Each list is a backing array with an initial capacity of 16 plus a count. Only slots below
	 * the count belong to the message, and slots above it may still hold reusable elements.
	 */
	private DealChangeMessage[] _DealChangesData = new lansaren.tradingserver.protocol.external.DealChangeMessage[16];
	private int _DealChangesCount;

	private DealMessage[] _DealsData = new lansaren.tradingserver.protocol.external.DealMessage[16];
	private int _DealsCount;

	private OrderChangeMessage[] _OrderChangesData = new lansaren.tradingserver.protocol.external.OrderChangeMessage[16];
	private int _OrderChangesCount;

	private OrderMessage[] _OrdersData = new lansaren.tradingserver.protocol.external.OrderMessage[16];
	private int _OrdersCount;

	private AccountTransactionMessage[] _AccountTransactionsData = new lansaren.tradingserver.protocol.external.AccountTransactionMessage[16];
	private int _AccountTransactionsCount;

	private L1SnapshotMessage[] _PriceDataData = new lansaren.tradingserver.protocol.external.L1SnapshotMessage[16];
	private int _PriceDataCount;


	/**
	 * XOR-combines the presence word, the result number and each element's hash, so the value does
	 * not depend on element order or on which list an element sits in, and two equal elements
	 * cancel each other out. Slots below each count are read directly here, so each must already
	 * hold an element.
	 */
	public int hashCode () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		int hash = 0;
		// Folds the 64-bit mask into 32 bits by XORing its high and low halves.
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasResult())
			hash ^= Integer.hashCode(_Result.getNumber());
		for (int __i0 = 0; __i0 < _DealChangesCount; __i0++)
			hash ^= _DealChangesData[__i0].hashCode();
		for (int __i0 = 0; __i0 < _DealsCount; __i0++)
			hash ^= _DealsData[__i0].hashCode();
		for (int __i0 = 0; __i0 < _OrderChangesCount; __i0++)
			hash ^= _OrderChangesData[__i0].hashCode();
		for (int __i0 = 0; __i0 < _OrdersCount; __i0++)
			hash ^= _OrdersData[__i0].hashCode();
		for (int __i0 = 0; __i0 < _AccountTransactionsCount; __i0++)
			hash ^= _AccountTransactionsData[__i0].hashCode();
		for (int __i0 = 0; __i0 < _PriceDataCount; __i0++)
			hash ^= _PriceDataData[__i0].hashCode();
		return hash;
	}

	/**
	 * Any BroadStreamingUpdateMessage, including a subclass, is passed to the typed overload;
	 * every other object compares unequal.
	 */
	public boolean equals (Object that) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (that != null && that instanceof BroadStreamingUpdateMessage)
			return equals((BroadStreamingUpdateMessage)that);
		return false;
	}

	/**
	 * Compares the presence words first, then the Result constants by reference, then each list by
	 * count and element-wise equals in field order. Elements are fetched through the getters,
	 * which can fill null slots in either message as a side effect.
	 */
	public boolean equals (BroadStreamingUpdateMessage that) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (that == null)
			return false;
		if (this == that)
			return true;
		if (__BitMask0 != that.__BitMask0)
			return false;
		else if (hasResult() && getResult() != that.getResult())
			return false;
		if (_DealChangesCount != that._DealChangesCount)
			return false;
		for (int __i0 = 0; __i0 < _DealChangesCount; __i0++) {
			if (!getDealChanges(__i0).equals(that.getDealChanges(__i0)))
				return false;
		}
		if (_DealsCount != that._DealsCount)
			return false;
		for (int __i0 = 0; __i0 < _DealsCount; __i0++) {
			if (!getDeals(__i0).equals(that.getDeals(__i0)))
				return false;
		}
		if (_OrderChangesCount != that._OrderChangesCount)
			return false;
		for (int __i0 = 0; __i0 < _OrderChangesCount; __i0++) {
			if (!getOrderChanges(__i0).equals(that.getOrderChanges(__i0)))
				return false;
		}
		if (_OrdersCount != that._OrdersCount)
			return false;
		for (int __i0 = 0; __i0 < _OrdersCount; __i0++) {
			if (!getOrders(__i0).equals(that.getOrders(__i0)))
				return false;
		}
		if (_AccountTransactionsCount != that._AccountTransactionsCount)
			return false;
		for (int __i0 = 0; __i0 < _AccountTransactionsCount; __i0++) {
			if (!getAccountTransactions(__i0).equals(that.getAccountTransactions(__i0)))
				return false;
		}
		if (_PriceDataCount != that._PriceDataCount)
			return false;
		for (int __i0 = 0; __i0 < _PriceDataCount; __i0++) {
			if (!getPriceData(__i0).equals(that.getPriceData(__i0)))
				return false;
		}
		return true;
	}

	/**
	 * Copies into an existing target: Result or its absence first, then for each list the count
	 * followed by each element through the element's own copyTo. The target's getter creates any
	 * missing target element from the target's own pool.
	 */
	public void copyTo (BroadStreamingUpdateMessage that) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (this == that)
			return;
		if (hasResult())
			that.setResult(getResult());
		else
			that.clearResult();
		// Setting the target's count first sizes its array so the target getters below stay in
		// bounds; target elements beyond the new count are left as they were.
		that.setDealChangesCount(getDealChangesCount());
		for (int __i0 = 0; __i0 < getDealChangesCount(); __i0++) {
				getDealChanges(__i0).copyTo(that.getDealChanges(__i0));
		}
		that.setDealsCount(getDealsCount());
		for (int __i0 = 0; __i0 < getDealsCount(); __i0++) {
				getDeals(__i0).copyTo(that.getDeals(__i0));
		}
		that.setOrderChangesCount(getOrderChangesCount());
		for (int __i0 = 0; __i0 < getOrderChangesCount(); __i0++) {
				getOrderChanges(__i0).copyTo(that.getOrderChanges(__i0));
		}
		that.setOrdersCount(getOrdersCount());
		for (int __i0 = 0; __i0 < getOrdersCount(); __i0++) {
				getOrders(__i0).copyTo(that.getOrders(__i0));
		}
		that.setAccountTransactionsCount(getAccountTransactionsCount());
		for (int __i0 = 0; __i0 < getAccountTransactionsCount(); __i0++) {
				getAccountTransactions(__i0).copyTo(that.getAccountTransactions(__i0));
		}
		that.setPriceDataCount(getPriceDataCount());
		for (int __i0 = 0; __i0 < getPriceDataCount(); __i0++) {
				getPriceData(__i0).copyTo(that.getPriceData(__i0));
		}
	}

	/**
	 * A message is complete when Result is present and every element below each count exists and
	 * is itself complete; empty lists always pass.
	 */
	public boolean isInitialized () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if ((__BitMask0 & 0x0000000000000001L) != 0x0000000000000001L)
			return false;
		for (int __i0 = 0; __i0< _DealChangesCount; __i0++) {
				if (_DealChangesData[__i0] == null || !_DealChangesData[__i0].isInitialized())
					return false;
		}
		for (int __i0 = 0; __i0< _DealsCount; __i0++) {
				if (_DealsData[__i0] == null || !_DealsData[__i0].isInitialized())
					return false;
		}
		for (int __i0 = 0; __i0< _OrderChangesCount; __i0++) {
				if (_OrderChangesData[__i0] == null || !_OrderChangesData[__i0].isInitialized())
					return false;
		}
		for (int __i0 = 0; __i0< _OrdersCount; __i0++) {
				if (_OrdersData[__i0] == null || !_OrdersData[__i0].isInitialized())
					return false;
		}
		for (int __i0 = 0; __i0< _AccountTransactionsCount; __i0++) {
				if (_AccountTransactionsData[__i0] == null || !_AccountTransactionsData[__i0].isInitialized())
					return false;
		}
		for (int __i0 = 0; __i0< _PriceDataCount; __i0++) {
				if (_PriceDataData[__i0] == null || !_PriceDataData[__i0].isInitialized())
					return false;
		}
		return true;
	}

	/**
	 * Returns the path to the first missing field, checked in the same order as isInitialized, or
	 * null when nothing is missing. For example, if Result is set but element 2 of Deals lacks one
	 * of its own fields, the result is "Deals[2]->" followed by the name that element reports. A
	 * null slot yields just "Deals[2]".
	 */
	public String notInitializedField () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (!hasResult())
			return "Result";

		for (int __i0 = 0; __i0 < _DealChangesCount; ++__i0) {
			if (_DealChangesData[__i0] == null)
				return "DealChanges[" + __i0 + "]";
			String __f0 = _DealChangesData[__i0].notInitializedField();
			if (__f0 != null)
				return "DealChanges[" + __i0 + "]->" + __f0;
		}
		for (int __i0 = 0; __i0 < _DealsCount; ++__i0) {
			if (_DealsData[__i0] == null)
				return "Deals[" + __i0 + "]";
			String __f0 = _DealsData[__i0].notInitializedField();
			if (__f0 != null)
				return "Deals[" + __i0 + "]->" + __f0;
		}
		for (int __i0 = 0; __i0 < _OrderChangesCount; ++__i0) {
			if (_OrderChangesData[__i0] == null)
				return "OrderChanges[" + __i0 + "]";
			String __f0 = _OrderChangesData[__i0].notInitializedField();
			if (__f0 != null)
				return "OrderChanges[" + __i0 + "]->" + __f0;
		}
		for (int __i0 = 0; __i0 < _OrdersCount; ++__i0) {
			if (_OrdersData[__i0] == null)
				return "Orders[" + __i0 + "]";
			String __f0 = _OrdersData[__i0].notInitializedField();
			if (__f0 != null)
				return "Orders[" + __i0 + "]->" + __f0;
		}
		for (int __i0 = 0; __i0 < _AccountTransactionsCount; ++__i0) {
			if (_AccountTransactionsData[__i0] == null)
				return "AccountTransactions[" + __i0 + "]";
			String __f0 = _AccountTransactionsData[__i0].notInitializedField();
			if (__f0 != null)
				return "AccountTransactions[" + __i0 + "]->" + __f0;
		}
		for (int __i0 = 0; __i0 < _PriceDataCount; ++__i0) {
			if (_PriceDataData[__i0] == null)
				return "PriceData[" + __i0 + "]";
			String __f0 = _PriceDataData[__i0].notInitializedField();
			if (__f0 != null)
				return "PriceData[" + __i0 + "]->" + __f0;
		}

		return null;
	}

	/**
	 * Resets presence and all six counts but keeps every element object in its array for reuse.
	 * Unlike most methods it has no use-after-free assertion.
	 */
	public void clear () {
		__BitMask0 = 0;
		clearDealChanges();
		clearDeals();
		clearOrderChanges();
		clearOrders();
		clearAccountTransactions();
		clearPriceData();
	}

	/**
	 * Walks each whole array rather than only the counted part, so spare elements above the count
	 * are returned too. Each non-null element is checked back into the pool when there is one, and
	 * its slot is nulled so this message keeps no reference to an object the pool may hand out
	 * again.
	 */
	public void destroy () {
		for (int i = 0; i < _DealChangesData.length; i++) {
			if (_DealChangesData[i] != null) {
				if (__Creator != null)
					__Creator.checkInDealChangeMessage(_DealChangesData[i]);
				_DealChangesData[i] = null;
			}
		}
		for (int i = 0; i < _DealsData.length; i++) {
			if (_DealsData[i] != null) {
				if (__Creator != null)
					__Creator.checkInDealMessage(_DealsData[i]);
				_DealsData[i] = null;
			}
		}
		for (int i = 0; i < _OrderChangesData.length; i++) {
			if (_OrderChangesData[i] != null) {
				if (__Creator != null)
					__Creator.checkInOrderChangeMessage(_OrderChangesData[i]);
				_OrderChangesData[i] = null;
			}
		}
		for (int i = 0; i < _OrdersData.length; i++) {
			if (_OrdersData[i] != null) {
				if (__Creator != null)
					__Creator.checkInOrderMessage(_OrdersData[i]);
				_OrdersData[i] = null;
			}
		}
		for (int i = 0; i < _AccountTransactionsData.length; i++) {
			if (_AccountTransactionsData[i] != null) {
				if (__Creator != null)
					__Creator.checkInAccountTransactionMessage(_AccountTransactionsData[i]);
				_AccountTransactionsData[i] = null;
			}
		}
		for (int i = 0; i < _PriceDataData.length; i++) {
			if (_PriceDataData[i] != null) {
				if (__Creator != null)
					__Creator.checkInL1SnapshotMessage(_PriceDataData[i]);
				_PriceDataData[i] = null;
			}
		}
	}

	/**
	 * Adds up the byte length writeTo will produce. When the message is incomplete it first throws
	 * with the path from notInitializedField. Every field counts as its tag bytes plus its
	 * payload, and list elements also add a length prefix ahead of their own encoded size.
	 */
	@Override
	public int computeEncodedSize () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());
		int size = 0;
		// One byte for tag 8, then the UInt32 size of the result number. Result is always counted
		// because isInitialized has just required it.
		size += 1;
		size += ProtocolWriter.computeUInt32Size(_Result.getNumber());
		for (int __i0 = 0; __i0 < _DealChangesCount; ++__i0) {
			size += 1;
			int elementSize = _DealChangesData[__i0].computeEncodedSize();
			// Mirrors writeDelimitedTo on the element, which writes the element's size and then
			// its body; an element of 10 bytes adds 1 tag byte, computeUInt32Size(10) prefix
			// bytes, and 10.
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		for (int __i0 = 0; __i0 < _DealsCount; ++__i0) {
			size += 1;
			int elementSize = _DealsData[__i0].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		for (int __i0 = 0; __i0 < _OrderChangesCount; ++__i0) {
			size += 1;
			int elementSize = _OrderChangesData[__i0].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		for (int __i0 = 0; __i0 < _OrdersCount; ++__i0) {
			size += 1;
			int elementSize = _OrdersData[__i0].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		for (int __i0 = 0; __i0 < _AccountTransactionsCount; ++__i0) {
			size += 1;
			int elementSize = _AccountTransactionsData[__i0].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		for (int __i0 = 0; __i0 < _PriceDataCount; ++__i0) {
			// Tag 130 is counted as two bytes while tags 8 to 122 count as one. This matches
			// UInt32 encoding in base-128 groups, where any value above 127 needs a second byte.
			size += 2;
			int elementSize = _PriceDataData[__i0].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(elementSize) + elementSize;
		}
		return size;
	}

	/**
	 * Reads one length-prefixed message. It returns false only when the very first byte reads as
	 * -1, taken as end of input, and returns true after a full read.
	 */
	public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");
		int firstByte = reader.readRawByte();
		if (firstByte == -1)
			return false;
		// The first byte is already consumed, so it is handed to readRawUInt32 to finish decoding
		// the length.
		int size = reader.readRawUInt32((byte)firstByte);
		// Caps the reader at size bytes for the body so readFrom stops at this message's end. The
		// earlier limit is restored afterwards, which lets nested elements push their own, smaller
		// limits inside this one.
		int oldByteLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldByteLimit);
		return true;
	}

	/**
	 * Reads tags until readTag returns 0 and fills fields by tag. Repeated entries are appended,
	 * so reading into a message that was not cleared adds to its existing lists, a second Result
	 * entry overwrites the first, and any tag not handled below throws IllegalStateException.
	 */
	public void readFrom (ProtocolReader reader) throws IOException {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");
		boolean done = false;
		while (!done) {
			int number = reader.readTag();
			switch (number) {
				case 0:
					done = true;
				break;
				case 8:
				{
					int value = reader.readUInt32();
					// valueOf yields null for a number the enumeration lacks, and that is turned
					// into an exception. The presence bit is set only after the value is accepted.
					this._Result = lansaren.tradingserver.protocol.external.BroadStreamingResultCode.valueOf(value);
					if (_Result == null) {
						throw new IllegalStateException("Enumeration 'BroadStreamingResultCode' does not have value " + value);
					}
					this.__BitMask0 |= 0x0000000000000001L;
				}
				break;
				case 90:
				{
					// Appends one element: the count grows by one, the getter supplies or reuses
					// the object in the new last slot, and that object reads its own
					// length-prefixed body.
					setDealChangesCount(getDealChangesCount() + 1);
					getDealChanges(_DealChangesCount - 1).readDelimitedFrom(reader);
				}
				break;
				case 98:
				{
					setDealsCount(getDealsCount() + 1);
					getDeals(_DealsCount - 1).readDelimitedFrom(reader);
				}
				break;
				case 106:
				{
					setOrderChangesCount(getOrderChangesCount() + 1);
					getOrderChanges(_OrderChangesCount - 1).readDelimitedFrom(reader);
				}
				break;
				case 114:
				{
					setOrdersCount(getOrdersCount() + 1);
					getOrders(_OrdersCount - 1).readDelimitedFrom(reader);
				}
				break;
				case 122:
				{
					setAccountTransactionsCount(getAccountTransactionsCount() + 1);
					getAccountTransactions(_AccountTransactionsCount - 1).readDelimitedFrom(reader);
				}
				break;
				case 130:
				{
					// Tag 130 is the two-byte tag that computeEncodedSize counts with size += 2.
					setPriceDataCount(getPriceDataCount() + 1);
					getPriceData(_PriceDataCount - 1).readDelimitedFrom(reader);
				}
				break;
				default:
					throw new IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}

	/**
	 * Writes the length-prefixed message, then flushes the writer.
	 */
	@Override
	public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		writeDelimitedTo(writer);
		writer.flush();
	}

	/**
	 * The size is computed before anything is written, so an incomplete message throws from
	 * computeEncodedSize without leaving a partial prefix in the writer.
	 */
	@Override
	public void writeDelimitedTo (ProtocolWriter writer) throws IOException {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");
		int size = computeEncodedSize();
		writer.writeUInt32(size);
		writeTo(writer);
	}

	/**
	 * Writes each field as its tag followed by its payload, in the order and with the tags that
	 * readFrom accepts and computeEncodedSize counts. It runs no completeness check of its own, so
	 * a direct call needs Result set and every counted slot filled.
	 */
	@Override
	public void writeTo (ProtocolWriter writer) throws IOException {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");
		// Result is written unconditionally because a complete message must have it.
		writer.writeUInt32(8);
		writer.writeUInt32(_Result.getNumber());
		for (int __i0 = 0; __i0 < _DealChangesCount; ++__i0) {
			writer.writeUInt32(90);
			_DealChangesData[__i0].writeDelimitedTo(writer);
		}
		for (int __i0 = 0; __i0 < _DealsCount; ++__i0) {
			writer.writeUInt32(98);
			_DealsData[__i0].writeDelimitedTo(writer);
		}
		for (int __i0 = 0; __i0 < _OrderChangesCount; ++__i0) {
			writer.writeUInt32(106);
			_OrderChangesData[__i0].writeDelimitedTo(writer);
		}
		for (int __i0 = 0; __i0 < _OrdersCount; ++__i0) {
			writer.writeUInt32(114);
			_OrdersData[__i0].writeDelimitedTo(writer);
		}
		for (int __i0 = 0; __i0 < _AccountTransactionsCount; ++__i0) {
			writer.writeUInt32(122);
			_AccountTransactionsData[__i0].writeDelimitedTo(writer);
		}
		for (int __i0 = 0; __i0 < _PriceDataCount; ++__i0) {
			writer.writeUInt32(130);
			_PriceDataData[__i0].writeDelimitedTo(writer);
		}
	}

	/**
	 * Produces text such as { Result = X Deals = [ "..." "..." ] }, leaving out an absent Result
	 * and empty lists. A null slot below a count prints as NULL with no space before it.
	 */
	public String toString () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasResult()) {
			builder.append(" Result = ");
			builder.append(_Result);
		}
		if (_DealChangesCount > 0) {
			builder.append(" DealChanges = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _DealChangesCount; ++__i0) {
				if (_DealChangesData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_DealChangesData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_DealsCount > 0) {
			builder.append(" Deals = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _DealsCount; ++__i0) {
				if (_DealsData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_DealsData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_OrderChangesCount > 0) {
			builder.append(" OrderChanges = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _OrderChangesCount; ++__i0) {
				if (_OrderChangesData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_OrderChangesData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_OrdersCount > 0) {
			builder.append(" Orders = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _OrdersCount; ++__i0) {
				if (_OrdersData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_OrdersData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_AccountTransactionsCount > 0) {
			builder.append(" AccountTransactions = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _AccountTransactionsCount; ++__i0) {
				if (_AccountTransactionsData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_AccountTransactionsData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_PriceDataCount > 0) {
			builder.append(" PriceData = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _PriceDataCount; ++__i0) {
				if (_PriceDataData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_PriceDataData[__i0].toString());
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		builder.append(" }");
		return builder.toString();
	}

	/**
	 * The new instance comes from the same pool as this one when pooled, so it belongs back in
	 * that pool. copyTo then fills it field by field, giving the copy its own element objects.
	 */
	public BroadStreamingUpdateMessage duplicate () {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		BroadStreamingUpdateMessage copy = this.__Creator != null ? this.__Creator.checkOutBroadStreamingUpdateMessage() : new BroadStreamingUpdateMessage();
		copyTo(copy);
		return copy;
	}

	/**
	 * Writes the same layout as toString into a log entry, but passes each element object to the
	 * entry instead of building the element's string first.
	 */
	@Override
	public void appendTo (org.gflogger.GFLogEntry builder) {
		assert __Creator == null || this._slot  >= 0 : "Use After Free";
		builder.append("{");
		if (hasResult()) {
			builder.append(" Result = ");
			builder.append(_Result);
		}
		if (_DealChangesCount > 0) {
			builder.append(" DealChanges = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _DealChangesCount; ++__i0) {
				if (_DealChangesData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_DealChangesData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_DealsCount > 0) {
			builder.append(" Deals = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _DealsCount; ++__i0) {
				if (_DealsData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_DealsData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_OrderChangesCount > 0) {
			builder.append(" OrderChanges = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _OrderChangesCount; ++__i0) {
				if (_OrderChangesData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_OrderChangesData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_OrdersCount > 0) {
			builder.append(" Orders = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _OrdersCount; ++__i0) {
				if (_OrdersData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_OrdersData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_AccountTransactionsCount > 0) {
			builder.append(" AccountTransactions = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _AccountTransactionsCount; ++__i0) {
				if (_AccountTransactionsData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_AccountTransactionsData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		if (_PriceDataCount > 0) {
			builder.append(" PriceData = ");
			builder.append("[");
			for (int __i0 = 0; __i0 < _PriceDataCount; ++__i0) {
				if (_PriceDataData[__i0] != null) {
					builder.append(" ");
					builder.append("\"");
					builder.append(_PriceDataData[__i0]);
					builder.append("\"");
				}
				else builder.append("NULL");
			}
			builder.append(" ]");
		}
		builder.append(" }");
	}
}
