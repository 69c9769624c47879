/*
 * Holds one trading order as a mutable set of mostly nullable fields, where null marks an absent
 * value, and converts it to and from the OrderMessage protocol type. fromMessage fills the fields
 * from a message, using each presence check to choose between the value and null. toMessage writes
 * them back, setting present values and clearing absent ones on a destination message that may
 * already hold data. Three nested enums carry numeric codes with array lookup tables used to
 * decode message enums, and private switch helpers map those enums and OrderSide to protocol codes
 * when encoding. clear resets an instance to the CREATED state, copyTo duplicates fields into
 * another instance, and subclasses supply copy.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.OrderSideCode;
import lansaren.tradingserver.protocol.common.OrderStatusCode;
import lansaren.tradingserver.protocol.common.OrderTypeCode;
import lansaren.tradingserver.protocol.common.TimeInForceCode;
import lansaren.tradingserver.protocol.external.OrderMessage;

import java.util.Objects;
import java.util.UUID;

public abstract class Order
{
    /**
     * Boxed types such as UUID, Long and Boolean use null for "not set"; toMessage turns a null
     * into a cleared message field rather than a zero or false value.
     */
    protected UUID                  quoteId;
    protected UUID                  userId;
    protected UUID                  accountId;
    protected UUID                  dealId;
    protected UUID                  orderId;
    /**
     * Text fields are declared as CharSequence, so they hold whatever sequence was assigned;
     * copyTo stores toString() results, so a copy always holds Strings.
     */
    protected CharSequence          externalAccountId;
    protected CharSequence          security;
    /**
     * Three states: null means unknown and clears the message field in toMessage, while true and
     * false are written as they are.
     */
    protected Boolean               isDealerMode;
    protected OrderType             orderType;
    protected OrderSide             orderSide;
    protected TimeInForce           timeInForce;
    protected Long                  quantity;
    protected Long                  executionPrice;
    protected Long closeDealConversionPrice;
    protected Long dealSequenceNumber;
    protected Long dealOpenQuantityInAbc;
    protected Long dealGoodTillDate;
    /**
     * Primitive, unlike most fields here, so it can never be absent: clear resets it to 0 and
     * toMessage always writes it.
     */
    protected long                  sequenceNumber;
    protected Long                  expirationTime;
    protected Long                  submissionTime;
    protected Long                  terminationTime;
    protected Long                  receiptDate;
    protected CharSequence          submissionReason;
    protected CharSequence          rejectionReason;
    protected UUID                  dealerId;
    protected CharSequence          clientOrderId;
    /**
     * Primitive, so it is false after clear and is always written by toMessage with no clear
     * branch.
     */
    protected boolean               isOpenDeal;
    /**
     * Not nulled by clear but reset to CREATED; it is null only on a new instance before clear or
     * fromMessage has run.
     */
    protected OrderStatus           orderStatus;
    protected Long                  closedDealPnl;
    protected Long                  closedDealRolloverCommission;
    protected Long                  closedDealTradingCommission;
    protected Long                  terminationSequenceNumber;

    /**
     * Status codes start at 1, so slot 0 of the lookup table is never filled; when encoded, FILLED
     * goes out as the protocol code EXECUTED.
     */
    public enum OrderStatus
    {
        CREATED(1),
        SUBMITTED(2),
        FILLED(3),
        CANCELED(4),
        REJECTED(5),
        EXPIRED(6);

        private final int code;

        OrderStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Lookup table indexed directly by code; for codes 1 to 6 the array gets length 7, and
         * index 0 stays null.
         */
        private static final OrderStatus[] indexes;
        static {
            // The first pass finds the largest code to size the table; starting at -1 makes an
            // enum with no constants produce an empty array.
            int maxCode = -1;
            for (final OrderStatus value : values()) {
                maxCode = Math.max(maxCode, value.code);
            }
            indexes = new OrderStatus[maxCode + 1];

            // The second pass files each constant under its code; a repeated code throws during
            // static initialization, so the enum class fails to load instead of silently dropping
            // a constant.
            for (final OrderStatus value : values()) {
                if (indexes[value.code] != null)
                    throw new IllegalStateException("Duplicate code.");
                indexes[value.code] = value;
            }
        }

        /**
         * Decodes a numeric code in constant time: fromCode(6) returns EXPIRED, fromCode(7) or any
         * negative value throws IndexOutOfBoundsException, and fromCode(0) passes the range check
         * but returns null because slot 0 holds no constant.
         */
        public static OrderStatus fromCode(final int c) {

            if (c < 0 || c >= indexes.length)
                throw new IndexOutOfBoundsException("There is no enum value associated with given code.");

            return indexes[c];
        }
    }

    public UUID getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(UUID quoteId) {
        this.quoteId = quoteId;
    }

    public Boolean getIsDealerMode() {
        return isDealerMode;
    }

    public void setIsDealerMode(Boolean dealerMode) {
        isDealerMode = dealerMode;
    }

    /**
     * Same code-table scheme as OrderStatus: codes 1 to 4 give a table of length 5, so fromCode(4)
     * is BRACKET and fromCode(5) throws.
     */
    public enum OrderType
    {
        MARKET(1),
        LIMIT(2),
        STOP(3),
        BRACKET(4);

        private final int code;

        OrderType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        private static final OrderType[] indexes;
        static {
            int maxCode = -1;
            for (final OrderType value : values()) {
                maxCode = Math.max(maxCode, value.code);
            }
            indexes = new OrderType[maxCode + 1];

            for (final OrderType value : values()) {
                if (indexes[value.code] != null)
                    throw new IllegalStateException("Duplicate code.");
                indexes[value.code] = value;
            }
        }

        public static OrderType fromCode(final int c) {

            if (c < 0 || c >= indexes.length)
                throw new IndexOutOfBoundsException("There is no enum value associated with given code.");

            return indexes[c];
        }
    }

    /**
     * Same scheme with codes 1 and 2, so the table has length 3; fromCode(0) yields null, which is
     * how a zero time-in-force number from a message becomes a null field.
     */
    public enum TimeInForce
    {
        IOC(1),
        GTD(2);

        private final int code;

        TimeInForce(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        private static final TimeInForce[] indexes;
        static {
            int maxCode = -1;
            for (final TimeInForce value : values()) {
                maxCode = Math.max(maxCode, value.code);
            }
            indexes = new TimeInForce[maxCode + 1];

            for (final TimeInForce value : values()) {
                if (indexes[value.code] != null)
                    throw new IllegalStateException("Duplicate code.");
                indexes[value.code] = value;
            }
        }

        public static TimeInForce fromCode(final int c) {

            if (c < 0 || c >= indexes.length)
                throw new IndexOutOfBoundsException("There is no enum value associated with given code.");

            return indexes[c];
        }
    }

    /**
     * Fields keep Java defaults here: references are null, sequenceNumber is 0 and isOpenDeal is
     * false, and orderStatus stays null until clear or fromMessage sets it.
     */
    protected Order()
    {
    }

    public Long getCloseDealConversionPrice() {
        return closeDealConversionPrice;
    }

    public Long getDealSequenceNumber() {
        return dealSequenceNumber;
    }

    public Long getDealOpenQuantityInAbc() {
        return dealOpenQuantityInAbc;
    }

    public Long getDealGoodTillDate() {
        return dealGoodTillDate;
    }

    public Long getClosedDealPnl() {
        return closedDealPnl;
    }

    public Long getClosedDealRolloverCommission() {
        return closedDealRolloverCommission;
    }

    public Long getClosedDealTradingCommission() {
        return closedDealTradingCommission;
    }

    public CharSequence getExternalAccountId() {
        return externalAccountId;
    }

    public UUID getUserId() {
        return userId;
    }

    public UUID getAccountId() {
        return accountId;
    }

    public UUID getDealId() {
        return dealId;
    }

    public UUID getOrderId() {
        return orderId;
    }

    public CharSequence getSecurity() {
        return security;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public OrderSide getOrderSide() {
        return orderSide;
    }

    //Nullable
    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    public Long getQuantity() {
        return quantity;
    }

    //Nullable
    public Long getExecutionPrice() {
        return executionPrice;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    //Nullable
    public Long getExpirationTime() {
        return expirationTime;
    }

    public Long getSubmissionTime() {
        return submissionTime;
    }

    //Nullable
    public Long getTerminationTime() {
        return terminationTime;
    }

    //Nullable
    public Long getReceiptDate() {
        return receiptDate;
    }

    //Nullable
    public CharSequence getSubmissionReason() {
        return submissionReason;
    }

    //Nullable
    public CharSequence getRejectionReason() {
        return rejectionReason;
    }

    //Nullable
    public UUID getDealerId() {
        return dealerId;
    }

    //Nullable
    public CharSequence getClientOrderId() {
        return clientOrderId;
    }

    //Not nullable
    public boolean isOpenDeal() {
        // Backed by a primitive, so it returns false when the value was never set.
        return isOpenDeal;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }


    public void setExternalAccountId(CharSequence externalAccountId) {
        this.externalAccountId = externalAccountId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    protected void setOrderId(UUID orderId) {
        this.orderId = orderId;
    }

    public void setAccountId(UUID accountId) {
        this.accountId = accountId;
    }

    protected void setDealId(UUID dealId) {
        this.dealId = dealId;
    }

    public void setSecurity(CharSequence security) {
        this.security = security;
    }

    protected void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setOrderSide(OrderSide orderSide) {
        this.orderSide = orderSide;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    /**
     * Takes a primitive long, so this setter always stores a non-null price; the field goes back
     * to null only through clear or fromMessage.
     */
    public void setExecutionPrice(long executionPrice) {
        this.executionPrice = executionPrice;
    }

    protected void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    protected void setSubmissionTime(Long submissionTime) {
        this.submissionTime = submissionTime;
    }

    protected void setTerminationTime(Long terminationTime) {
        this.terminationTime = terminationTime;
    }

    public void setReceiptDate(Long receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setSubmissionReason(CharSequence submissionReason) {
        this.submissionReason = submissionReason;
    }

    protected void setRejectionReason(CharSequence rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setDealerId(UUID dealerId) {
        this.dealerId = dealerId;
    }

    public void setClientOrderId(CharSequence clientOrderId) {
        this.clientOrderId = clientOrderId;
    }

    public Long getTerminationSequenceNumber() {
        return terminationSequenceNumber;
    }

    protected void setOpenDeal(boolean openDeal) {
        isOpenDeal = openDeal;
    }

    protected void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Nulls each reference field it lists, but puts orderStatus back to CREATED and the primitives
     * sequenceNumber and isOpenDeal to 0 and false, so a cleared order still encodes a status of
     * CREATED in toMessage.
     */
    protected void clear()
    {
        quoteId                 =   null;
        userId                  =   null;
        dealId                  =   null;
        accountId               =   null;
        orderId                 =   null;
        security                =   null;
        orderStatus             =   OrderStatus.CREATED;
        externalAccountId       =   null;
        isDealerMode            =   null;
        receiptDate             =   null;
        closedDealPnl           =   null;
        closedDealRolloverCommission = null;
        closedDealTradingCommission  = null;
        closeDealConversionPrice     = null;
        dealSequenceNumber      =   null;
        dealOpenQuantityInAbc   =   null;
        dealGoodTillDate        =   null;
        orderSide               =   null;
        timeInForce             =   null;
        quantity                =   null;
        executionPrice          =   null;
        sequenceNumber          =   0L;
        expirationTime          =   null;
        submissionTime          =   null;
        terminationTime         =   null;
        submissionReason        =   null;
        rejectionReason         =   null;
        dealerId                =   null;
        clientOrderId           =   null;
        isOpenDeal              =   false;
        terminationSequenceNumber = null;
    }

    /**
     * Overwrites dest field by field. UUIDs are rebuilt from their two 64-bit halves,
     * CharSequences become Strings via toString, and boxed numbers, Booleans and enum constants
     * are assigned as they are; a null source field always gives a null in dest. dest may be any
     * Order subclass, and only fields declared in this class are copied.
     */
    public void copyTo(Order dest)
    {
        dest.dealId = dealId == null ? null : new UUID(dealId.getMostSignificantBits(), dealId.getLeastSignificantBits());
        dest.userId = userId == null ? null : new UUID(userId.getMostSignificantBits(), userId.getLeastSignificantBits());
        dest.accountId = accountId == null ? null : new UUID(accountId.getMostSignificantBits(), accountId.getLeastSignificantBits());
        dest.orderId = orderId == null ? null : new UUID(orderId.getMostSignificantBits(), orderId.getLeastSignificantBits());
        dest.security = security != null ? security.toString() : null;
        dest.orderStatus = orderStatus;
        dest.orderType = orderType;
        dest.orderSide = orderSide;
        dest.timeInForce = timeInForce;
        dest.quantity = quantity;
        dest.executionPrice = executionPrice;
        dest.sequenceNumber = sequenceNumber;
        dest.expirationTime = expirationTime;
        dest.submissionTime = submissionTime;
        dest.terminationTime = terminationTime;
        dest.submissionReason = submissionReason != null ? submissionReason.toString() : null;
        dest.rejectionReason = rejectionReason != null ? rejectionReason.toString() : null;
        dest.dealerId = dealerId == null ? null : new UUID(dealerId.getMostSignificantBits(), dealerId.getLeastSignificantBits());
        dest.clientOrderId = clientOrderId != null ? clientOrderId.toString() : null;
        dest.externalAccountId = externalAccountId != null ? externalAccountId.toString() : null;
        dest.closedDealPnl = closedDealPnl;
        dest.closedDealRolloverCommission = closedDealRolloverCommission;
        dest.closedDealTradingCommission = closedDealTradingCommission;
        dest.closeDealConversionPrice = closeDealConversionPrice;
        dest.dealSequenceNumber = dealSequenceNumber;
        dest.dealOpenQuantityInAbc = dealOpenQuantityInAbc;
        dest.dealGoodTillDate = dealGoodTillDate;
        dest.isOpenDeal = isOpenDeal;
        dest.terminationSequenceNumber = terminationSequenceNumber;
        dest.isDealerMode = isDealerMode;
        dest.receiptDate = receiptDate;
        dest.quoteId = quoteId;
    }

    /**
     * Each subclass returns a new instance of its own type; copyTo is available to fill in the
     * fields declared here.
     */
    public abstract Order copy();

    /**
     * Accepts any Order subclass, and a null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Order))
            return false;

        final Order order = (Order)obj;

        // Nullable fields are compared with Objects.equals, so two nulls count as equal; the
        // primitives sequenceNumber and isOpenDeal are compared with ==.
        return  Objects.equals(dealId, order.dealId) &&
                Objects.equals(userId, order.userId) &&
                Objects.equals(accountId, order.accountId) &&
                Objects.equals(orderId, order.orderId) &&
                Objects.equals(orderStatus, order.orderStatus) &&
                Objects.equals(orderType, order.orderType) &&
                Objects.equals(orderSide, order.orderSide) &&
                Objects.equals(timeInForce, order.timeInForce) &&
                Objects.equals(quantity, order.quantity) &&
                Objects.equals(executionPrice, order.executionPrice) &&
                sequenceNumber == order.sequenceNumber &&
                Objects.equals(expirationTime, order.expirationTime) &&
                Objects.equals(submissionTime, order.submissionTime) &&
                Objects.equals(terminationTime, order.terminationTime) &&
                Objects.equals(submissionReason, order.submissionReason) &&
                Objects.equals(rejectionReason, order.rejectionReason) &&
                Objects.equals(dealerId, order.dealerId) &&
                Objects.equals(clientOrderId, order.clientOrderId) &&
                Objects.equals(externalAccountId, order.externalAccountId) &&
                Objects.equals(closedDealPnl, order.closedDealPnl) &&
                Objects.equals(closedDealRolloverCommission, order.closedDealRolloverCommission) &&
                Objects.equals(closedDealTradingCommission, order.closedDealTradingCommission) &&
                Objects.equals(closeDealConversionPrice, order.closeDealConversionPrice) &&
                Objects.equals(dealSequenceNumber, order.dealSequenceNumber) &&
                Objects.equals(dealOpenQuantityInAbc, order.dealOpenQuantityInAbc) &&
                Objects.equals(dealGoodTillDate, order.dealGoodTillDate) &&
                isOpenDeal == order.isOpenDeal &&
                Objects.equals(terminationSequenceNumber, order.terminationSequenceNumber) &&
                isDealerMode == order.isDealerMode;
    }

    /**
     * A null message leaves every field as it was. Optional message fields go through their
     * has-check and become null when missing; the remaining fields are read as they are.
     */
    protected void fromMessage(OrderMessage message) {

        if (message == null)
            return;

        // Read without a presence check, so a message that lacks it still overwrites the previous
        // number.
        sequenceNumber = message.getSequenceNumber();

        // Each UUID field is converted from the message's UUID type by TypeConverter.
        orderId = TypeConverter.UUIDFromMessageToClassRef(message.getOrderId());

        userId = TypeConverter.UUIDFromMessageToClassRef(message.getUserId());

        dealId = TypeConverter.UUIDFromMessageToClassRef(message.getDealId());

        accountId = TypeConverter.UUIDFromMessageToClassRef(message.getAccountId());

        // Each ternary of this form maps a missing optional value to null, so an absent execution
        // price is stored as null, not as 0.
        executionPrice = message.hasExecutionPrice() ? message.getExecutionPrice() : null;

        terminationTime = message.hasTerminationTime() ? message.getTerminationTime() : null;

        receiptDate = message.hasReceiptTime() ? message.getReceiptTime() : null;

        rejectionReason = message.hasRejectionReason() ? message.getRejectionReason() : null;

        // Read without a presence check, unlike terminationTime above, and the value is boxed into
        // the Long field.
        submissionTime = message.getSubmissionTime();

        quantity = message.hasQuantity() ? message.getQuantity() : null;

        security = message.getSecurity();

        // Decodes via the protocol enum's number; number 0 yields a null timeInForce, and a number
        // above 2 throws IndexOutOfBoundsException out of fromMessage, leaving the fields set
        // before this line already updated.
        timeInForce = TimeInForce.fromCode(message.getTimeInForce().getNumber());

        // Numbers 1 to 6 decode to a status, 0 yields null, and a larger number throws
        // IndexOutOfBoundsException.
        orderStatus = OrderStatus.fromCode(message.getOrderStatus().getNumber());

        expirationTime = message.getExpirationTime();

        // Unlike timeInForce and orderStatus, the side is guarded by a presence check, so a
        // missing side stays null instead of being decoded.
        orderSide = message.hasOrderSide() ? OrderSide.fromCode(message.getOrderSide().getNumber()) : null;

        clientOrderId = message.hasClientOrderId() ? message.getClientOrderId() : null;

        // Primitive field, so it is read directly and has no null case.
        isOpenDeal = message.getIsOpenDeal();

        submissionReason = message.hasSubmissionReason() ? message.getSubmissionReason() : null;

        dealerId = TypeConverter.UUIDFromMessageToClassRef(message.getDealerId());

        externalAccountId = message.hasExternalAccountId() ? message.getExternalAccountId() : null;

        closedDealPnl = message.hasClosedDealPnl() ? message.getClosedDealPnl() : null;
        closedDealRolloverCommission = message.hasClosedDealRolloverCommission() ? message.getClosedDealRolloverCommission() : null;
        closedDealTradingCommission = message.hasClosedDealTradingCommission() ? message.getClosedDealTradingCommission() : null;
        closeDealConversionPrice = message.hasCloseDealConversionPrice() ? message.getCloseDealConversionPrice(): null;

        dealSequenceNumber = message.hasDealSequenceNumber() ? message.getDealSequenceNumber() : null;
        dealOpenQuantityInAbc = message.hasDealOpenQuantityInAbc() ? message.getDealOpenQuantityInAbc() : null;
        dealGoodTillDate = message.hasDealGoodTillDate() ? message.getDealGoodTillDate() : null;

        terminationSequenceNumber = message.hasTerminationSequenceNumber() ? message.getTerminationSequenceNumber(): null;

        // Kept as a Boolean, so a message without the flag gives null rather than false.
        isDealerMode = message.hasIsDealerMode() ? message.getIsDealerMode() : null;
    }

    /**
     * For each nullable field the destination value is either set or explicitly cleared, so data
     * left in a reused destination from an earlier order does not carry over. Returns the same
     * destination object it was given.
     */
    protected OrderMessage toMessage(OrderMessage destination) {

        // The enum helpers below are only called on non-null values; null enums go to the clear
        // branch instead.
        if (this.getOrderSide() != null)
            destination.setOrderSide(convertOrderSideCode(this.getOrderSide()));
        else
            destination.clearOrderSide();

        if (this.getTimeInForce() != null)
            destination.setTimeInForce(convertTimeInForceCode(this.getTimeInForce()));
        else
            destination.clearTimeInForce();

        if (this.getOrderStatus() != null)
            destination.setOrderStatus(convertOrderStatusCode(this.getOrderStatus()));
        else
            destination.clearOrderStatus();

        // Primitive fields are written unconditionally.
        destination.setIsOpenDeal(this.isOpenDeal());

        destination.setSequenceNumber(this.getSequenceNumber());

        // The message's UUID object comes from useDealId and is filled with the two 64-bit halves
        // of the Java UUID.
        if (this.getDealId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useDealId();
            id.setLSB(this.getDealId().getLeastSignificantBits());
            id.setMSB(this.getDealId().getMostSignificantBits());
        }
        else
            destination.clearDealId();

        // Text fields are written by appending the characters to the MutableString that the
        // matching use method returns.
        if (this.getExternalAccountId() != null) {
            MutableString s = destination.useExternalAccountId();
            s.append(this.getExternalAccountId());
        }
        else
            destination.clearExternalAccountId();

        if (this.getOrderId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useOrderId();
            id.setLSB(this.getOrderId().getLeastSignificantBits());
            id.setMSB(this.getOrderId().getMostSignificantBits());
        }
        else
            destination.clearOrderId();

        if (this.getUserId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useUserId();
            id.setLSB(this.getUserId().getLeastSignificantBits());
            id.setMSB(this.getUserId().getMostSignificantBits());
        }
        else
            destination.clearUserId();

        if (this.getAccountId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useAccountId();
            id.setLSB(this.getAccountId().getLeastSignificantBits());
            id.setMSB(this.getAccountId().getMostSignificantBits());
        }
        else
            destination.clearAccountId();

        if (this.getDealerId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useDealerId();
            id.setLSB(this.getDealerId().getLeastSignificantBits());
            id.setMSB(this.getDealerId().getMostSignificantBits());
        }
        else
            destination.clearDealerId();

        if (this.getRejectionReason() != null) {
            MutableString s = destination.useRejectionReason();
            s.append(this.getRejectionReason());
        }
        else
            destination.clearRejectionReason();

        if (this.getSubmissionReason() != null) {
            MutableString s = destination.useSubmissionReason();
            s.append(this.getSubmissionReason());
        }
        else
            destination.clearSubmissionReason();

        if (this.getSecurity() != null) {
            MutableString s = destination.useSecurity();
            s.append(this.getSecurity());
        }
        else
            destination.clearSecurity();

        if (this.getClientOrderId() != null) {
            MutableString s = destination.useClientOrderId();
            s.append(this.getClientOrderId());
        }
        else
            destination.clearClientOrderId();

        if (this.getExpirationTime() != null)
            destination.setExpirationTime(this.getExpirationTime());
        else
            destination.clearExpirationTime();

        if (this.getTerminationTime() != null)
            destination.setTerminationTime(this.getTerminationTime());
        else
            destination.clearTerminationTime();

        if (this.getSubmissionTime() != null)
            destination.setSubmissionTime(this.getSubmissionTime());
        else
            destination.clearSubmissionTime();

        if (this.getQuantity() != null)
            destination.setQuantity(this.getQuantity());
        else
            destination.clearQuantity();

        if (this.getExecutionPrice() != null)
            destination.setExecutionPrice(this.getExecutionPrice());
        else
            destination.clearExecutionPrice();

        if (this.getClosedDealPnl() != null)
            destination.setClosedDealPnl(this.getClosedDealPnl());
        else
            destination.clearClosedDealPnl();

        if (this.getClosedDealRolloverCommission() != null)
            destination.setClosedDealRolloverCommission(this.getClosedDealRolloverCommission());
        else
            destination.clearClosedDealRolloverCommission();

        if (this.getClosedDealTradingCommission() != null)
            destination.setClosedDealTradingCommission(this.getClosedDealTradingCommission());
        else
            destination.clearClosedDealTradingCommission();

        if (this.getCloseDealConversionPrice() != null)
            destination.setCloseDealConversionPrice(this.getCloseDealConversionPrice());
        else
            destination.clearCloseDealConversionPrice();

        if (this.getDealSequenceNumber() != null)
            destination.setDealSequenceNumber(this.getDealSequenceNumber());
        else
            destination.clearDealSequenceNumber();

        if (this.getDealGoodTillDate() != null)
            destination.setDealGoodTillDate(this.getDealGoodTillDate());
        else
            destination.clearDealGoodTillDate();

        if (this.getDealOpenQuantityInAbc() != null)
            destination.setDealOpenQuantityInAbc(this.getDealOpenQuantityInAbc());
        else
            destination.clearDealOpenQuantityInAbc();

        // There is no null branch here: orderType must be set before toMessage, because
        // convertOrderType switches on it and a switch on a null enum throws NullPointerException.
        destination.setOrderType(convertOrderType(this.getOrderType()));

        // Reads the field directly rather than through a getter, with the same set-or-clear rule
        // as the other optional values.
        if (this.terminationSequenceNumber != null)
            destination.setTerminationSequenceNumber(terminationSequenceNumber);
        else
            destination.clearTerminationSequenceNumber();

        if (this.isDealerMode != null)
            destination.setIsDealerMode(this.isDealerMode);
        else
            destination.clearIsDealerMode();

        return destination;
    }

    /**
     * Maps each OrderType to its protocol code one to one; the default branch is reached only by a
     * constant added to OrderType without a case here.
     */
    private static OrderTypeCode convertOrderType(final OrderType type) {

        switch (type) {
            case BRACKET:
                return OrderTypeCode.BRACKET_ORDER;
            case LIMIT:
                return OrderTypeCode.LIMIT_ORDER;
            case MARKET:
                return OrderTypeCode.MARKET_ORDER;
            case STOP:
                return OrderTypeCode.STOP_ORDER;
            default:
                throw new IllegalArgumentException("Unexpected order type: " + type);
        }
    }

    /**
     * Only BUY and SELL are mapped; any other OrderSide constant reaches the default branch and
     * throws IllegalArgumentException.
     */
    private static OrderSideCode convertOrderSideCode(final OrderSide side) {

        switch (side) {
            case BUY:
                return OrderSideCode.BUY;
            case SELL:
                return OrderSideCode.SELL;
            default:
                throw new IllegalArgumentException("Unexpected order side: " + side);
        }
    }

    /**
     * Maps both time-in-force constants by name; a constant added later without a case throws
     * IllegalArgumentException.
     */
    private static TimeInForceCode convertTimeInForceCode(final TimeInForce tif) {
        switch (tif) {
            case GTD:
                return TimeInForceCode.GTD;
            case IOC:
                return TimeInForceCode.IOC;
            default:
                throw new IllegalArgumentException("Unexpected TimeInForce: " + tif);
        }
    }

    /**
     * Maps all six statuses, and only FILLED changes name, becoming EXECUTED.
     */
    private static OrderStatusCode convertOrderStatusCode(final OrderStatus status) {

        switch (status) {
            case CANCELED:
                return OrderStatusCode.CANCELED;
            case CREATED:
                return OrderStatusCode.CREATED;
            case FILLED:
                return OrderStatusCode.EXECUTED;
            case REJECTED:
                return OrderStatusCode.REJECTED;
            case SUBMITTED:
                return OrderStatusCode.SUBMITTED;
            case EXPIRED:
                return OrderStatusCode.EXPIRED;
            default:
                throw new IllegalArgumentException("Unexpected order status: " + status);
        }
    }
}
