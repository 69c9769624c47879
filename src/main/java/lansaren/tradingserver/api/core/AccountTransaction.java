/*
 * Holds one account transaction as a mutable value with nullable boxed fields, and converts it to
 * and from the protocol's AccountTransactionMessage. fromMessage fills every field from a message,
 * and toMessage writes every field back to a message. In both directions an absent optional field
 * maps to null in this object, and a null field is written to the message as a cleared field. copy
 * and copyTo build a separate instance that holds new UUID and Long objects and String forms of
 * the text fields. equals and hashCode cover the same fourteen fields, so two instances that
 * compare equal also hash alike.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.AccountTransactionTypeCode;

import java.util.Objects;
import java.util.UUID;

/**
 * Only transactionId and externalAccountId have public setters. The other fields are set through
 * protected setters, fromMessage or copyTo.
 */
public class AccountTransaction {
    private UUID transactionId;
    private UUID accountId;
    private UUID dealId;
    private Long timestamp;
    private AccountTransactionTypeCode transactionType;
    private Long amount;
    private CharSequence comment;
    private Long sequenceNumber;
    /**
     * A primitive, so it defaults to false and is never null, unlike the boxed fields.
     */
    private boolean isRejected;
    private CharSequence rejectionReason;
    private CharSequence externalAccountId;
    private UUID dealerId;
    /**
     * A primitive that defaults to 0. It is copied and serialized unconditionally, with no
     * presence check.
     */
    private long postBalance;
    private Long dealSequenceNumber;

    protected void setDealerId(UUID dealerId) {
        this.dealerId = dealerId;
    }

    protected void setPostBalance(long postBalance) {
        this.postBalance = postBalance;
    }

    protected void setDealSequenceNumber(Long dealSequenceNumber) {
        this.dealSequenceNumber = dealSequenceNumber;
    }

    public Long getDealSequenceNumber() {
        return dealSequenceNumber;
    }

    public UUID getDealerId() {
        return dealerId;
    }

    public long getPostBalance() {
        return postBalance;
    }

    public CharSequence getExternalAccountId() {
        return externalAccountId;
    }

    public void setExternalAccountId(CharSequence externalAccountId) {
        this.externalAccountId = externalAccountId;
    }

    public UUID getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(UUID transactionId) {
        this.transactionId = transactionId;
    }

    public UUID getAccountId() {
        return accountId;
    }

    protected void setAccountId(UUID accountId) {
        this.accountId = accountId;
    }

    public UUID getDealId() {
        return dealId;
    }

