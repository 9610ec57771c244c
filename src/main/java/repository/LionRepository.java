package repository;

import user.id.UserIdHolder;

import com.google.gson.JsonSyntaxException;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionGoodwillReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionSurpriseReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoPartner;
import com.telnono.motoristphoenix.model.sso.SsoPartners;
import com.telnono.motoristphoenix.service.lion.params.LodAuthenticationParam;
import com.telnono.motoristphoenix.service.lion.params.LodRefreshCredentialsParam;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;
import com.cynovia.mgcommon.cleanframework.result.Status.StatusBuilder;

import app.loyalty.LionService;
import sso.SsoTokenClient;
import status.StatusFetcher;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import result.DataResult;
import result.ListResult;

/**
 * The lion loyalty program repository.
 */
public final class LionRepository {

    /**
     * The network source needed to retrieve the data.
     */
    private LionService networkSource;

    /**
     * The local source needed to save the data in a local database.
     */
    private LionLocalDataSource localSource;

    /**
     * The local source needed to get the LION data from the user preferences.
     */
    private LionPreferencesDataSource preferencesSource;

    /**
     * Creates the repository with a network and a local source.
     *
     * @param lionService the lion dataSource.
     * @param localSource the local datasource.
     */
    public LionRepository(final LionService lionService,
                          final LionLocalDataSource
                                  localSource) {
        // Only this constructor sets networkSource, so the network paths (NETWORK_ONLY,
        // NETWORK_AND_STORAGE, credential loading and refresh) need an instance built here. The
        // other two constructors leave it null.
        this.networkSource = lionService;
        this.localSource = localSource;
    }

    /**
     * Creates the repository with only a local source.
     *
     * @param lionDataSource the lion dataSource.
     */
    public LionRepository(final LionLocalDataSource lionDataSource) {
        // An instance built here has no network or preferences source. Only STORAGE_ONLY calls
        // backed by localSource work on it. Any call that reaches the network, including a
        // fallback through loadCredentials, dereferences a null field.
        localSource = lionDataSource;
    }

    /**
     * Creates the repository with only a preferences source.
     *
     * @param lionSharedPreferencesDataSource The lion dataSource.
     */
    public LionRepository(final LionPreferencesDataSource lionSharedPreferencesDataSource) {
        // An instance built here has only preferencesSource, which serves just loadTutorialShown
        // and markTutorialShown. Every other method dereferences a null localSource or
        // networkSource.
        preferencesSource = lionSharedPreferencesDataSource;
    }

