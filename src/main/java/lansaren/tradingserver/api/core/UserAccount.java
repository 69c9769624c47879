/*
 * Holds one trading account's identity, state and running money totals, and converts it to and
 * from the protocol's UserAccountMessage. fromMessage fills an instance from a received message,
 * toMessage writes it back into a caller-supplied message, and copy/copyTo make an independent
 * duplicate. Optional message fields map to null references, while every running total is a
 * primitive long that is always read and always written. The nested enums turn the integer codes
 * carried on the wire into constants through lookup arrays that are built once, when each enum
 * class loads.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.common.AccountStatusCode;
import lansaren.tradingserver.protocol.common.AccountTypeCode;
import lansaren.tradingserver.protocol.external.UserAccountMessage;

import java.util.Objects;
import java.util.UUID;

/**
 * Mutable value holder. Apart from the two setters, fields change only through fromMessage or
 * copyTo, so a fresh instance must be filled by one of them before toMessage or copyTo, which
 * dereference id and userId.
 */
public class UserAccount {
    /**
     * Required identity. copyTo and toMessage read its bits without a null check.
     */
    private UUID id;
    private UUID userId;
    /**
     * Null when the message carries no PAMM account id. Both conversions handle that case
     * explicitly.
     */
    private UUID pammAccountId;
    /**
     * Text fields are typed CharSequence so message text can be stored as received. copyTo turns
     * them into String instances.
     */
    private CharSequence externalId;
    private CharSequence name;
    private UserAccount.AccountType type;
    private CharSequence currency;
    private UserAccount.AccountStatus status;
    private CharSequence suspensionReason;
    /**
     * Boxed so that a value missing from the message stays null instead of becoming 0. toMessage
     * then clears the field rather than writing a zero.
     */
    private Long balance;
    private Long targetVolumePoints;
    private Long totalVolumePoints;
    private Long version;
    /**
     * Primitive totals default to 0 and are copied unconditionally in every direction, so an unset
     * total is sent as 0.
     */
    private long totalProfitAndLoss;
    private long totalDeposit;
    private long totalCredit;
    private long totalDebit;
    private long totalBalanceCorrection;
    private long totalWithdrawal;
    private long totalWithdrawalCommission;
    private long totalTradingCommission;
    private long totalRolloverCommission;
    private long totalDepositCommission;
    /**
     * No getter exposes this flag. It moves only through copyTo, fromMessage and toMessage, and
     * equals ignores it.
     */
    private boolean isAlive;

    /**
     * Leaves every reference null and every total 0 until fromMessage or copyTo runs.
     */
    public UserAccount() {
    }

    public UUID getId() {
        return this.id;
    }

    public UUID getUserId() {
        return this.userId;
    }

    public UUID getPammAccountId() {
        return this.pammAccountId;
    }

    public CharSequence getExternalId() {
        return this.externalId;
    }

    /**
     * Only externalId and name can be changed directly. Every other field is replaced as a whole
     * by fromMessage or copyTo.
     */
    public void setExternalId(CharSequence externalId) {
        this.externalId = externalId;
    }

