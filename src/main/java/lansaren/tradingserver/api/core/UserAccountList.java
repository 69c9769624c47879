/*
 * Holds a user's account list decoded from a UserAccountListResponse message, where fromMessage
 * converts the user id and status code and rebuilds the accounts list with one UserAccount per
 * message entry.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.UserAccountListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class UserAccountList {
    private RequestStatusCode statusCode;
    private UUID userId;
    private final List<UserAccount> accounts = new ArrayList<>();

    UserAccountList() {
    }

    public RequestStatusCode getStatusCode() {
        return this.statusCode;
    }

    public UUID getUserId() {
        return this.userId;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes alter this object's accounts.
     */
    public List<UserAccount> getAccounts() {
        return accounts;
    }

    public void setStatusCode(RequestStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    /**
     * A null message leaves every field unchanged.
     */
    public void fromMessage(UserAccountListResponse message) {
        if (message != null) {
            this.userId = TypeConverter.UUIDFromMessageToClassRef(message.getUserId());
            this.statusCode = RequestStatusCode.fromCode(message.getStatus().getNumber());
            // Clearing first makes a repeated call replace the accounts instead of appending to
            // them.
            this.getAccounts().clear();
            int iCount = message.getAccountsCount();

            for(int i = 0; i < iCount; ++i) {
                UserAccount account = new UserAccount();
                account.fromMessage(message.getAccounts(i));
                this.getAccounts().add(account);
            }

        }
    }
}