    /**
     * Loads the summarized transactions
     *
     * @param dataPolicy The data policy where the data will be fetch
     * @return the result holding the LionTransactions object
     */
    public DataResult loadSummarizedLionTransactions(DataPolicy dataPolicy) {
        // Each call builds its own StatusBuilder, so the status returned describes only this
        // call's local and remote outcomes.
        StatusBuilder statusBuilder = new StatusBuilder();
        LionTransactions transactions;
        switch (dataPolicy) {
            case STORAGE_ONLY:
                // Stays null when the query throws, so the result then carries a local error and
                // no data.
                transactions = null;

                try {
                    transactions = localSource.getSummarizedLionTransactions();
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }

                break;
            case NETWORK_ONLY:
                transactions = fetchTransactionsFromNetwork(statusBuilder);
                break;
            default:
                // Any policy other than STORAGE_ONLY and NETWORK_ONLY, such as
                // NETWORK_AND_STORAGE, is rejected rather than quietly mapped to one of them.
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), transactions);

    }

    /**
     * Loads the LION transactions from the given data source; from the network
     * only the first transaction is kept.
     *
     * @param dataPolicy Where the fetching will be made
     * @return the result holding the LionTransactions object
     */
    public DataResult loadTransactions(DataPolicy dataPolicy) {
        StatusBuilder statusBuilder = new StatusBuilder();
        LionTransactions transactions;
        switch (dataPolicy) {
            case STORAGE_ONLY:
                transactions = null;

                try {
                    transactions = localSource.getLastLionTransaction();
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }

                break;
            case NETWORK_ONLY:
                // The network fetch also writes the full list to localSource before it is trimmed
                // here. Storage therefore keeps every fetched transaction while the caller sees
                // one.
                transactions = fetchTransactionsFromNetwork(statusBuilder);
                // make sure only retrieve one from the network list
                if (transactions != null &&
                        transactions.getTransactions() != null &&
                        !transactions.getTransactions().isEmpty() &&
                        transactions.getTransactions().size() > 1) {
                    // Only a list of two or more is trimmed; a null or empty list passes through
                    // unchanged. For example, 5 transactions become a list holding just the first.
                    // subList returns a view backed by the fetched list, not a copy.
                    transactions.setTransactions(transactions.getTransactions().subList(0, 1));
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), transactions);
    }

    /**
     * Try to fetch the transactions from the network
     *
     * @param statusBuilder the statusBuilder
     * @return the transactions
     */
    private LionTransactions fetchTransactionsFromNetwork(StatusBuilder statusBuilder) {
        // Stays null on any failure, so callers tell success from failure by the status rather
        // than by this value alone.
        LionTransactions transactions = null;
        try {
            // Fetch the credentials
            LodCredentials credentials = loadCredentials();
            // If there are no credentials set a remote error
            if (credentials == null) {
                // A bare Exception marks "no credentials" because there is no underlying error to
                // report.
                statusBuilder.setRemoteError(new Exception());
            } else {
                transactions = networkSource.fetchTransactions(credentials);
                // Save the transactions in the database
                localSource.saveTransactions(transactions);
                if (transactions != null) {
                    statusBuilder.setRemoteOk();
                } else {
                    statusBuilder.setRemoteError(new Exception());
                }
            }
        } catch (JsonSyntaxException | IOException e) {
            statusBuilder.setRemoteError(e);
        } catch (SQLException e) {
            // Only database failures are reported as local. JSON parse and IO failures count as
            // remote.
            statusBuilder.setLocalError(e);
        }
        return transactions;
    }

    /**
     * Loads the single transaction by transactionId.
     *
     * @param dataPolicy    the data policy.
     * @param transactionId the transaction id.
     * @return the transaction
     */
    public DataResult<LionTransaction> loadTransactionById(final DataPolicy dataPolicy,
                                                           final int transactionId) {
        StatusBuilder statusBuilder = new StatusBuilder();
        LionTransaction transaction;
        switch (dataPolicy) {
            case STORAGE_ONLY:
                transaction = null;
                try {
                    transaction = localSource.getLionTransactionById(transactionId);
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), transaction);
    }

    /**
     * Loads the last qualified visits total.
     *
     * @param dataPolicy          the data policy.
     * @param transactionIdCutOff the transaction id cut off.
     * @return the total.
     */
    public DataResult<Integer> loadLastQualifiedVisits(
            final DataPolicy dataPolicy,
            final Long transactionIdCutOff) {
        StatusBuilder statusBuilder = new StatusBuilder();
        Status status;
        Integer totalQualified;
        switch (dataPolicy) {
            case STORAGE_ONLY:
                // The status is built after the query runs, so it carries the local outcome.
                totalQualified = null;
                try {
                    totalQualified = localSource.getLastQualifiedVisits(transactionIdCutOff);
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                status = statusBuilder.build();
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(status, totalQualified);
    }

    /**
     * Load tutorial shown.
     *
     * @param policy the policy to make the call.
     * @return return if the tutorial was already shown or not.
     */
    public ListResult<Boolean> loadTutorialShown(final DataPolicy policy) {
        StatusBuilder statusBuilder = new StatusBuilder();
        boolean isTutorialShown;
        switch (policy) {
            case STORAGE_ONLY:
                isTutorialShown = false;
                try {
                    // Every exception is caught, not just SQLException, so any preference read
                    // failure gives false plus a local error.
                    isTutorialShown = preferencesSource.getTutorialShownState();
                    statusBuilder.setLocalOk();
                } catch (Exception e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new ListResult<>(statusBuilder.build(), isTutorialShown);
    }

    /**
     * Load LOD Credentials from the local storage, authenticating when none are stored
     *
     * @return the loaded LOD credentials
     */
    public LodCredentials loadCredentials() {
        // This builder is never built or returned, so callers learn the outcome only from whether
        // the returned credentials are null.
        StatusBuilder statusBuilder = new StatusBuilder();
        LodCredentials lodCredentials = null;
        try {
            // A read error is not fatal. It falls through to a fresh authentication, the same as
            // when nothing is stored.
            lodCredentials = localSource.getLodCredentials();
        } catch (SQLException e) {
            statusBuilder.setLocalError(e);
        }
        if (lodCredentials == null) {
            lodCredentials = authenticateLod();
        } else {
            statusBuilder.setLocalOk();
        }
        return lodCredentials;
    }

    /**
     * Authenticate the user and return his credentials
     *
     * @return the LOD credentials
     */
    public LodCredentials authenticateLod() {
        StatusBuilder statusBuilder = new StatusBuilder();
        LodCredentials lodCredentials = null;
        try {
            // The SSO access token is fetched first, because it is what the LOD authentication
            // request is built from.
            StatusFetcher statusFetcher = new StatusFetcher(new SsoTokenClient());
            String ssoAccessToken = statusFetcher.fetchValue(statusBuilder);
            LodAuthenticationParam param = new LodAuthenticationParam(ssoAccessToken);
            lodCredentials = networkSource.fetchCredentials(param);
            // Save the new credentials in the database
            localSource.saveLodCredentials(lodCredentials);
            statusBuilder.setRemoteOk();
        } catch (IOException e) {
            statusBuilder.setRemoteError(e);
        } catch (SQLException e) {
            // A failed save is recorded as a remote error here, unlike the data loaders, which
            // record database failures as local.
            statusBuilder.setRemoteError(e);
        }
        return lodCredentials;
    }

    /**
     * Refresh the credentials with current object
     *
     * @param lodCredentials the current credentials
     * @return the new credentials
     */
    public LodCredentials refreshCredentials(
            final LodCredentials lodCredentials) {
        StatusBuilder statusBuilder = new StatusBuilder();
        LodCredentials newCredentials = null;
        try {
            LodRefreshCredentialsParam param =
                    new LodRefreshCredentialsParam(lodCredentials.getRefreshToken());
            newCredentials = networkSource.refreshCredentials(param);
            // The refreshed credentials replace the stored ones, so later loadCredentials calls
            // pick up the new tokens.
            localSource.saveLodCredentials(newCredentials);
        } catch (IOException e) {
            statusBuilder.setRemoteError(e);
        } catch (SQLException e) {
            statusBuilder.setRemoteError(e);
        }
        return newCredentials;
    }

    /**
     * Load all the offers from the current records
     *
     * @param policy the policy to fetch the data
     * @return the list of current offers
     */
    public DataResult loadOffers(final DataPolicy policy) {
        StatusBuilder statusBuilder = new StatusBuilder();
        List<LionOffer> lionOffers = null;
        switch (policy) {
            case NETWORK_ONLY:
                try {
                    LodCredentials credentials = loadCredentials();
                    if (credentials == null) {
                        statusBuilder.setRemoteError(new Exception());
                    } else {
                        List<LionOffer> loadedLionOffers = networkSource.fetchOffers(credentials);
                        // Save the offers in the database
                        lionOffers = localSource.saveOffers(loadedLionOffers);
                        if (lionOffers != null) {
                            statusBuilder.setRemoteOk();
                        } else {
                            statusBuilder.setRemoteError(new Exception());
                        }
                    }
                } catch (JsonSyntaxException | IOException e) {
                    statusBuilder.setRemoteError(e);
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            case STORAGE_ONLY:
                try {
                    lionOffers = localSource.getAllOffers();
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), lionOffers);
    }

    /**
     * Load the stored offer matching the provided offer
     *
     * @param policy the policy to fetch the data
     * @param offer  the offer to look up
     * @return the stored offer
     */
    public DataResult<LionOffer> loadOffer(
            final DataPolicy policy,
            final LionOffer offer) {
        StatusBuilder statusBuilder = new StatusBuilder();
        LionOffer lionOffer;
        switch (policy) {
            case STORAGE_ONLY:
                try {
                    // Local OK is set before the lookup. When the lookup throws, setLocalError
                    // follows it on the same builder.
                    statusBuilder.setLocalOk();
                    lionOffer = localSource.getOffer(offer);
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                    lionOffer = null;
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), lionOffer);
    }

    /**
     * Load all the available LION partners from the SSO credentials
     *
     * @return the list of partners
     */
    public ListResult<List<DynamoPartner>> loadPartners(
            final SsoAccount ssoAccount,
            final DataPolicy policy) {
        StatusBuilder statusBuilder = new StatusBuilder();
        // Starts as an empty list, so if the first source call throws, the filter gets a list to
        // iterate and the result is empty.
        List<DynamoPartner> dynamoPartners = new ArrayList<>();
        switch (policy) {
            case NETWORK_ONLY:
                try {
                    dynamoPartners = networkSource.fetchPartners();
                    // Remote OK is set before the save. A save failure then adds a local error to
                    // the same builder, while the fetched partners are still filtered and
                    // returned.
                    statusBuilder.setRemoteOk();
                    localSource.savePartners(dynamoPartners);
                } catch (IOException e) {
                    statusBuilder.setRemoteError(e);
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                // Filtering runs after the save, so storage keeps every partner and only the
                // returned list is narrowed. If the fetch itself returns null, the filter's loop
                // dereferences it.
                dynamoPartners = filterUnactivatedPartners(dynamoPartners, ssoAccount);
                break;
            case STORAGE_ONLY:
                try {
                    dynamoPartners = localSource.getPartners();
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                dynamoPartners = filterUnactivatedPartners(dynamoPartners, ssoAccount);
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new ListResult<>(statusBuilder.build(), dynamoPartners);
    }

    /**
     * Do the request for sending the toggle activation.
     *
     * @param policy           the data policy to make the request.
     * @param userIdHolder     the user id holder.
     * @param currentOffer     the current offer.
     * @param isActivationFlow the is activation flow parameter.
     * @return the data result with the status.
     */
    public DataResult<Void> toggleActivation(
            final DataPolicy policy,
            final UserIdHolder userIdHolder,
            final LionOffer currentOffer,
            final boolean isActivationFlow
    ) {
        StatusBuilder statusBuilder = new StatusBuilder();
        switch (policy) {
            case NETWORK_AND_STORAGE:
                try {
                    LodCredentials lodCredentials = loadCredentials();
                    if (lodCredentials == null) {
                        statusBuilder.setRemoteError(new Exception());
                    } else {
                        // The network change is applied before the local state is toggled. If the
                        // database step fails or returns false, the server and the local copy
                        // disagree.
                        networkSource.setOfferActivation(userIdHolder,
                                isActivationFlow,
                                lodCredentials);
                        boolean DBsuccess = localSource.toggleActivationState(currentOffer,
                                isActivationFlow);
                        // A false database result is reported as a local error.
                        if (DBsuccess) {
                            statusBuilder.setRemoteOk();
                        } else {
                            statusBuilder.setLocalError(new Exception());
                        }
                    }
                } catch (IOException e) {
                    statusBuilder.setRemoteError(e);
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new DataResult<>(statusBuilder.build(), null);
    }

    /**
     * Marks the fuel rewards as viewed.
     *
     * @param policy   the policy to make the call.
     * @param offerObj the offer to be marked.
     * @return the status of the operation.
     */
    public DataResult<Void> markFuelReward(final DataPolicy policy,
                                           final LionOffer offerObj) {
        StatusBuilder statusBuilder = new StatusBuilder();
        switch (policy) {
            case STORAGE_ONLY:
                try {
                    boolean success = localSource.markFuelReward(offerObj);
                    if (success) {
                        statusBuilder.setLocalOk();
                    } else {
                        // A false result returns early with a status that has neither OK nor error
                        // set, so callers cannot read it as success.
                        return new DataResult<>(statusBuilder.build(), null);
                    }
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");

        }
        return new DataResult<>(statusBuilder.build(), null);
    }

    /**
     * Removes the conditional fuel reward */
    public void removeConditionalFuelReward(final DataPolicy policy) {
        // The status is never returned, so callers cannot tell whether the removal succeeded.
        StatusBuilder statusBuilder = new StatusBuilder();
        switch (policy) {
            case STORAGE_ONLY:
                try {
                    localSource.removeConditionalFuelReward();
                    statusBuilder.setLocalOk();
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Removes the fuel reward */
    public ListResult<Boolean> removeFuelReward(final DataPolicy policy, final LionOffer lionOffer) {
        StatusBuilder statusBuilder = new StatusBuilder();
        Status status;
        boolean isSuccessfullyRemoved;
        switch (policy) {
            case STORAGE_ONLY:
                // As in loadLastQualifiedVisits, the status is built after the removal runs, so
                // both the status and the boolean carry the outcome.
                try {
                    localSource.removeFuelReward(lionOffer);
                    statusBuilder.setLocalOk();
                    isSuccessfullyRemoved = true;
                } catch (SQLException e) {
                    statusBuilder.setLocalError(e);
                    isSuccessfullyRemoved = false;
                }
                status = statusBuilder.build();
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new ListResult<>(status, isSuccessfullyRemoved);
    }

    /**
     * Loads the stored surprise rewards.
     *
     * @return the DataResult.
     */
    public DataResult<List<LionSurpriseReward>> loadSurpriseRewards() {
        StatusBuilder statusBuilder = new StatusBuilder();
        List<LionSurpriseReward> rewards = null;
        try {
            rewards = localSource.getSurpriseRewards();
            statusBuilder.setLocalOk();
        } catch (SQLException e) {
            statusBuilder.setLocalError(e);
        }
        return new DataResult<>(statusBuilder.build(), rewards);
    }

    /**
     * Loads the stored goodwill rewards.
     *
     * @return the DataResult.
     */
    public DataResult<List<LionGoodwillReward>> loadGoodwillRewards() {
        StatusBuilder statusBuilder = new StatusBuilder();
        List<LionGoodwillReward> rewards = null;
        try {
            rewards = localSource.getGoodwillRewards();
            statusBuilder.setLocalOk();
        } catch (SQLException e) {
            statusBuilder.setLocalError(e);
        }
        return new DataResult<>(statusBuilder.build(), rewards);
    }

    /**
     * Marks the tutorial as shown.
     *
     * @param policy the policy to make the call.
     * @return the value returned when marking the tutorial as shown.
     */
    public ListResult<Boolean> markTutorialShown(final DataPolicy policy) {
        StatusBuilder statusBuilder = new StatusBuilder();
        boolean tutorialDisabled;
        switch (policy) {
            case STORAGE_ONLY:
                tutorialDisabled = false;
                try {
                    // Whatever the preferences source returns is passed through. It becomes false
                    // when the write throws.
                    tutorialDisabled = preferencesSource.setTutorialAsShown();
                    statusBuilder.setLocalOk();
                } catch (Exception e) {
                    statusBuilder.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return new ListResult<>(statusBuilder.build(), tutorialDisabled);
    }

    /**
     * Keeps the first utility and vitality partners that are not activated on the account.
     *
     * @param dynamoPartners the list of partners to filter.
     * @param account        the SSO account holding the partner states.
     * @return the filtered list of partners.
     */
    private static ArrayList<DynamoPartner> filterUnactivatedPartners(
            final List<DynamoPartner> dynamoPartners,
            final SsoAccount account) {
        ArrayList<DynamoPartner> retVal = new ArrayList<>();
        // The account, its partners, firstUtility and vitality must all be non-null, and every
        // DynamoPartner must have a non-null SSO flag. None of these are checked here.
        SsoPartners partners = account.getPartners();
        SsoPartner firstUtility = partners.getFirstUtility();
        SsoPartner vitality = partners.getVitality();
        for (DynamoPartner dynamoPartner : dynamoPartners) {
            // Flags are compared without regard to case. A partner is kept only while the matching
            // account partner is not yet activated, so activated or unmatched partners are
            // dropped. Duplicates in the input stay duplicated.
            if (dynamoPartner.getSsoFlag().equalsIgnoreCase(firstUtility.tag())
                    && !firstUtility.isActivated()) {
                retVal.add(dynamoPartner);
            } else if (dynamoPartner.getSsoFlag().equalsIgnoreCase(vitality.tag())
                    && !vitality.isActivated()) {
                retVal.add(dynamoPartner);
            }
        }
        return retVal;
    }
}
