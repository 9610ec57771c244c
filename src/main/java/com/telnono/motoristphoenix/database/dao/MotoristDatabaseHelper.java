/*
 * Manages the app's local SQLite database through an ORMLite-based helper. It lists the model
 * classes that get tables, creates those tables on first run and migrates them when the schema
 * version changes. Migration steps are registered per version in a static sorted map when the
 * class loads. upgradeDB runs every step whose version lies above the old version and at or below
 * the new one, in ascending order, then drops the Timestamp table and hands over to the parent
 * upgrade. Steps are built from small helpers that send raw SQL through a DAO, and a failed
 * statement drops the affected table. Other methods clear tables on a market change, report
 * per-table row counts, and wipe and reopen the database when a probe query fails.
 */
package com.telnono.motoristphoenix.database.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telnono.motoristphoenix.model.Question;
import com.telnono.motoristphoenix.model.badges.RobbinsBadge;
import com.telnono.motoristphoenix.model.common.Image;
import com.telnono.motoristphoenix.model.frnv2.FrnV2ExpirationDate;
import com.telnono.motoristphoenix.model.frnv2.FrnV2FrnUser;
import com.telnono.motoristphoenix.model.frnv2.FrnV2IncludedRewardTypes;
import com.telnono.motoristphoenix.model.frnv2.FrnV2LoyaltyBalance;
import com.telnono.motoristphoenix.model.frnv2.FrnV2MemberToken;
import com.telnono.motoristphoenix.model.frnv2.FrnV2RewardDetails;
import com.telnono.motoristphoenix.model.frnv2.FrnV2RewardsByParticipant;
import com.telnono.motoristphoenix.model.frnv2.FrnV2Token;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionDetails;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionGoodwillReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionMedia;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionQualifyingVisits;
import com.telnono.motoristphoenix.model.loyalty.lion.LionSurpriseReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.telnono.motoristphoenix.model.loyalty.lion.SaleItem;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.telnono.motoristphoenix.model.cylero.CyleroReadExperience;
import com.telnono.motoristphoenix.model.mpp.MobilePaymentsUserConfig;
import com.telnono.motoristphoenix.model.mpp.MpUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.MppFleetId;
import com.telnono.motoristphoenix.model.mpp.MppPinStatus;
import com.telnono.motoristphoenix.model.mpp.MppToken;
import com.telnono.motoristphoenix.model.mpp.VideoReference;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.telnono.motoristphoenix.model.news.NewsHomepage;
import com.telnono.motoristphoenix.model.news.NewsHomepageImages;
import com.telnono.motoristphoenix.model.news.NewsImages;
import com.telnono.motoristphoenix.model.news.NewsVideo;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.model.smartonline.LoyaltyOfferMedia;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;
import com.telnono.motoristphoenix.model.sso.FirstUtilitySsoPartner;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoAddress;
import com.telnono.motoristphoenix.model.sso.SsoConsents;
import com.telnono.motoristphoenix.model.sso.SsoDrive;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;
import com.telnono.motoristphoenix.model.sso.SsoGoPlus;
import com.telnono.motoristphoenix.model.sso.SsoLion;
import com.telnono.motoristphoenix.model.sso.SsoLoyalty;
import com.telnono.motoristphoenix.model.sso.SsoLoyaltyAccount;
import com.telnono.motoristphoenix.model.sso.SsoLoyaltyAccountCard;
import com.telnono.motoristphoenix.model.sso.SsoMarket;
import com.telnono.motoristphoenix.model.sso.SsoMyGarage;
import com.telnono.motoristphoenix.model.sso.SsoPayments;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.model.sso.VitalitySsoPartner;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.database.dao.loyaltymessage.DBLoyaltyMessage;
import com.cynovia.common.database.dao.market.MarketDao;
import com.cynovia.common.database.dao.rateme.DBRateMeAction;
import com.cynovia.common.database.dao.shopoffer.DBShopOffer;
import com.cynovia.common.database.dao.shopoffer.DBShopOfferV2;
import com.cynovia.common.database.dao.ralvetor.DBSelectedAmenity;
import com.cynovia.common.database.dao.ralvetor.DBSelectedCardHolder;
import com.cynovia.common.database.dao.ralvetor.DBSelectedFuel;
import com.cynovia.common.database.dao.ralvetor.DBSelectedVehicleType;
import com.cynovia.common.database.status.CurrentContext;
import com.cynovia.common.model.Timestamp;
import com.cynovia.common.model.global.config.MobilePayments;
import com.cynovia.common.model.global.dashboard.DashboardCard;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.common.model.global.ralvetor.MarketFilter;
import com.cynovia.common.model.global.ralvetor.RalveTor;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsGender;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsUserApplication;
import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.ralvetor.Address;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.common.model.vehicle.AppNote;
import com.cynovia.common.model.vehicle.Application;
import com.cynovia.common.model.vehicle.CapacityObject;
import com.cynovia.common.model.vehicle.CapacityOptions;
import com.cynovia.common.model.vehicle.ChangeInterval;
import com.cynovia.common.model.vehicle.EquipmentNote;
import com.cynovia.common.model.vehicle.FuelType;
import com.cynovia.common.model.vehicle.Product;
import com.cynovia.common.model.vehicle.RecentSearch;
import com.cynovia.common.model.vehicle.Series;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.database.MGBaseDao;
import com.cynovia.mgcommon.database.MGDao;
import com.cynovia.mgcommon.database.MGDatabaseHelper;

