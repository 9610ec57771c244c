/*
 * Persists the single SSO account in the local database with its sensitive string fields
 * encrypted, and keeps SsoBusiness's current account in step with whatever was last loaded or
 * saved. loadAccount reads the first stored row and decrypts the tokens, uid, profile and market
 * fields in place. saveAccount encrypts the same fields on a copy and replaces the stored row, and
 * saveAccountAsync runs saveAccount in a DatabaseTask that reports to a DataCallback. Both
 * directions use one key name and skip empty fields, so their two field lists must stay identical.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.database.dao.sso.SsoAccountDao;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.util.CipherKeyProvider;
import com.cynovia.common.util.StringCipher;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataCallback;
import util.StringUtils;

import java.sql.SQLException;

/**
 * Holds only static methods and no state of its own; the shared state is SsoBusiness's account
 * field.
 */
@Instrumented
public final class SsoAccountStore {
	/**
	 * Loads the stored account and decrypts its fields.
	 *
	 * @return the stored account, or null if there is none
	 * @throws SQLException if there's a failure in the database access
	 */
	public static SsoAccount loadAccount() throws SQLException {
		// Uses a new SsoAccountDao on each call, since this class keeps no DAO or cache between
		// calls.
		SsoAccount account = new SsoAccountDao().selectFirst();
		if (account != null) {
			// Accesses
			if (!StringUtils.isEmpty(account.getAccessToken())) {
				// Fields that StringUtils.isEmpty reports as empty are left as read, because
				// saveAccount stores them without encryption. Every other field is decrypted with
				// the key that CipherKeyProvider returns for the one key name used throughout this
				// class.
				account.setAccessToken(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getAccessToken()));
			}

			//refresh token
			if (!StringUtils.isEmpty(account.getRefreshToken())) {
				account.setRefreshToken(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getRefreshToken()));
			}