    protected void setDealId(UUID dealId) {
        this.dealId = dealId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    protected void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public AccountTransactionTypeCode getTransactionType() {
        return transactionType;
    }

    protected void setTransactionType(AccountTransactionTypeCode transactionType) {
        this.transactionType = transactionType;
    }

    public Long getAmount() {
        return amount;
    }

    protected void setAmount(Long amount) {
        this.amount = amount;
    }

    public CharSequence getComment() {
        return comment;
    }

    protected void setComment(CharSequence comment) {
        this.comment = comment;
    }

    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    protected void setSequenceNumber(Long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public boolean isRejected() {
        return isRejected;
    }

    protected void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public CharSequence getRejectionReason() {
        return rejectionReason;
    }

    protected void setRejectionReason(CharSequence rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    /**
     * Equivalent to calling copyTo on a fresh instance. Every field of the result is assigned,
     * even those whose value is null.
     */
    public AccountTransaction copy() {
        AccountTransaction result = new AccountTransaction();
        copyTo(result);

        return result;
    }

    /**
     * Overwrites all fourteen fields of dest, replacing any earlier value with null where this
     * object's value is null. dest must not be null.
     */
    public void copyTo(AccountTransaction dest) {
        // Each UUID is rebuilt from its two 64-bit halves. The copy holds an equal but distinct
        // object, so identity checks between original and copy fail while equals holds.
        dest.dealId = (dealId == null) ? null : new UUID(dealId.getMostSignificantBits(), dealId.getLeastSignificantBits());
        dest.transactionId = (transactionId == null) ? null : new UUID(transactionId.getMostSignificantBits(), transactionId.getLeastSignificantBits());
        dest.accountId = (accountId == null) ? null : new UUID(accountId.getMostSignificantBits(), accountId.getLeastSignificantBits());
        // Boxing with new Long gives the copy its own Long instance with the same value, for
        // example 42 stays 42.
        dest.sequenceNumber = sequenceNumber != null ? new Long(sequenceNumber) : null;
        dest.isRejected = isRejected;
        dest.transactionType = transactionType;
        dest.timestamp = timestamp != null ? new Long(timestamp) : null;
        // amount and transactionType are assigned by reference.
        dest.amount = amount;
        // The text fields become Strings in the copy, whatever CharSequence type they were here.
        dest.comment = comment != null ? comment.toString() : null;
        dest.rejectionReason = rejectionReason != null ? rejectionReason.toString() : null;
        dest.externalAccountId = externalAccountId != null ? externalAccountId.toString() : null;
        dest.dealSequenceNumber = dealSequenceNumber != null ? new Long(dealSequenceNumber) : null;
        dest.postBalance = postBalance;
        dest.dealerId = (dealerId == null) ? null : new UUID(dealerId.getMostSignificantBits(), dealerId.getLeastSignificantBits());
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also returns false for null.
        if (!(other instanceof AccountTransaction)) {
            return false;
        }

        final AccountTransaction obj = (AccountTransaction) other;

        // Text fields are compared with the equals of the stored CharSequence type. A String
        // matches only another String with the same characters, so the result depends on which
        // types are held.
        if (!Objects.equals(dealId, obj.dealId) || !Objects.equals(accountId, obj.accountId) || !Objects.equals(amount, obj.amount)) {
            return false;
        } else if (!Objects.equals(transactionId, obj.transactionId)) {
            return false;
        } else if (!Objects.equals(sequenceNumber, obj.sequenceNumber)) {
            return false;
        } else if (isRejected != obj.isRejected) {
            return false;
        } else if (transactionType != obj.transactionType) {
            return false;
        } else if (!Objects.equals(timestamp, obj.timestamp)) {
            return false;
        } else if (!Objects.equals(comment, obj.comment)) {
            return false;
        } else if (!Objects.equals(rejectionReason, obj.rejectionReason)) {
            return false;
        } else if (!Objects.equals(externalAccountId, obj.externalAccountId)) {
            return false;
        } else if (!Objects.equals(dealSequenceNumber, obj.dealSequenceNumber)) {
            return false;
        } else if (postBalance != obj.postBalance) {
            return false;
        } else if (!Objects.equals(dealerId, obj.dealerId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fourteen fields as equals, so equal objects produce equal hashes.
        return Objects.hash(dealId, transactionId, accountId, sequenceNumber, isRejected, transactionType, timestamp,
                amount, comment, rejectionReason, externalAccountId, dealSequenceNumber, postBalance, dealerId);
    }

    /**
     * A null source returns at once and leaves every field unchanged. Otherwise every field is
     * reassigned, so no value from earlier state survives.
     */
    protected void fromMessage(AccountTransactionMessage source) {
        if (source == null) {
            return;
        }

        // Each optional field is read only when its has-check is true, and is set to null
        // otherwise. For example, a message without a deal id sets dealId to null.
        transactionId = source.hasTransactionId() ? TypeConverter.UUIDFromMessageToClassRef(source.getTransactionId()) : null;
        accountId = source.hasAccountId() ? TypeConverter.UUIDFromMessageToClassRef(source.getAccountId()) : null;
        dealId = source.hasDealId() ? TypeConverter.UUIDFromMessageToClassRef(source.getDealId()) : null;

        timestamp = source.hasTimestamp() ? source.getTimestamp() : null;
        amount = source.hasAmount() ? source.getAmount() : null;
        // transactionType is read without a presence check, unlike the other object fields.
        transactionType = source.getTransactionType();
        comment = source.hasComment() ? source.getComment() : null;
        sequenceNumber = source.hasSequenceNumber() ? source.getSequenceNumber() : null;
        // isRejected and postBalance are primitives and are read directly, with no has-check.
        isRejected = source.getIsRejected();
        rejectionReason = source.hasRejectionReason() ? source.getRejectionReason() : null;
        externalAccountId = source.hasExternalAccountId() ? source.getExternalAccountId() : null;
        // The message's deal sequence number is boxed into a new Long.
        dealSequenceNumber = source.hasDealSequenceNumber() ? new Long(source.getDealSequenceNumber()) : null;
        postBalance = source.getPostBalance();
        dealerId = source.hasDealerId() ? TypeConverter.UUIDFromMessageToClassRef(source.getDealerId()) : null;
    }

    /**
     * A null destination is ignored. Otherwise every field of the destination is either set or
     * cleared, so no value left over from earlier use of the message remains.
     */
    public void toMessage(AccountTransactionMessage destination) {
        if (destination == null) {
            return;
        }

        // A UUID is written by calling useTransactionId and then setting the nested id's most and
        // least significant halves. A null id clears the field instead.
        if (transactionId != null) {
            destination.useTransactionId();
            destination.getTransactionId().setMSB(transactionId.getMostSignificantBits());
            destination.getTransactionId().setLSB(transactionId.getLeastSignificantBits());
        } else {
            destination.clearTransactionId();
        }

        if (accountId != null) {
            destination.useAccountId();
            destination.getAccountId().setMSB(accountId.getMostSignificantBits());
            destination.getAccountId().setLSB(accountId.getLeastSignificantBits());
        } else {
            destination.clearAccountId();
        }

        if (dealId != null) {
            destination.useDealId();
            destination.getDealId().setMSB(dealId.getMostSignificantBits());
            destination.getDealId().setLSB(dealId.getLeastSignificantBits());
        } else {
            destination.clearDealId();
        }

        // Each boxed scalar is set when present and cleared when null, matching the has-checks in
        // fromMessage.
        if (timestamp != null)
            destination.setTimestamp(timestamp);
        else
            destination.clearTimestamp();
        if (amount != null)
            destination.setAmount(amount);
        else
            destination.clearAmount();

        if (transactionType != null)
            destination.setTransactionType(transactionType);
        else
            destination.clearTransactionType();

        // Text fields are assigned through the use accessor's assign method, and cleared when
        // null.
        if (comment != null) {
            destination.useComment().assign(comment);
        } else {
            destination.clearComment();
        }

        if (dealSequenceNumber != null) {
            destination.setDealSequenceNumber(dealSequenceNumber);
        } else {
            destination.clearDealSequenceNumber();
        }

        if (rejectionReason != null) {
            destination.useRejectionReason().assign(rejectionReason);
        } else {
            destination.clearRejectionReason();
        }

        if (externalAccountId != null) {
            destination.useExternalAccountId().assign(externalAccountId);
        } else {
            destination.clearExternalAccountId();
        }

        // These three fields are written with no null branch. postBalance and isRejected are
        // primitives.
        destination.setPostBalance(postBalance);
        destination.setSequenceNumber(sequenceNumber);
        destination.setIsRejected(isRejected);

        // dealerId follows the same use, MSB, LSB pattern as the other UUIDs, or is cleared when
        // null.
        if (dealerId != null) {
            destination.useDealerId();
            destination.getDealerId().setMSB(dealerId.getMostSignificantBits());
            destination.getDealerId().setLSB(dealerId.getLeastSignificantBits());
        } else {
            destination.clearDealerId();
        }
    }
}
