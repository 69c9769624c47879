/*
 * Declares operations, on top of the shared facade, that turn caching on or off for a user or for
 * one of that user's accounts, and that take a user or account snapshot into a supplied builder
 * object; the enable and disable calls can block and be interrupted.
 */
package lansaren.tradingserver.api.trading;

import lansaren.tradingserver.api.core.AccountSnapshot;
import lansaren.tradingserver.api.core.CommonFacade;
import lansaren.tradingserver.api.core.UserSnapshot;

import java.util.UUID;

public interface CachingFacade extends CommonFacade {
  UserSnapshot enableCache(UUID userId, UserSnapshot snapshot) throws InterruptedException;
  AccountSnapshot enableCache(UUID userId, UUID accountId, AccountSnapshot snapshot) throws InterruptedException;
  void disableCache(UUID userId) throws InterruptedException;
  void disableCache(UUID userId, UUID accountId) throws InterruptedException;
  UserSnapshot takeSnapshot(UUID userId, UserSnapshot builder);
  AccountSnapshot takeSnapshot(UUID userId, UUID accountId, AccountSnapshot builder);
}
