/*
 * Turns a migration response into the same UserWrapper shape that the customer-info path produces,
 * so the caller handles both alike. The background step builds a fresh SolUser from the
 * MigrationWrapper's fields, birth date, card id and marketing flags, then forwards it. The UI
 * step forwards the stored wrapper, not the MigrationWrapper it receives.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import error.ServiceError;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class MigrationUserCallback extends OnlineResponseListener {
	final OnlineResponseListener callback;
	/**
	 * Shared between the two steps; it stays null until onSuccessBackground has run.
	 */
	UserWrapper userWrapper;

	MigrationUserCallback(OnlineResponseListener callback) {
		super(null);
		this.callback = callback;
	}

	@Override
	public void onFailure(ServiceError error) {
		callback.onFailure(error);
	}

	@Override
	public Object onSuccessBackground(Object data, Boolean cached) throws SQLException {
		MigrationWrapper migrationUserWrapper = (MigrationWrapper) data;
		userWrapper = new UserWrapper();
		userWrapper.setLogin(new SolUser());

		//copy values
		userWrapper.getLogin().setMigrationFields(migrationUserWrapper.getFields());
		userWrapper.getLogin().setDob(migrationUserWrapper.getDob());
		userWrapper.getLogin().setCardId(migrationUserWrapper.getCardId());
		userWrapper.getLogin().setDisplayCardId(userWrapper.getLogin().getCardId());
		// The opt-in status is 1 if either marketing flag is true and 0 otherwise; for example,
		// general false with personal true gives 1.
		userWrapper.getLogin().setOfferOptinStatus(migrationUserWrapper.getGeneralMarketing() || migrationUserWrapper.getPersonalMarketing() ? 1 : 0);
		callback.onSuccessBackground(userWrapper, cached);
		return migrationUserWrapper;
	}

	@Override
	public void onSuccessUi(Object data) {
		MigrationWrapper result = (MigrationWrapper) data;
		callback.onSuccessUi(userWrapper);
	}
}