    public CharSequence getName() {
        return this.name;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    public UserAccount.AccountType getType() {
        return this.type;
    }

    public CharSequence getCurrency() {
        return this.currency;
    }

    public UserAccount.AccountStatus getStatus() {
        return this.status;
    }

    public CharSequence getSuspensionReason() {
        return this.suspensionReason;
    }

    public Long getBalance() {
        return this.balance;
    }

    public Long getTargetVolumePoints() {
        return this.targetVolumePoints;
    }

    public Long getTotalVolumePoints() {
        return this.totalVolumePoints;
    }

    public Long getVersion() {
        return this.version;
    }

    public long getTotalProfitAndLoss() {
        return this.totalProfitAndLoss;
    }

    public long getTotalDeposit() {
        return this.totalDeposit;
    }

    public long getTotalCredit() {
        return this.totalCredit;
    }

    public long getTotalDebit() {
        return this.totalDebit;
    }

    public long getTotalBalanceCorrection() {
        return this.totalBalanceCorrection;
    }

    public long getTotalWithdrawal() {
        return this.totalWithdrawal;
    }

    public long getTotalWithdrawalCommission() {
        return this.totalWithdrawalCommission;
    }

    public long getTotalTradingCommission() {
        return this.totalTradingCommission;
    }

    public long getTotalRolloverCommission() {
        return this.totalRolloverCommission;
    }

    public long getTotalDepositCommission() {
        return this.totalDepositCommission;
    }

    /**
     * Produces a detached duplicate by running copyTo into a blank instance.
     */
    public UserAccount copy() {
        UserAccount result = new UserAccount();
        this.copyTo(result);
        return result;
    }

    /**
     * Overwrites every field of dest, including isAlive, so nothing from dest's previous state
     * survives. Throws NullPointerException if this instance's id or userId is null.
     */
    public void copyTo(UserAccount dest) {
        // Builds a new UUID from the same two 64-bit halves, so the copy holds its own instance
        // with an equal value.
        dest.id = new UUID(this.id.getMostSignificantBits(), this.id.getLeastSignificantBits());
        dest.userId = new UUID(this.userId.getMostSignificantBits(), this.userId.getLeastSignificantBits());
        dest.pammAccountId = this.pammAccountId == null ? null : new UUID(this.pammAccountId.getMostSignificantBits(), this.pammAccountId.getLeastSignificantBits());
        // toString() turns any CharSequence into a String, so later changes to the source's text
        // object do not reach the copy.
        dest.externalId = this.externalId != null ? this.externalId.toString() : null;
        dest.name = this.name != null ? this.name.toString() : null;
        dest.currency = this.currency != null ? this.currency.toString() : null;
        dest.suspensionReason = this.suspensionReason != null ? this.suspensionReason.toString() : null;
        // Boxed Long values and enum constants are immutable, so sharing the references is enough.
        dest.balance = this.balance;
        dest.targetVolumePoints = this.targetVolumePoints;
        dest.totalVolumePoints = this.totalVolumePoints;
        dest.version = this.version;
        dest.totalProfitAndLoss = this.totalProfitAndLoss;
        dest.totalDeposit = this.totalDeposit;
        dest.totalCredit = this.totalCredit;
        dest.totalDebit = this.totalDebit;
        dest.totalBalanceCorrection = this.totalBalanceCorrection;
        dest.totalWithdrawal = this.totalWithdrawal;
        dest.totalWithdrawalCommission = this.totalWithdrawalCommission;
        dest.totalTradingCommission = this.totalTradingCommission;
        dest.totalRolloverCommission = this.totalRolloverCommission;
        dest.totalDepositCommission = this.totalDepositCommission;
        dest.type = this.type;
        dest.status = this.status;
        dest.isAlive = this.isAlive;
    }

    /**
     * Compares every field except isAlive, in turn, and returns false at the first mismatch. Text
     * fields use the equals of their stored CharSequence objects.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof UserAccount)) {
            return false;
        } else {
            UserAccount account = (UserAccount)obj;
            if (!Objects.equals(this.id, account.id)) {
                return false;
            } else if (!Objects.equals(this.userId, account.userId)) {
                return false;
            } else if (!Objects.equals(this.pammAccountId, account.pammAccountId)) {
                return false;
            } else if (!Objects.equals(this.externalId, account.externalId)) {
                return false;
            } else if (!Objects.equals(this.name, account.name)) {
                return false;
            } else if (!Objects.equals(this.currency, account.currency)) {
                return false;
            } else if (!Objects.equals(this.suspensionReason, account.suspensionReason)) {
                return false;
            } else if (!Objects.equals(this.balance, account.balance)) {
                return false;
            } else if (!Objects.equals(this.targetVolumePoints, account.targetVolumePoints)) {
                return false;
            } else if (!Objects.equals(this.totalVolumePoints, account.totalVolumePoints)) {
                return false;
            } else if (!Objects.equals(this.totalProfitAndLoss, account.totalProfitAndLoss)) {
                return false;
            } else if (!Objects.equals(this.totalDeposit, account.totalDeposit)) {
                return false;
            } else if (!Objects.equals(this.totalCredit, account.totalCredit)) {
                return false;
            } else if (!Objects.equals(this.totalDebit, account.totalDebit)) {
                return false;
            } else if (!Objects.equals(this.totalBalanceCorrection, account.totalBalanceCorrection)) {
                return false;
            } else if (!Objects.equals(this.totalWithdrawal, account.totalWithdrawal)) {
                return false;
            } else if (!Objects.equals(this.totalWithdrawalCommission, account.totalWithdrawalCommission)) {
                return false;
            } else if (!Objects.equals(this.totalTradingCommission, account.totalTradingCommission)) {
                return false;
            } else if (!Objects.equals(this.totalRolloverCommission, account.totalRolloverCommission)) {
                return false;
            } else if (!Objects.equals(this.totalDepositCommission, account.totalDepositCommission)) {
                return false;
            } else if (!Objects.equals(this.version, account.version)) {
                return false;
            } else if (this.type != account.type) {
                return false;
            } else {
                return this.status == account.status;
            }
        }
    }

    /**
     * Does nothing for a null message and leaves the instance unchanged. Otherwise every field is
     * replaced, including those whose optional message field is absent, which become null.
     */
    protected void fromMessage(UserAccountMessage message) {
        if (message != null) {
            this.id = TypeConverter.UUIDFromMessageToClassRef(message.getAccountId());
            this.userId = TypeConverter.UUIDFromMessageToClassRef(message.getUserId());
            // Each optional field is checked with its has... call, and an absent value becomes
            // null rather than whatever the getter would return.
            this.pammAccountId = message.hasPammAccountId() ? TypeConverter.UUIDFromMessageToClassRef(message.getPammAccountId()) : null;
            this.externalId = message.hasExternalId() ? message.getExternalId() : null;
            // The enum's wire number goes through fromCode. A number above the largest code throws
            // IndexOutOfBoundsException, and 0 yields null because no constant uses code 0.
            this.type = UserAccount.AccountType.fromCode(message.getAccountType().getNumber());
            this.suspensionReason = message.hasSuspensionReason() ? message.getSuspensionReason() : null;
            this.name = message.hasAccountName() ? message.getAccountName() : null;
            this.currency = message.hasAccountCurrency() ? message.getAccountCurrency() : null;
            this.status = UserAccount.AccountStatus.fromCode(message.getAccountStatus().getNumber());
            // Autoboxing turns a present primitive into a Long. Absence is recorded only as null.
            this.balance = message.hasBalance() ? message.getBalance() : null;
            this.targetVolumePoints = message.hasTargetVolumePoints() ? message.getTargetVolumePoints() : null;
            this.totalVolumePoints = message.hasTotalVolumePoints() ? message.getTotalVolumePoints() : null;
            this.version = message.hasVersion() ? message.getVersion() : null;
            // The totals are read without presence checks, so whatever the message's getters
            // return is stored as is.
            this.totalProfitAndLoss = message.getTotalProfitAndLoss();
            this.totalDeposit = message.getTotalDeposit();
            this.totalCredit = message.getTotalCredit();
            this.totalDebit = message.getTotalDebit();
            this.totalBalanceCorrection = message.getTotalBalanceCorrection();
            this.totalWithdrawal = message.getTotalWithdrawal();
            this.totalWithdrawalCommission = message.getTotalWithdrawalCommission();
            this.totalTradingCommission = message.getTotalTradingCommission();
            this.totalRolloverCommission = message.getTotalRolloverCommission();
            this.totalDepositCommission = message.getTotalDepositCommission();
            this.isAlive = message.getIsAlive();
        }
    }

    /**
     * Writes this account into the given message and returns the same object for chaining. Needs
     * non-null id, userId, type and status, because their values are read before any null check.
     */
    public UserAccountMessage toMessage(UserAccountMessage destination) {
        destination.setIsAlive(this.isAlive);
        // Each UUID is split into its two 64-bit halves, MSB and LSB, which are written into the
        // message's nested id.
        destination.useAccountId().setMSB(this.id.getMostSignificantBits());
        destination.getAccountId().setLSB(this.id.getLeastSignificantBits());
        destination.useUserId().setMSB(this.userId.getMostSignificantBits());
        destination.getUserId().setLSB(this.userId.getLeastSignificantBits());
        // The constant's integer code is mapped to the protocol enum, so both sides must use the
        // same numbering: TRADING 1, PAMM 2, INVESTMENT 3.
        destination.setAccountType(AccountTypeCode.valueOf(this.getType().getCode()));
        destination.setAccountStatus(AccountStatusCode.valueOf(this.getStatus().getCode()));
        // Optional fields are either written or explicitly cleared. Because the destination is
        // supplied by the caller, this stops a value left over from earlier use from being sent.
        if (this.getPammAccountId() != null) {
            destination.usePammAccountId().setLSB(this.getPammAccountId().getLeastSignificantBits());
            destination.getPammAccountId().setMSB(this.getPammAccountId().getMostSignificantBits());
        } else {
            destination.clearPammAccountId();
        }

        if (this.getExternalId() != null) {
            destination.useExternalId().assign(this.getExternalId());
        } else {
            destination.clearExternalId();
        }

        if (this.getSuspensionReason() != null) {
            destination.useSuspensionReason().assign(this.getSuspensionReason());
        } else {
            destination.clearSuspensionReason();
        }

        if (this.getName() != null) {
            destination.useAccountName().assign(this.getName());
        } else {
            destination.clearAccountName();
        }

        if (this.getCurrency() != null) {
            destination.useAccountCurrency().assign(this.getCurrency());
        } else {
            destination.clearAccountCurrency();
        }

        if (this.getStatus() != null) {
            destination.setAccountStatus(AccountStatusCode.valueOf(this.getStatus().getCode()));
        } else {
            destination.clearAccountCurrency();
        }

        // Each nullable Long follows the same write-or-clear pattern, so a null balance reaches
        // the receiver as an absent field rather than 0.
        if (this.getBalance() != null) {
            destination.setBalance(this.getBalance());
        } else {
            destination.clearBalance();
        }

        if (this.getTargetVolumePoints() != null) {
            destination.setTargetVolumePoints(this.getTargetVolumePoints());
        } else {
            destination.clearTargetVolumePoints();
        }

        if (this.getTotalVolumePoints() != null) {
            destination.setTotalVolumePoints(this.getTotalVolumePoints());
        } else {
            destination.clearTotalVolumePoints();
        }

        if (this.getVersion() != null) {
            destination.setVersion(this.getVersion());
        } else {
            destination.clearVersion();
        }

        // The totals are written unconditionally. A zero total therefore travels as an explicit 0.
        destination.setTotalProfitAndLoss(this.totalProfitAndLoss);
        destination.setTotalDeposit(this.totalDeposit);
        destination.setTotalCredit(this.totalCredit);
        destination.setTotalDebit(this.totalDebit);
        destination.setTotalBalanceCorrection(this.totalBalanceCorrection);
        destination.setTotalWithdrawal(this.totalWithdrawal);
        destination.setTotalWithdrawalCommission(this.totalWithdrawalCommission);
        destination.setTotalTradingCommission(this.totalTradingCommission);
        destination.setTotalRolloverCommission(this.totalRolloverCommission);
        destination.setTotalDepositCommission(this.totalDepositCommission);
        return destination;
    }

    /**
     * Status constants paired with the integer codes used on the wire.
     */
    public static enum AccountStatus {
        ACTIVE(1),
        SUSPENDED(2);

        private final int code;
        /**
         * Filled by the static block. Each slot's index is a constant's code.
         */
        private static final UserAccount.AccountStatus[] indexes;

        private AccountStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Maps a wire code back to its constant in constant time. With codes 1 and 2, fromCode(2)
         * gives SUSPENDED, fromCode(3) throws, and fromCode(0) returns the empty slot, null.
         */
        public static UserAccount.AccountStatus fromCode(int code) {
            if (code >= 0 && code < indexes.length) {
                return indexes[code];
            } else {
                throw new IndexOutOfBoundsException("There is no enum value associated with given code.");
            }
        }

        // Lookup table indexed by code.
        static {
            // The table is sized to the largest code plus one. Starting at -1 would give an empty
            // array if the enum had no constants.
            int maxCode = -1;

            for (UserAccount.AccountStatus accountStatus : values()) {
                maxCode = Math.max(maxCode, accountStatus.code);
            }

            // For AccountStatus, with codes 1 and 2, maxCode is 2, so the array has length 3 and
            // slot 0 stays null.
            indexes = new UserAccount.AccountStatus[maxCode + 1];

            for (UserAccount.AccountStatus accountStatus : values()) {
                // Two constants sharing a code would make the lookup ambiguous. Failing here
                // aborts class initialization, which reaches callers as
                // ExceptionInInitializerError.
                if (indexes[accountStatus.code] != null) {
                    throw new IllegalStateException("Duplicate code.");
                }

                indexes[accountStatus.code] = accountStatus;
            }

        }
    }

    /**
     * Account-kind constants paired with their wire codes. toMessage and fromMessage both depend
     * on these numbers.
     */
    public static enum AccountType {
        TRADING(1),
        PAMM(2),
        INVESTMENT(3);

        private final int code;
        private static final UserAccount.AccountType[] indexes;

        private AccountType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Same lookup as AccountStatus.fromCode. Here valid codes are 1 to 3, fromCode(0) returns
         * null, and 4 or above throws IndexOutOfBoundsException.
         */
        public static UserAccount.AccountType fromCode(int code) {
            if (code >= 0 && code < indexes.length) {
                return indexes[code];
            } else {
                throw new IndexOutOfBoundsException("There is no enum value associated with given code.");
            }
        }

        // Lookup table indexed by code.
        static {
            int maxCode = -1;

            for (UserAccount.AccountType accountType : values()) {
                maxCode = Math.max(maxCode, accountType.code);
            }

            // With codes 1, 2 and 3 the array has length 4. Adding a constant with a larger code
            // grows the table automatically, leaving null in any unused slot.
            indexes = new UserAccount.AccountType[maxCode + 1];

            for (UserAccount.AccountType accountType : values()) {
                if (indexes[accountType.code] != null) {
                    throw new IllegalStateException("Duplicate code.");
                }

                indexes[accountType.code] = accountType;
            }

        }
    }
}
