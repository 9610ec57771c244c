/*
 * Relays partner-list responses from the partners task to the BaseCallback given at construction,
 * with errors mapped to service errors by ErrorMapper.
 */
package loyalty.lion2;

import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;

import callback.BaseCallback;

import app.ui.util.ListenerTracker;

import mapper.ErrorMapper;

import java.util.List;

import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

/**
 * Intermediate responses go out as data and the final one as a result; failed responses go out
 * as a failure.
 */
final class DynamoPartnersCallback implements ListenerAdapter<List<DynamoPartner>> {

	final BaseCallback callback;

	DynamoPartnersCallback(final BaseCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onResponse(final UseCaseResponse<List<DynamoPartner>> response) {
		// A null response falls through both branches, so nothing is delivered and the caller
		// receives neither data nor a failure.
		if (response != null && response.getStatus().isSuccess()) {
			if (response.getStatus().isFinal()) {
				ListenerTracker.deliverResult(this.callback, response.getData());
			} else {
				ListenerTracker.deliverData(this.callback, response.getData());
			}
		} else if (response != null) {
			ListenerTracker.deliverFailure(this.callback, ErrorMapper.toServiceError(response.getStatus().getError()));
		}
	}

}