			//uid
			if (!StringUtils.isEmpty(account.getUid())) {
				// The uid is decrypted here too, so code that reads it from the current account,
				// such as the customer-info request, gets it in plain form.
				account.setUid(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getUid()));
			}

			// A null profile or market skips its whole block, which matches saveAccount, where
			// null nested objects are also skipped.
			if (account.getProfile() != null) {
				// Profile
				//avatarUrl
				if (!StringUtils.isEmpty(account.getProfile().getAvatarUrl())) {
					// Each profile field is handled on its own under the same skip-if-empty rule;
					// a profile field missing from this list would stay encrypted in memory after
					// a load.
					account.getProfile().setAvatarUrl(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getAvatarUrl()));
				}

				//phoneNumber
				if (!StringUtils.isEmpty(account.getProfile().getPhoneNumber())) {
					account.getProfile().setPhoneNumber(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getPhoneNumber()));
				}

				//language
				if (!StringUtils.isEmpty(account.getProfile().getLanguage())) {
					account.getProfile().setLanguage(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getLanguage()));
				}

				//birthday
				if (!StringUtils.isEmpty(account.getProfile().getBirthday())) {
					account.getProfile().setBirthday(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getBirthday()));
				}

				//capacity
				if (!StringUtils.isEmpty(account.getProfile().getCapacity())) {
					account.getProfile().setCapacity(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getCapacity()));
				}

				//email
				if (!StringUtils.isEmpty(account.getProfile().getEmail())) {
					account.getProfile().setEmail(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getEmail()));
				}

				//firstName
				if (!StringUtils.isEmpty(account.getProfile().getFirstName())) {
					account.getProfile().setFirstName(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getFirstName()));
				}

				//image
				if (!StringUtils.isEmpty(account.getProfile().getImage())) {
					account.getProfile().setImage(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getImage()));
				}

				//lastName
				if (!StringUtils.isEmpty(account.getProfile().getLastName())) {
					account.getProfile().setLastName(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getLastName()));
				}

				//metric
				if (!StringUtils.isEmpty(account.getProfile().getMetric())) {
					account.getProfile().setMetric(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getProfile().getMetric()));
				}

			}

			if (account.getMarket() != null) {
				//Market
				//code
				if (!StringUtils.isEmpty(account.getMarket().getCode())) {
					// Market code and country follow the same rule and are encrypted at rest like
					// the profile fields.
					account.getMarket().setCode(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getMarket().getCode()));
				}

				//country
				if (!StringUtils.isEmpty(account.getMarket().getCountry())) {
					account.getMarket().setCountry(StringCipher.decrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), account.getMarket().getCountry()));
				}
			}
		}
		// This runs even when no row was found, so a load from an empty table clears the current
		// account to null.
		SsoBusiness.getInstance().account = account;
		// Returns the very object that is now current, so changes the caller makes to it show
		// through SsoBusiness until the next load or save.
		return account;
	}

	/**
	 * @param account Account to store.
	 */
	public static void saveAccountAsync(final SsoAccount account, DataCallback callback) {
		// dbOperation calls saveAccount and returns the plain account object it was given, not the
		// encrypted clone that reaches the database.
		DatabaseTask saveTask = new DatabaseTask(callback) {
			@Override
			protected final Object dbOperation(Object[] params) throws SQLException {
				saveAccount(account);
				return account;
			}
		};
		// Starts the task with an empty parameter array, since dbOperation ignores params and uses
		// the captured account instead.
		AsyncTaskInstrumentation.execute(saveTask, new Void[0]);
	}

	/**
	 * Stores an encrypted copy of the account.
	 *
	 * @param account Account to store.
	 * @throws SQLException if there's a failure in the database access
	 */
	public static void saveAccount(SsoAccount account) throws SQLException {
		// Encryption below writes to this clone built by the SsoAccount copy constructor, while
		// the account passed in is the one that becomes current at the end.
		SsoAccount clonedAccount = new SsoAccount(account);

		// Accesses
		if (!StringUtils.isEmpty(clonedAccount.getAccessToken())) {
			// Mirrors loadAccount field by field, with encrypt in place of decrypt. For example,
			// an empty access token is saved as it is and read back as it is, while a non-empty
			// one is saved as ciphertext and decrypted on load.
			clonedAccount.setAccessToken(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getAccessToken()));
		}

		//refresh token
		if (!StringUtils.isEmpty(clonedAccount.getRefreshToken())) {
			clonedAccount.setRefreshToken(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getRefreshToken()));
		}

		//uid
		if (!StringUtils.isEmpty(clonedAccount.getUid())) {
			clonedAccount.setUid(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getUid()));
		}

		// The profile block, like the market block below, runs only for a non-null object, which
		// matches the checks in loadAccount.
		if (clonedAccount.getProfile() != null) {
			// Profile
			//avatarUrl
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getAvatarUrl())) {
				clonedAccount.getProfile().setAvatarUrl(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getAvatarUrl()));
			}

			//phoneNumber
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getPhoneNumber())) {
				clonedAccount.getProfile().setPhoneNumber(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getPhoneNumber()));
			}

			//language
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getLanguage())) {
				clonedAccount.getProfile().setLanguage(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getLanguage()));
			}

			//birthday
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getBirthday())) {
				clonedAccount.getProfile().setBirthday(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getBirthday()));
			}

			//capacity
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getCapacity())) {
				clonedAccount.getProfile().setCapacity(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getCapacity()));
			}

			//email
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getEmail())) {
				clonedAccount.getProfile().setEmail(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getEmail()));
			}

			//firstName
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getFirstName())) {
				clonedAccount.getProfile().setFirstName(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getFirstName()));
			}

			//image
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getImage())) {
				clonedAccount.getProfile().setImage(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getImage()));
			}

			//lastName
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getLastName())) {
				clonedAccount.getProfile().setLastName(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getLastName()));
			}

			//metric
			if (!StringUtils.isEmpty(clonedAccount.getProfile().getMetric())) {
				clonedAccount.getProfile().setMetric(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getProfile().getMetric()));
			}

		}

		if (clonedAccount.getMarket() != null) {
			//Market
			//code
			if (!StringUtils.isEmpty(clonedAccount.getMarket().getCode())) {
				clonedAccount.getMarket().setCode(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getMarket().getCode()));
			}

			//country
			if (!StringUtils.isEmpty(clonedAccount.getMarket().getCountry())) {
				clonedAccount.getMarket().setCountry(StringCipher.encrypt(CipherKeyProvider.getKey("446e74b9c16fc8f9bba015b3aafe13bbc140d84cc347c54119918be5ff03866d"), clonedAccount.getMarket().getCountry()));
			}
		}

		// Clear old data as there's only single account
		SsoAccountDao accountDao = new SsoAccountDao();
		// Runs only after every field has been encrypted, so only the clone's ciphertext is
		// written; if it throws SQLException, the current account below is left unchanged.
		accountDao.cleanAndInsert(clonedAccount);

		// The current account becomes the caller's object with readable values, not the encrypted
		// clone, so after a save the uid read through SsoBusiness is the plain uid.
		SsoBusiness.getInstance().account = account;
	}
}