import analytics2.AnalyticsTracker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * Extends the shared helper with this app's database name, its version, its own table list
 * (tableList, appended to the parent's list) and the versioned migration steps. DATABASE_VERSION
 * and the keys in updateRunnable go together. A step keyed above the version given to onUpgrade
 * does not run, so a new step also needs the version raised to at least its key.
 */
public class MotoristDatabaseHelper extends MGDatabaseHelper {

    /**
     * The name of the database.
     */
    public static final String DATABASE_NAME = "motorist-otashare-ver8.db";

    /**
     * The version of the database.
     */
    private static final int DATABASE_VERSION = 102;

    /**
     * SQL type names used in the ALTER TABLE statements below. Booleans are stored as SMALLINT,
     * and longs and dates both use BIGINT, so DATE_DB_TYPE and LONG_DB_TYPE produce the same
     * column type.
     */
    private static final String STRING_DB_TYPE = "VARCHAR";
    private static final String INTEGER_DB_TYPE = "INTEGER";
    private static final String FLOAT_DB_TYPE = "FLOAT";
    private static final String DOUBLE_DB_TYPE = "DOUBLE";
    private static final String LONG_DB_TYPE = "BIGINT";
    private static final String BOOLEAN_DB_TYPE = "SMALLINT";
    private static final String DATE_DB_TYPE = "BIGINT";

    /**
     * The register of all classes to create in the database.
     */
    @SuppressWarnings("PMD.AvoidUsingShortType")
    private static final Class<?>[] tableList =
            new Class[]{CurrentContext.class, Station.class, Market.class, DBRateMeAction.class,
                    RateMeConfig.class, OneTimeMessage.class, RobbinsAnonymousUserSettings.class,
                    RobbinsAnonymousUser.class, RobbinsDevice.class, RobbinsFlag.class,
                    RobbinsUserApplication.class, RobbinsUserType.class, NotificationsUA.class,
                    Timestamp.class, Address.class, Search.class, DBLoyaltyMessage.class,
                    DBShopOffer.class, DBSelectedFuel.class, DBSelectedAmenity.class,
                    DBSelectedCardHolder.class, DBSelectedVehicleType.class, MarketFilter.class,
                    Application.class, AppNote.class, EquipmentNote.class, ChangeInterval.class,
                    FuelType.class, Product.class, Series.class, Vehicle.class, RecentSearch.class,
                    RobbinsAuthorization.class, RobbinsAccount.class, RobbinsGender.class, RobbinsVehicle.class,
                    RobbinsReminder.class, CapacityOptions.class, CapacityObject.class,
                    DashboardOrder.class, DashboardCard.class, SmilesGift.class, Question.class, SolUser.class,
                    SolCategory.class, SolCategoryProduct.class, Image.class, LoyaltyOffer.class,
                    SmartOnlinePromotion.class, NewsImages.class, NewsHomepageImages.class, NewsHomepage.class, MotoristNews.class,
                    SolTransaction.class, SolTransactionDetails.class, NewsVideo.class, VideoReference.class, MpUserTransaction.class,
                    SoldaniaLocation.class, SoldaniaEvent.class, SoldaniaRoute.class, SoldaniaVehicle.class,
                    SoldaniaUserInfo.class, SoldaniaLeaderboard.class, SoldaniaChallengeListPagination.class,
                    SoldaniaChallenge.class,CyleroReadExperience.class,FrnV2Token.class,FrnV2ExpirationDate.class,
                    FrnV2FrnUser.class,FrnV2MemberToken.class,FrnV2RewardDetails.class,FrnV2RewardsByParticipant.class,FrnV2LoyaltyBalance.class,
                    FrnV2IncludedRewardTypes.class,LoyaltyOfferMedia.class, RobbinsBadge.class, SsoAccount.class, SsoProfile.class,
                    SsoDrive.class, SsoMarket.class, SsoDriverType.class, SsoLoyalty.class, SsoLion.class, SsoPayments.class ,
                    SsoConsents.class, SsoMyGarage.class, SsoAddress.class, MobilePaymentsUserConfig.class, LionOffer.class,
                    LionMedia.class, LionQualifyingVisits.class, LionSurpriseReward.class, LionGoodwillReward.class,
                    LionConditionalFuelReward.class, DBShopOfferV2.class, LionTransactions.class, LionTransaction.class,
                    SaleItem.class, SsoLoyaltyAccount.class, SsoLoyaltyAccountCard.class, SsoGoPlus.class, MppToken.class,
                    MppPinStatus.class, MppB2BPaymentCard.class, MppFleetId.class, DynamoPartner.class, FirstUtilitySsoPartner.class ,
                    VitalitySsoPartner.class, LodCredentials.class
            };
    /**
     * Path that Android assigns to DATABASE_NAME for this context. It is set once in the
     * constructor, and the file need not exist yet when it is read.
     */
    private File dbFile;

    public MotoristDatabaseHelper(Context context) {
        // Opens at the current schema version, 102, so an upgrade runs steps up to and including
        // the one keyed 102.
        this(context, DATABASE_VERSION);
    }

    /**
     * Lets a caller open with a version other than DATABASE_VERSION. The version given here
     * becomes the upper bound on which migration steps upgradeDB runs.
     */
    public MotoristDatabaseHelper(Context context, int dbVersion) {
        super(context, DATABASE_NAME, dbVersion);
        dbFile = context.getDatabasePath(DATABASE_NAME);

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A new database gets every table from getAllTables, meaning the parent's classes plus
        // tableList. No migration step runs on this path.
        createDB(database, connectionSource, getAllTables());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int old, int newVersion) {
        // Passes an empty list as classAllTableList, so the parent upgrade receives no classes
        // from this helper through that argument.
        upgradeDB(database, connectionSource, old, newVersion, new ArrayList<Class<?>>());
    }

    @Override
    protected List<Class<?>> getAllTables() {
        // The parent's list is extended in place with addAll, so it must accept additions.
        // resetForMarketChange later removes entries from the returned list.
        List<Class<?>> allTables = super.getAllTables();
        allTables.addAll(Arrays.asList(tableList));
        return allTables;
    }

    /**
     * Drops each given table if it exists. A failure on one class is swallowed and the loop moves
     * on to the next class. Dropping does not recreate the table, so its rows are gone.
     */
    public void dropTables(Class<?>... classes) {
        for (Class<?> cls : classes) {
            cls.getName();
            try {
                // The true argument tells ORMLite to ignore errors, so dropping a table that does
                // not exist is not an error here.
                TableUtils.dropTable(connectionSource, cls, true);
            } catch (SQLiteException | SQLException e) {
            }
        }
    }

    @Override
    public void upgradeDB(SQLiteDatabase database, ConnectionSource connectionSource, int old, int newVersion,
                          List<Class<?>> classAllTableList) {
        // updateRunnable is a TreeMap, so its keys come out in ascending order and older steps run
        // before newer ones. A step runs when old < version <= newVersion. For example, old 99 and
        // newVersion 102 run the steps for 100, 101 and 102, and skip 99 because its changes are
        // already in place. Versions with no entry, such as 69, 74 and 89, add nothing.
        for (Integer version : updateRunnable.keySet()) {
            if (old < version && newVersion >= version) {
                List<UpdateRunnable> list = updateRunnable.get(version);
                if (list != null) {
                    for (UpdateRunnable ru : list) {
                        // Each step receives this helper so the static helpers can reach its DAOs
                        // and dropTables. Steps registered for the same version run in the order
                        // they were registered.
                        ru.update(this);
                    }
                }
            }
        }

        dropTables(Timestamp.class); //To reset all the timestamps after upgrading.
        // The parent upgrade is called last, after the per-version steps and the Timestamp drop
        // have already changed the schema.
        super.upgradeDB(database, connectionSource, old, newVersion, classAllTableList);
    }

    /**
     * Clears the data of every known table except the news, one-time-message, notification,
     * market, Robbins account and authorization, and Soldania tables listed below. Those keep
     * their rows across a market change.
     */
    public void resetForMarketChange() {
        // Starts from the full list returned by getAllTables. Each remove deletes only the first
        // matching entry, and removing a class that is not in the list leaves the list unchanged.
        List<Class<?>> resetClasses = getAllTables();
        resetClasses.remove(NewsHomepage.class);
        resetClasses.remove(NewsHomepageImages.class);
        resetClasses.remove(NewsImages.class);
        resetClasses.remove(NewsVideo.class);
        resetClasses.remove(MotoristNews.class);
        resetClasses.remove(OneTimeMessage.class);
        resetClasses.remove(NotificationsUA.class);
        resetClasses.remove(Market.class);
        resetClasses.remove(MarketFilter.class);
        resetClasses.remove(RobbinsAccount.class);
        resetClasses.remove(RobbinsAuthorization.class);
        resetClasses.remove(SoldaniaVehicle.class);
        resetClasses.remove(SoldaniaRoute.class);
        resetClasses.remove(SoldaniaLocation.class);
        resetClasses.remove(SoldaniaEvent.class);
        resetClasses.remove(SoldaniaUserInfo.class);

        // clearTables receives every class still in the list. A table added to tableList is
        // therefore cleared on a market change unless a remove line for it is added above.
        clearTables(resetClasses);
    }

    /**
     * Runs one raw SQL statement against the table of cls through its DAO. Any exception drops the
     * whole table with its rows, whether it comes from looking up the DAO or from an ALTER that
     * adds a column already present. That is why later steps call hasColumn before repeating an
     * earlier ALTER.
     */
    private static void updateTable(MotoristDatabaseHelper helper, Class<?> cls, String command) {
        try {
            Dao<?, ?> dao = helper.getDao(cls);
            dao.executeRaw(command);
        } catch (Exception e) {
            helper.dropTables(cls);
        }
    }

    /**
     * Returns true when the table of cls already has columnName. Any failure reads as false.
     */
    private static boolean hasColumn(MotoristDatabaseHelper helper, Class<?> cls, String columnName) {
        try {
            Dao<?, ?> dao = helper.getDao(cls);
            for (String[] row : dao.queryRaw("PRAGMA table_info(`" + cls.getSimpleName() + "`)").getResults()) {
                if (row.length > 1 && columnName.equalsIgnoreCase(row[1])) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no column matched or when the query threw. A caller then tries to add the
        // column, and if that add fails, updateTable drops the table.
        return false;
    }

    /**
     * Builds and runs ALTER TABLE ... ADD COLUMN on the table named after the simple class name.
     * For example, SolUser, cardIdLong, VARCHAR and no default give ALTER TABLE `SolUser` ADD
     * COLUMN cardIdLong VARCHAR;. With SMALLINT and DEFAULT 0, the statement ends in isFake
     * SMALLINT DEFAULT 0;.
     */
    private static void addColumn(final MotoristDatabaseHelper helper, Class<?> cls, String columnName, String columnType, String defaultValue) {
        StringBuilder sb = new StringBuilder();
        sb.append("ALTER TABLE");
        sb.append(" `");
        sb.append(cls.getSimpleName());
        sb.append("` ");
        sb.append("ADD COLUMN ");
        sb.append(columnName).append(" ");
        sb.append(columnType);
        // defaultValue is appended word for word, so it must carry its own DEFAULT keyword. With
        // null, no default is added and existing rows get NULL in the new column.
        if (defaultValue != null) {
            sb.append(" ");
            sb.append(defaultValue);
        }
        sb.append(";");
        updateTable(helper, cls, sb.toString());
    }

    /**
     * Copies each row's columnName value into columnCopyName with an UPDATE that has no WHERE
     * clause, so every row is changed. Unlike addColumn, this does not put the table name in
     * backticks. Both columns must exist, or updateTable drops the table.
     */
    private static void copyColumn(final MotoristDatabaseHelper helper, Class<?> cls, String columnName, String columnCopyName) {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ").append(cls.getSimpleName());
        sb.append(" SET ").append(columnCopyName);
        sb.append(" = ").append(columnName);
        updateTable(helper, cls, sb.toString());
    }

    /**
     * Drops the Timestamp table, sets the timestamp column to zero in every dashboardorder row and
     * deletes the cached configuration, in that order. If the UPDATE fails, for example because
     * DashboardOrder's table is missing, updateTable drops DashboardOrder. 31 of the 38 registered
     * steps end with this call.
     */
    private static void setTimestampZero(MotoristDatabaseHelper helper) {
        helper.dropTables(Timestamp.class);
        updateTable(helper, DashboardOrder.class, "UPDATE dashboardorder SET timestamp=0");
        ConfigBusiness.deleteCachedConfig();
    }

    /**
     * One migration step. It gets the helper so it can reach the DAOs and tables of the database
     * being upgraded.
     */
    private interface UpdateRunnable {
        void update(MotoristDatabaseHelper helper);
    }

    /**
     * Maps each version to its steps and is filled by the static block below when the class loads.
     * It must stay above that block: static initializers run in source order, so moving this field
     * below the block would leave it null when setUpdateRunnable is first called.
     */
    private static Map<Integer, List<UpdateRunnable>> updateRunnable = new TreeMap<>();

    /**
     * Appends a step to the list for ver, creating the list on first use. Several calls with the
     * same version keep all their steps, in call order.
     */
    private static void setUpdateRunnable(Integer ver, UpdateRunnable updateRunnableNew) {
        if (!updateRunnable.containsKey(ver)) {
            updateRunnable.put(ver, new ArrayList<UpdateRunnable>());
        }
        updateRunnable.get(ver).add(updateRunnableNew);
    }

    static {

        // Each step is keyed by the schema version that introduced it and runs once when an
        // upgrade crosses that version. At version 62, isFake gets DEFAULT 0, so existing rows
        // hold 0 rather than NULL.
        setUpdateRunnable(62,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUser.class, "melveToDashboardOrder", STRING_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUser.class, "isFake", BOOLEAN_DB_TYPE, "DEFAULT 0");
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "volume", STRING_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "distance", STRING_DB_TYPE, null);
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        setUpdateRunnable(63,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, SolUser.class, "cardIdLong", STRING_DB_TYPE, null);
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        // Versions whose only step is setTimestampZero change no columns. They only drop the
        // timestamps, zero the dashboard timestamps and delete the cached config.
        setUpdateRunnable(64, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });
        setUpdateRunnable(65,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, OneTimeMessage.class, "version", STRING_DB_TYPE, null);
                    }
                });

        setUpdateRunnable(66,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        // Version 66 drops these tables outright instead of altering them. Their
                        // rows are lost, and this step does not recreate the tables.
                        helper.dropTables(
                                Application.class,
                                AppNote.class,
                                EquipmentNote.class,
                                ChangeInterval.class,
                                FuelType.class,
                                Product.class,
                                Series.class,
                                Vehicle.class,
                                RecentSearch.class,
                                RobbinsAuthorization.class,
                                RobbinsAccount.class,
                                RobbinsGender.class,
                                RobbinsVehicle.class,
                                RobbinsReminder.class,
                                CapacityOptions.class,
                                CapacityObject.class);
                        helper.dropTables(DashboardCard.class, DashboardOrder.class);
                        helper.dropTables(RobbinsAnonymousUser.class);
                        helper.dropTables(SoldaniaRoute.class, SoldaniaEvent.class, SoldaniaLocation.class, SoldaniaVehicle.class, SoldaniaUserInfo.class);
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        setUpdateRunnable(67,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        setUpdateRunnable(68,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        helper.dropTables(SmartOnlinePromotion.class);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAuthorization.class, "expiresIn", LONG_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAuthorization.class, "creationDate", DATE_DB_TYPE, null);
                    }
                });

        setUpdateRunnable(70,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, SolUser.class, "displayCardId", STRING_DB_TYPE, null);
                    }
                });
        setUpdateRunnable(71,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, SolUser.class, "missingCardIdReported", BOOLEAN_DB_TYPE, null);
                    }
                });

        setUpdateRunnable(72,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        // The mPayment and mPaymentTime columns added in this step are added again
                        // at version 75 only when missing. That way an upgrade crossing both
                        // versions avoids a duplicate-column failure that would drop the whole
                        // table.
                        helper.dropTables(Address.class, SoldaniaUserInfo.class, SoldaniaLeaderboard.class);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAccount.class, "autoPauseResume", BOOLEAN_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "mPayment", BOOLEAN_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "mPaymentTime", LONG_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, MobilePayments.class, "fuagPromptInterval", LONG_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, SoldaniaRoute.class, "smoothTripScore", FLOAT_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, SoldaniaLocation.class, "smoothEventsKm", INTEGER_DB_TYPE, null);
                        MotoristDatabaseHelper.addColumn(helper, SoldaniaVehicle.class, "localPicture", STRING_DB_TYPE, null);
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        setUpdateRunnable(73,
                new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        MotoristDatabaseHelper.addColumn(helper, SoldaniaRoute.class, "isAnalyzed", BOOLEAN_DB_TYPE, null);
                    }
                });

        setUpdateRunnable(75, new UpdateRunnable() {
                    @Override
                    public void update(MotoristDatabaseHelper helper) {
                        // Unlike the two columns below it, this ALTER has no hasColumn check, so a
                        // failure drops that table through updateTable.
                        MotoristDatabaseHelper.addColumn(helper, RalveTor.class, "stationImageIconId", INTEGER_DB_TYPE, null);
                        // The same two columns were added at version 72, so each is added here only
                        // when it is still missing.
                        if (!MotoristDatabaseHelper.hasColumn(helper, RobbinsAnonymousUserSettings.class, "mPayment")) {
                            MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "mPayment", BOOLEAN_DB_TYPE, null);
                        }
                        if (!MotoristDatabaseHelper.hasColumn(helper, RobbinsAnonymousUserSettings.class, "mPaymentTime")) {
                            MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUserSettings.class, "mPaymentTime", LONG_DB_TYPE, null);
                        }
                        MotoristDatabaseHelper.setTimestampZero(helper);
                    }
                });

        // Drops SmartOnlinePromotion a second time after version 68. This affects upgrades that
        // start at or above 68 and below 76, which cross 76 but not 68.
        setUpdateRunnable(76, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                helper.dropTables(SmartOnlinePromotion.class);
                MotoristDatabaseHelper.addColumn(helper, RobbinsAccount.class, "challengesRemindersEnabled", BOOLEAN_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        // Version 77 only drops the two loyalty offer tables and does not reset timestamps.
        setUpdateRunnable(77, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                helper.dropTables(LoyaltyOffer.class, LoyaltyOfferMedia.class);
            }
        });

        setUpdateRunnable(78, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                helper.dropTables(Station.class);
                MotoristDatabaseHelper.addColumn(helper, Station.class, "isManualCheckIn", BOOLEAN_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, Station.class, "checkIntCount", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(79, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(80, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, RobbinsDevice.class, "deviceToken", STRING_DB_TYPE, null);
                // collectBadges gets DEFAULT 1, so existing rows start with 1. Most other added
                // boolean columns have no default and start as NULL.
                MotoristDatabaseHelper.addColumn(helper, RobbinsAnonymousUser.class, "collectBadges", BOOLEAN_DB_TYPE, "DEFAULT 1");
                helper.dropTables(SsoAccount.class, SsoProfile.class, SsoDrive.class, SsoMarket.class, SsoDriverType.class);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(81, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, SolTransaction.class, "totalInvoiceableAmount", FLOAT_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SolTransaction.class, "totalDiscountSave", FLOAT_DB_TYPE, null);
            }
        });

        setUpdateRunnable(82, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(83, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                // Version 83 drops five Sso tables, then adds integer _id columns to SsoAccount
                // and SsoProfile, which start as NULL in existing rows.
                helper.dropTables(SsoPayments.class, SsoLoyalty.class, SsoConsents.class, SsoMyGarage.class, SsoAddress.class);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "loyalty_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "payments_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "consents_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "myGarage_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoProfile.class, "primaryAddress_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoDrive.class, "migrationOption", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SmilesGift.class, "redeemedTitle", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SmilesGift.class, "redeemedShortDescription", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(84, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, SoldaniaRoute.class, "validity", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(85, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, SsoLoyalty.class, "cardStatus", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SoldaniaChallenge.class, "currentAliasLevelListPosition", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(86, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, SsoLoyalty.class, "fieldsStr", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(87, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(88, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(90, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(91, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                // lion_id is first added here. Version 94 adds it again only when hasColumn
                // reports it missing, so an upgrade crossing both versions keeps the SsoAccount
                // table.
                MotoristDatabaseHelper.addColumn(helper, SolUser.class, "ageingDate", DATE_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SolUser.class, "ageinPoints", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SolUser.class, "digitalCardId", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SolCategory.class, "image_url", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "lion_id", INTEGER_DB_TYPE, null);

                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(92, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(93, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(94, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                // goPlus_id is added without a check because no earlier step in this block adds
                // it.
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "goPlus_id", INTEGER_DB_TYPE, null);
                // lion_id was also added at version 91, so it is added here only when it is still
                // missing.
                if (!MotoristDatabaseHelper.hasColumn(helper, SsoAccount.class, "lion_id")) {
                    MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "lion_id", INTEGER_DB_TYPE, null);
                }
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(95, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(96, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, SolUser.class, "pointsToCashCurrency", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(97, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(98, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.addColumn(helper, LionOffer.class, "offerType", STRING_DB_TYPE, null);
                MotoristDatabaseHelper.addColumn(helper, SsoAccount.class, "partners_id", INTEGER_DB_TYPE, null);
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(99, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(100, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });

        setUpdateRunnable(101, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper motoristDatabaseHelper) {
                MotoristDatabaseHelper.setTimestampZero(motoristDatabaseHelper);
            }
        });

        // The highest key, 102, equals DATABASE_VERSION, so a default upgrade runs this step last.
        // A new step needs a key above 102 and DATABASE_VERSION raised to match.
        setUpdateRunnable(102, new UpdateRunnable() {
            @Override
            public void update(MotoristDatabaseHelper helper) {
                MotoristDatabaseHelper.setTimestampZero(helper);
            }
        });
    }

    /**
     * Returns the row count from countOf, not a byte size. It returns
     * -1 when the query fails.
     */
    private Long getTableSize(Class<?> c) {
        try {
            return getDao(c).countOf();
        } catch (java.sql.SQLException e) {
            return (long) -1;
        }
    }

    @Override
    public String getDebugSize() {

        // Lifts the main-thread database restriction for the count queries below and restores it
        // before returning.
        MGDao.AllowDatabaseOnMainThread = true;
        final Map<Class<?>, Long> tableSizes = new HashMap<>();
        // Counts only the classes in tableList, so tables from the parent's list are left out of
        // the report.
        for (Class<?> c : tableList) {
            tableSizes.put(c, getTableSize(c));
        }

        ArrayList<Class<?>> keys = new ArrayList<>(tableSizes.keySet());
        // Sorts the classes by row count, largest first. With Station at 40 rows and Market at 3,
        // compare(Station, Market) returns 3 - 40 = -37, so Station comes first.
        Collections.sort(keys, new Comparator<Class<?>>() {
            @Override
            public int compare(Class<?> c1, Class<?> c2) {
                return (int) (tableSizes.get(c2) - tableSizes.get(c1));
            }
        });

        StringBuilder sb = new StringBuilder();
        for (Class<?> c : keys) {
            // Skips empty tables and tables whose count failed with -1. Each kept line reads like
            // Station : 40 followed by a newline, and the result is an empty string when no
            // counted table has rows.
            if (tableSizes.get(c) > 0) {
                sb.append(c.getSimpleName() + " : " + tableSizes.get(c) + '\n');
            }
        }

        MGDao.AllowDatabaseOnMainThread = false;
        return sb.toString();
    }

    public static void testDb(Context context) {
        // Lifts the main-thread restriction and probes the Market table. If even the existence
        // check throws, the stored data is discarded and a fresh helper is requested.
        MGDao.AllowDatabaseOnMainThread = true;
        MGBaseDao<Market, String> dao = new MarketDao();

        try {
            dao.isTableExists();
        } catch (Exception e) {
            // Clears the Password preference. commit writes it synchronously, so the value is gone
            // before the files are deleted.
            SharedPreferences.Editor pref = context.getSharedPreferences("database", Context.MODE_PRIVATE).edit();
            pref.putString("Password", null);
            pref.commit();
            // Deletes this app file and then the database file itself, so the next open starts
            // without the old data.
            context.deleteFile(".guiuyf");
            context.deleteDatabase(MotoristDatabaseHelper.DATABASE_NAME);
            // Requests a helper of this class from OpenHelperManager for the context. This happens
            // only after the old database file is deleted.
            OpenHelperManager.getHelper(context, MotoristDatabaseHelper.class);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            HashMap<String, String> params = new HashMap<>();
            // Records a DataBaseWipe analytics event with an empty parameter map.
            tracker.addEventParams("DataBaseWipe", params);
        } finally {
            // Runs on both paths, so the main-thread flag is reset even when the probe fails or
            // the recovery throws.
            MGDao.AllowDatabaseOnMainThread = false;
        }
    }

    @Override
    public void createTableIfNotExists(Class<?> c) {
        // Delegates unchanged to the parent.
        super.createTableIfNotExists(c);
    }

    public File getDatabaseFile() {
        // Returns the path set in the constructor from DATABASE_NAME. The file at that path may or
        // may not exist when this is called.
        return dbFile;
    }

}
