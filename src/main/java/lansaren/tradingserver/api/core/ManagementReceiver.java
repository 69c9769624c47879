/*
 * Turns server replies from the nodes of a cluster into client callbacks for management requests
 * and broad-streaming subscriptions. Each node connection gets its own Data, which comes back as
 * the context of every later data reply. Plain request replies are matched to a waiting
 * RequestResponse in requestCache by client request id. Streaming updates are matched to a
 * subscription in broadStreamingSubscriptionsCache, cut into single deal, order,
 * account-transaction or price records, filtered by per-account sequence number and handed to the
 * subscription's delegate. A non-live subscription asks its sender for the next package after each
 * update until a non-MESSAGE result code ends it.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.management.BaseInterfaceClass;
import lansaren.tradingserver.api.management.DealChange;
import lansaren.tradingserver.api.management.DealChangeImpl;
import lansaren.tradingserver.api.management.DealImpl;
import lansaren.tradingserver.api.management.OrderChange;
import lansaren.tradingserver.api.management.OrderChangeImpl;
import lansaren.tradingserver.api.management.OrderImpl;
import lansaren.tradingserver.api.management.SequenceControlledMessage;
import lansaren.tradingserver.api.management.StreamingResponse;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse;
import lansaren.tradingserver.protocol.external.BroadStreamingResultCode;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscriptionResponse;
import lansaren.tradingserver.protocol.external.BroadStreamingTypeCode;
import lansaren.tradingserver.protocol.external.BroadStreamingUpdateMessage;
import lansaren.tradingserver.protocol.external.BroadStreamingWorkModeCode;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.DealChangeMessage;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.OrderChangeMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class ManagementReceiver extends CommonReceiver
{
	/**
	 * Per-node reusable API objects: each incoming streaming record is decoded into the matching
	 * instance with fromMessage and dispatched, so a delegate receives the same object again,
	 * refilled, for the next record from that node.
	 */
	static class Data extends CommonReceiver.Data
	{
		public final DealImpl lastDealStreamingMessage = new DealImpl();
		public final DealChangeImpl lastDealChangeStreamingMessage = new DealChangeImpl();
		public final OrderImpl lastOrderStreamingMessage = new OrderImpl();
		public final OrderChangeImpl lastOrderChangeStreamingMessage = new OrderChangeImpl();
		public final AccountTransaction lastAccountTransactionStreamingMessage = new AccountTransaction();
	}
	
	/**
	 * State of one broad-streaming subscription. subMsgDict holds one account-to-last-sequence map
	 * per record subtype: index 0 for deals or orders, index 1 for deal or order changes. The
	 * three counters are only ever increased by the receiver.
	 */
	static class StreamingSubscriptionData<T> {
		public ManagementSender sender;
		public Action<StreamingResponse<T>> delegate;
		public List<Map<UUID, Long>> subMsgDict;
		public ClientToServerMessage.Type type;
		public BroadStreamingTypeCode streamingType;
		public BroadStreamingWorkModeCode streamingMode;

		/**
		 * Key of this subscription in broadStreamingSubscriptionsCache and the request id stamped
		 * on every response handed to the delegate.
		 */
		long clientRequestId;
		public long totalProcessedMessages;
		public long totalSkippedMessages;
		public long totalDeliveredMessages;
				
		public boolean isLive () { return BroadStreamingWorkModeCode.LIVE == streamingMode; }
	}
	
	/**
	 * Subscriptions keyed by client request id, shared by all node connections; an entry is
	 * removed when a subscribe reply fails or when streaming finishes.
	 */
	final ConcurrentHashMap <Long, StreamingSubscriptionData> broadStreamingSubscriptionsCache = 
		new ConcurrentHashMap<Long, StreamingSubscriptionData> ();
	
	/**
	 * One response object per record kind, shared across nodes and refilled on every dispatch, so
	 * a delegate that keeps a reference later sees newer values.
	 */
	private final StreamingResponse<lansaren.tradingserver.api.management.Deal> lastDealStreamingResponse = new StreamingResponse<lansaren.tradingserver.api.management.Deal> ();
	private final StreamingResponse<DealChange> lastDealChangeStreamingResponse = new StreamingResponse<DealChange> ();
	private final StreamingResponse<lansaren.tradingserver.api.management.Order> lastOrderStreamingResponse = new StreamingResponse<lansaren.tradingserver.api.management.Order> ();
	private final StreamingResponse<OrderChange> lastOrderChangeStreamingResponse = new StreamingResponse<OrderChange> ();
	private final StreamingResponse<AccountTransaction> lastAccountTransactionStreamingResponse = new StreamingResponse<AccountTransaction> ();
	private final StreamingResponse<L1Snapshot> lastPriceStreamingResponse = new StreamingResponse<L1Snapshot> ();
	
	public ManagementReceiver (ClusterConnection connection) {
		super (connection);
	}

	@Override
	public Object onClusterNodeAdd(ClusterNodeConnection connection) {
		// The returned object is the context that onDataResponse later receives for this node,
		// which is why it casts that context to Data.
		return new Data ();
	}

	@Override
	public void onDataResponse(ClusterNodeConnection connection, Object context, ServerToClientMessage message) {
		Data node = (Data) context;

		long requestId = message.getClientRequestId();

		switch (message.getMessageType()) {

			case BROAD_STREAMING_RESPONSE:
				dumpServerResponse(message);
				processBroadStreamingResponse (node, requestId, message.getBroadStreamingSubscription());
				break;
			case BROAD_STREAMING_UPDATE:
				dumpServerResponse(message);
				processBroadStreamingUpdate(node, requestId, message.getBroadStreamingUpdate());
				break;
			case ALTER_SERVER_WORK_MODE_RESPONSE:
				// This reply carries only a status, so it simply completes the waiting request.
				processStandardResponse(requestId, message.getAlterServerWorkMode().getStatus());
				break;
			default:
				// Any other reply type is left to CommonReceiver.
				super.onDataResponse(connection, context, message);
				break;
		}
	}

	@Override
	public void onServiceResponse(ClusterNodeConnection connection, Object context, ServiceMessage response) {
		// Only quorum-request service messages are examined here; an ALTER_USER_DATABASE_RESPONSE
		// inside one completes its request with the full response object as its result.
		if (response.getMessageType() == ServiceMessage.Type.QUORUM_REQUEST) {
			ServerToClientMessage serverToClientMessage = response.getQuorumResponse();
			switch (serverToClientMessage.getMessageType()) {
				case ALTER_USER_DATABASE_RESPONSE: {
					AlterUserDatabaseResponse responseDatabase = serverToClientMessage.getAlterUserDatabase();
					RequestResponse<AlterUserDatabaseResponse> requestResponse = requestCache.remove(serverToClientMessage.getClientRequestId());
					if (null == requestResponse)
						break;  // the client does not wait for the response anymore.
					requestResponse.setResult(responseDatabase);
					RequestStatus status = new RequestStatus();
					// The protobuf status number is mapped to RequestStatusCode by its numeric
					// code.
					status.setStatus(RequestStatusCode.fromCode(responseDatabase.getStatus().getNumber()));
					requestResponse.setRequestStatus(status);
					requestResponse.invoke();
					break;
				}
				default:
					super.onServiceResponse(connection, context, response);
					break;
			}
		}
	}

	public static void echo(String x) {
		System.out.println("Management API: " + x);
	}
	
	private void processStandardResponse (long requestId, StatusCode statusCode) {
		// Removing the entry, rather than just reading it, keeps a duplicate reply for the same id
		// from invoking the callback twice: the second one finds nothing and returns.
		RequestResponse requestResponse = requestCache.remove(requestId);
		
		if (null == requestResponse )
			return;  // the client does not wait for the response anymore.
				
		final RequestStatus requestStatus = TypeConverter.statusCodeToRequestStatus(statusCode);
		requestResponse.setRequestStatus(requestStatus);
		requestResponse.invoke();		
	}
	
	/**
	 * Returns true when the record's sequence number is not greater than the last one recorded for
	 * its account and subtype. Example: with 5 recorded for an account, a record numbered 5 or 4
	 * is late and nothing changes; one numbered 6 is accepted and 6 becomes the new mark.
	 */
	private <TApiObject extends SequenceControlledMessage> boolean sequentialStreamingMessageIsLate (
		TApiObject apiObject, StreamingSubscriptionData streamingSubscriptionData, int messageSubTypeId) {
		Map<UUID,Long> messageControlByType = (Map) streamingSubscriptionData.subMsgDict.get (messageSubTypeId); 
		// The per-subtype map is created on first use; List.set needs the list to already have a
		// slot at that index.
		if (null == messageControlByType)
			streamingSubscriptionData.subMsgDict.set (messageSubTypeId, 
				messageControlByType = new ConcurrentHashMap<UUID,Long> ());
		long messageSequenceNumber = apiObject.getSequenceNumber(); 
		Long lastSequenceNumber = messageControlByType.get(apiObject.getAccountId());
		if (null == lastSequenceNumber || lastSequenceNumber < messageSequenceNumber) {
			messageControlByType.put(apiObject.getAccountId(), messageSequenceNumber);
			return (false);			
		} else {
			return (true);
		}			
	}
	
	/**
	 * With no delegate the record is dropped silently and totalDeliveredMessages does not grow.
	 * Otherwise the shared response is filled with the record, the subscription's request id and
	 * the result code before the delegate is called.
	 */
	private <TApiObject> void dispatchStreamingMessage (
		StreamingSubscriptionData subscription, TApiObject apiObject, StreamingResponse<TApiObject> streamingResponse,
		BroadStreamingResultCode resultCode) {
		final Action<StreamingResponse<TApiObject>> messageProcessor = subscription.delegate;
		if (null != messageProcessor) {
			++subscription.totalDeliveredMessages;
			streamingResponse.setMessage(apiObject);
			streamingResponse.setRequestId (subscription.clientRequestId);
			streamingResponse.setResultCode(resultCode);
			messageProcessor.call(streamingResponse);
		}
	}
	
	/**
	 * Decodes one record into apiObject and dispatches it unless it is late; a late record is only
	 * logged here and does not change totalSkippedMessages.
	 */
	private <TApiObject extends BaseInterfaceClass<TMessage>, TMessage> void processSequentialStreamingMessage (
		long clientRequestId, TApiObject apiObject, TMessage message, 
		StreamingSubscriptionData streamingSubscriptionData, StreamingResponse<TApiObject> streamingResponse,
		BroadStreamingResultCode resultCode) {
		apiObject.fromMessage(message);
		if (!sequentialStreamingMessageIsLate(apiObject, streamingSubscriptionData, 0)) {
			dispatchStreamingMessage(
				streamingSubscriptionData, apiObject, streamingResponse, resultCode);
		}
		else {
			echo ("WARNING: outdated " + apiObject.getClass ().getName() + " message skipped: ");			
		}
	}
	
	private void processBroadStreamingResponse (Data node, long clientRequestId, BroadStreamingSubscriptionResponse message) {
		final StatusCode status = message.getStatus();	
		message.getBroadStreamingId();
		// The waiting subscribe request is completed first, whatever the status, so its caller
		// learns the outcome before the subscription is torn down.
		processStandardResponse(clientRequestId, status);			
		if (StatusCode.SUCCESS != status) {
			final StreamingSubscriptionData subscription = broadStreamingSubscriptionsCache.get (clientRequestId);
			if (null == subscription) {
				echo ("WARNING: Streaming data message with RequestId = " + clientRequestId + " ignored, not found in cache");
				return;
			}
			broadStreamingSubscriptionsCache.remove (clientRequestId);
			// For a non-live subscription the delegate also gets a final REQUEST_FAILURE
			// notification; a live one is only removed from the cache.
			if (!subscription.isLive ())
				finishBroadStreaming (subscription, BroadStreamingResultCode.REQUEST_FAILURE);
		}
	}
	
	private void processBroadStreamingUpdate (Data node, long clientRequestId, BroadStreamingUpdateMessage message) {
		final StreamingSubscriptionData streamingSubscriptionData;
		if (null == (streamingSubscriptionData = broadStreamingSubscriptionsCache.get (clientRequestId))) {
			echo ("WARNING: Streaming data message with RequestId = " + clientRequestId + " ignored, not found in cache");
			return;
		}
		final BroadStreamingResultCode resultCode = message.getResult();
		// Only one category of the update is handled, checked in this order: deals with deal
		// changes, then orders with order changes, then account transactions, then price data.
		if (message.hasDeals () || message.hasDealChanges()) {
			final int dealsCount = message.hasDeals() ? message.getDealsCount() : 0; 
			final int dealChangesCount = message.hasDealChanges() ? message.getDealChangesCount() : 0;
			// Merges the deal list and the deal-change list like the merge step of a merge sort,
			// so two time-ordered lists are delivered in one time order. A deal wins when its open
			// time is not after the pending change's close time, so ties go to the deal. Example:
			// deal open times 10 and 30 with one change closing at 20 give deal 10, then the
			// change, then deal 30 once the changes run out.
			for (int dealIndex = 0, dealChangeIndex = 0;
					dealIndex < dealsCount || dealChangeIndex < dealChangesCount;) {
				final DealMessage currentDeal = dealIndex < dealsCount ? message.getDeals(dealIndex) : null;
				final DealChangeMessage currentDealChange = dealChangeIndex < dealChangesCount ? 
					message.getDealChanges(dealChangeIndex) : null;
				final boolean workOnDeal = null != currentDeal && 
					(null == currentDealChange || currentDeal.getOpenTime() <= currentDealChange.getCloseTime());
				// Counted before the lateness check, so every record taken from the update adds
				// one here, whether it is delivered or skipped.
				++streamingSubscriptionData.totalProcessedMessages;
				if (workOnDeal) {
					final DealImpl apiObject = node.lastDealStreamingMessage;
					apiObject.fromMessage(currentDeal);
					if (!sequentialStreamingMessageIsLate(apiObject, streamingSubscriptionData, 0)) 
						dispatchStreamingMessage(
							streamingSubscriptionData, apiObject, lastDealStreamingResponse,
							BroadStreamingResultCode.MESSAGE);
					else ++streamingSubscriptionData.totalSkippedMessages;
					++dealIndex;
				}
				else {
					final DealChangeImpl apiObject = node.lastDealChangeStreamingMessage;
					apiObject.fromMessage(currentDealChange);
					if (!sequentialStreamingMessageIsLate(apiObject, streamingSubscriptionData, 1)) 
						dispatchStreamingMessage(
							streamingSubscriptionData, apiObject, lastDealChangeStreamingResponse,
							BroadStreamingResultCode.MESSAGE);
					else ++streamingSubscriptionData.totalSkippedMessages;
					++dealChangeIndex;
				}
			}
		}
		else if (message.hasOrders() || message.hasOrderChanges()) {
			final int ordersCount = message.hasOrders() ? message.getOrdersCount() : 0; 
			final int orderChangesCount = message.hasOrderChanges() ? message.getOrderChangesCount() : 0;
			// Same merge as for deals: an order wins when its receipt time is not after the
			// pending change's change timestamp.
			for (int orderIndex = 0, orderChangeIndex = 0;
					orderIndex < ordersCount || orderChangeIndex < orderChangesCount;) {
				final OrderMessage currentOrder = orderIndex < ordersCount ? message.getOrders(orderIndex) : null;
				final OrderChangeMessage currentOrderChange = orderChangeIndex < orderChangesCount ? 
					message.getOrderChanges(orderChangeIndex) : null;
				final boolean workOnOrder = null != currentOrder && 
					(null == currentOrderChange || currentOrder.getReceiptTime() <= currentOrderChange.getChangeTimestamp());
				++streamingSubscriptionData.totalProcessedMessages;
				if (workOnOrder) {
					final OrderImpl apiObject = node.lastOrderStreamingMessage;
					apiObject.fromMessage(currentOrder);
					if (!sequentialStreamingMessageIsLate(apiObject, streamingSubscriptionData, 0)) 
						dispatchStreamingMessage(
							streamingSubscriptionData, apiObject, lastOrderStreamingResponse,
							BroadStreamingResultCode.MESSAGE);
					else ++streamingSubscriptionData.totalSkippedMessages;
					++orderIndex;
				}
				else {
					final OrderChangeImpl apiObject = node.lastOrderChangeStreamingMessage;
					apiObject.fromMessage(currentOrderChange);
					if (!sequentialStreamingMessageIsLate(apiObject, streamingSubscriptionData, 1)) 
						dispatchStreamingMessage(
							streamingSubscriptionData, apiObject, lastOrderChangeStreamingResponse,
							BroadStreamingResultCode.MESSAGE);
					else ++streamingSubscriptionData.totalSkippedMessages;
					++orderChangeIndex;
				}
			}
		}
		else if (message.hasAccountTransactions ()) {
			// Account transactions get no sequence check and are never counted as skipped.
			for (int index = 0; index < message.getAccountTransactionsCount(); ++index) {
				++streamingSubscriptionData.totalProcessedMessages;
				node.lastAccountTransactionStreamingMessage.fromMessage(message.getAccountTransactions(index));
				dispatchStreamingMessage(streamingSubscriptionData, node.lastAccountTransactionStreamingMessage,
					lastAccountTransactionStreamingResponse, BroadStreamingResultCode.MESSAGE);
			}
		}
		else if (message.hasPriceData())
		{
			for (int index = 0; index < message.getPriceDataCount(); ++index) {
				++streamingSubscriptionData.totalProcessedMessages;
				// Price snapshots are handed on as received, without being copied into a per-node
				// object.
				dispatchStreamingMessage(streamingSubscriptionData, message.getPriceData(index).getSnapshot(),
					lastPriceStreamingResponse, BroadStreamingResultCode.MESSAGE);
			}
		}
		// Any result code other than MESSAGE ends the subscription. A non-live subscription that
		// is still running asks for the next package, so it receives data one update at a time.
		if (resultCode != BroadStreamingResultCode.MESSAGE)
			finishBroadStreaming(streamingSubscriptionData, resultCode);
		else if (!streamingSubscriptionData.isLive())
			streamingSubscriptionData.sender.sendBroadcastStreamingNextPackageRequest(streamingSubscriptionData, null, null);
	}
	
	/**
	 * Removes the subscription and, for subscribe requests, sends the delegate one last response
	 * with a null message that carries only the result code. Any other request type throws
	 * UnsupportedOperationException after the entry has already been removed.
	 */
	private void finishBroadStreaming (StreamingSubscriptionData subscription, BroadStreamingResultCode resultCode) {
		broadStreamingSubscriptionsCache.remove(subscription.clientRequestId);		
		switch (subscription.type) {
			case BROAD_STREAMING_SUBSCRIBE_REQUEST:
				dispatchStreamingMessage(subscription, null, lastDealStreamingResponse, resultCode);
				break;
			default:
				throw new UnsupportedOperationException("This type of streaming message is not supported yet, code: " +
						subscription.streamingType);
		}		
	}
}
