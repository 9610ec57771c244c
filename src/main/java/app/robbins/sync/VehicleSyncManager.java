/*
 * Syncs locally stored RobbinsVehicle records with the server. Server operations here start with
 * RobbinsSyncManager.requestAuthorization, passing a step or callback object that carries the
 * vehicle and a listener. Local reads and writes run as background database tasks on DAOs shared
 * by the whole package. Pending work is tracked on each vehicle through its create, update and
 * delete flags. syncAllVehicles reads these flags to choose upload, update or delete, and the
 * offline fallbacks set them. A lazily created singleton serves the instance methods.
 */
package app.robbins.sync;

import android.database.sqlite.SQLiteException;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsReminderDao;
import com.cynovia.common.database.dao.robbins.RobbinsReportMissingModelParamDao;
import com.cynovia.common.database.dao.robbins.RobbinsVehicleDao;
import com.cynovia.common.database.dao.vehicle.VehicleDao;
import com.cynovia.common.model.global.config.ExternalId;
import com.cynovia.common.model.global.config.ReminderType;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.common.service.robbins.vehicle.PostReportRobbinsMissingModelWebService;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.DataListener;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import config.AppConfig;
import vehicle.data.VehicleRepository;
import error.ServiceError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@Instrumented
public final class VehicleSyncManager {
  /**
   * Set on the first getInstance call and reused after that.
   */
  private static VehicleSyncManager instance;
  private static RobbinsVehicleDao robbinsVehicleDao;
  private static RobbinsReminderDao robbinsReminderDao;
  private static VehicleDao vehicleDao;
  public static final int NONE = -0;

  static {
    robbinsVehicleDao = new RobbinsVehicleDao();
    robbinsReminderDao = new RobbinsReminderDao();
    vehicleDao = new VehicleDao();
  }

  /**
   * Requests authorization first. VehicleUpdateStep is given this manager, the vehicle and the
   * listener so it can continue once authorization is granted.
   */
  public final void queueVehicleTask (RobbinsVehicle vehicle, RefreshCallback listener) {
    RobbinsSyncManager.getInstance().requestAuthorization(new VehicleUpdateStep(this, vehicle, listener));
  }

  /**
   * First posts the vehicle through VehicleAuthCallback. When the inner callback gets the vehicle
   * and it has a local picture, a second authorization is requested to upload that picture through
   * PostImageStep. Without a picture, the vehicle goes straight to the caller.
   */
  public final void uploadVehiclePicture (RobbinsVehicle vehicle, DataCallback<RobbinsVehicle> callback) {
    VehicleSyncManager manager = getInstance();
    RefreshCallback refreshCallback = new RefreshCallback() {
      @Override
      public final void onRefresh(Object object) {
        RobbinsVehicle vehicle = (RobbinsVehicle) object;
        if (vehicle.getLocalPicture() != null) {
          VehicleImageCallback request = new VehicleImageCallback(callback, vehicle);
          RobbinsSyncManager.getInstance().requestAuthorization(new PostImageStep(VehicleSyncManager.this, request, vehicle, request));
        } else
          ListenerTracker.deliverResult(callback, vehicle);
      }

      @Override
      public final void onFailure(ServiceError error) {
        // A network error resolves the caller with null instead of a failure, so an offline save
        // ends without an error and without a vehicle.
        if (error.isNetworkError())
          ListenerTracker.deliverResult(callback, null);
        else
          ListenerTracker.deliverFailure(callback, error);
      }
    };
    // The Robbins id is cleared before the post, and VehicleAuthListener sets it again from the
    // server's reply.
    vehicle.setRobbinsId(null);
    RobbinsSyncManager.getInstance().requestAuthorization(new VehicleAuthCallback(manager, vehicle, refreshCallback));
  }

  /**
   * The flag is passed on to VehicleImageUpdater; syncVehicle passes true.
   */
  public final void saveVehicleWithFlag(RobbinsVehicle vehicle, DataCallback<RobbinsVehicle> callback, Boolean flag) {
    getInstance().queueVehicleTask(vehicle, new VehicleImageUpdater(this, vehicle, flag, callback));
  }

  /**
   * Writes only arrayOfVehicle[0], the single vehicle given to execute. The write runs as a
   * background task and reports to no listener.
   */
  public static void persistVehicle(RobbinsVehicle vehicle) {
    AsyncTaskInstrumentation.execute(new DatabaseTask<RobbinsVehicle,RobbinsVehicle>(null) {
      @Override
      protected final RobbinsVehicle dbOperation (RobbinsVehicle... arrayOfVehicle) throws SQLException {
        getRobbinsVehicleDao().update(arrayOfVehicle[0]);
        return null;
      }
    }, vehicle);
  }

  public final void deleteVehicle(RobbinsVehicle vehicle) {
    // Only a doDeleteAction of Boolean.TRUE sends a server delete, and then the local write
    // happens in the onData callback. A null or false flag just writes the vehicle locally.
    if (vehicle != null && vehicle.doDeleteAction() != null && vehicle.doDeleteAction()) {
      submitVehicle(vehicle, new DataCallback<Void>() {
        @Override
        public final void onData(Void data) {
          persistVehicle(vehicle);
        }
      });
    } else
      persistVehicle(vehicle);
  }

  /**
   * Loads in two stages. First it reads the local table, in date order when the flag is true and
   * make-name order otherwise, and delivers that list. When that read finishes,
   * VehiclesLoadListener fetches from the server, replaces the table and delivers again.
   */
  public final void refreshVehicles(DataCallback<List<RobbinsVehicle>> callback, Boolean flag) {
    DataCallback<List<RobbinsVehicle>> listCallback = new VehiclesLoadListener(this, callback, callback, flag);
    AsyncTaskInstrumentation.execute(new VehiclesQueryTask(listCallback, flag));
  }

  public final void resendPendingReports() {
    // Walks the stored missing-model reports in the background: reports flagged for resend are
    // sent again, and the rest are deleted. A missing table is skipped. A SQLiteException ends the
    // pass quietly and the task returns null.
    AsyncTaskInstrumentation.execute(new DatabaseTask<Void,RobbinsReportMissingModelParam>(null) {
      @Override
      protected final RobbinsReportMissingModelParam dbOperation (Void... paramVarArgs) throws SQLException {
        try {
          MGBaseDao<RobbinsReportMissingModelParam,Integer> reportMissingModelParamDao = new RobbinsReportMissingModelParamDao();
          if (reportMissingModelParamDao.isTableExists()) {
            List<RobbinsReportMissingModelParam> reportMissingModelList = reportMissingModelParamDao.selectAll();
            if (reportMissingModelList != null)
              for (RobbinsReportMissingModelParam param : reportMissingModelList)
                processMissingModelParam(VehicleSyncManager.this, param);
          }
        } catch (SQLiteException e) {
        }
        return null;
      }
    });
  }

  /**
   * Requests authorization, and SyncCallback then posts the report. The callback may be null, as
   * processMissingModelParam passes it.
   */
  public final void sendMissingModelReport (RobbinsReportMissingModelParam param, RefreshListener<Void> callback) {
    param.toString();
    RobbinsSyncManager.getInstance().requestAuthorization(new SyncCallback(this, param, callback));
  }

  public final void syncVehicle(RobbinsVehicle paramVehicle) {
    // Chains the pending actions. If doUpdateAction is true, the vehicle is saved first with flag
    // true, and on success its update flag is cleared and deleteVehicle runs. Otherwise
    // deleteVehicle runs at once, and it deletes remotely only when doDeleteAction is true.
    if (paramVehicle != null && paramVehicle.doUpdateAction() != null && paramVehicle.doUpdateAction()) {
      saveVehicleWithFlag(paramVehicle, new DataCallback<RobbinsVehicle>() {
        @Override
        public final void onData(RobbinsVehicle data) {
          paramVehicle.setDoUpdateAction(Boolean.valueOf(false));
          deleteVehicle(paramVehicle);
        }
      }, Boolean.valueOf(true));
    } else
      deleteVehicle(paramVehicle);
  }

  public final void syncAllVehicles() {
    AsyncTaskInstrumentation.execute(new DatabaseTask<Void,Void>(null) {
      @Override
      protected final Void dbOperation (Void... paramVarArgs) throws SQLException {
        for (RobbinsVehicle vehicle : getRobbinsVehicleDao().selectAll()) {
          // Vehicles still waiting to be created on the server (doCreateAction true) go through
          // uploadVehiclePicture. All others, null rows included, go through syncVehicle.
          if (vehicle == null || vehicle.doCreateAction() == null || !vehicle.doCreateAction().booleanValue())
            syncVehicle(vehicle);
          else
            uploadVehiclePicture(vehicle, new VehicleSaveCallback(VehicleSyncManager.this, vehicle));
        }
        return null;
      }

      @Override
      protected final void doPostExecute(Void vehicle) {
        // The server fetch is requested with null callbacks once the loop has returned. The
        // per-vehicle calls the loop started may still be pending at that point.
        RobbinsSyncManager.getInstance().requestAuthorization(new VehicleFetchListener(VehicleSyncManager.this, null, null));
        super.doPostExecute(vehicle);
      }
    });
  }

  /**
   * Requests authorization for a server delete. VehicleDeleteTask carries the callback, which
   * deleteVehicle uses to write the vehicle locally after the delete.
   */
  public static void submitVehicle(RobbinsVehicle vehicle, DataCallback<Void> callback) {
    VehicleSyncManager manager = getInstance();
    VehicleDeleteTask task = new VehicleDeleteTask(callback, callback, vehicle);
    RobbinsSyncManager.getInstance().requestAuthorization(new VehicleDeleteCallback(manager, vehicle, task));
  }

  /**
   * Lazy singleton. uploadVehiclePicture and saveVehicleWithFlag reach it through this method
   * rather than through this.
   */
  public static VehicleSyncManager getInstance() {
    if (instance == null)
      instance = new VehicleSyncManager();
    return instance;
  }

  /**
   * Both this method and fetchVehiclesByMakeName run VehicleQueryTask and differ only in the
   * Boolean: true reads in date order, false reads by make name.
   */
  public static void fetchVehiclesByDate(DataCallback callback) {
    AsyncTaskInstrumentation.execute(new VehicleQueryTask(callback, Boolean.valueOf(true)));
  }

  public static void fetchVehiclesByQuery (DataCallback callback, String query) {
    AsyncTaskInstrumentation.execute(new SelectStationByIdTask(callback, query));
  }

  public static void fetchVehiclesByMakeName(DataListener listener) {
    AsyncTaskInstrumentation.execute(new VehicleQueryTask((DataCallback) listener, Boolean.valueOf(false)));
  }

  /**
   * Writes the vehicle's current fields, pending flags included, to the database in the
   * background.
   */
  static void saveVehicleLocally (RobbinsVehicle vehicle) {
    AsyncTaskInstrumentation.execute(new VehicleUpdateTask(vehicle));
  }

  public static void markVisited (RobbinsVehicle vehicle) {
    // Stores the current instant minus the default zone's raw offset. Example: in a zone with
    // offset 7200000 ms (two hours), the saved time is two hours before now. getRawOffset excludes
    // daylight saving. The vehicle is then saved locally and queued for upload.
    int i = TimeZone.getDefault().getRawOffset();
    vehicle.setLastVisitedDateTime(new Date(System.currentTimeMillis() - i));
    AsyncTaskInstrumentation.execute(new VehicleUpdateTask(vehicle));
    getInstance().queueVehicleTask(vehicle, new VehicleSyncCallback());
  }

  /**
   * Package-private access to the shared DAOs for the tasks and listeners in this package.
   */
  static VehicleDao getVehicleDao(){
    return vehicleDao;
  }

  static RobbinsVehicleDao getRobbinsVehicleDao(){
    return robbinsVehicleDao;
  }

  static RobbinsReminderDao getRobbinsReminderDao(){
    return robbinsReminderDao;
  }

  static void processMissingModelParam (VehicleSyncManager manager, RobbinsReportMissingModelParam param) {
    // The resend flag is cleared in memory in both branches. A report marked for resend is sent
    // again through sendMissingModelReport. An unmarked report is deleted from storage by
    // MissingModelDeleteTask.
    if (param.getDoResendAction()){
      param.setDoResentAction(false);
      manager.sendMissingModelReport(param, null);
    } else {
      param.setDoResentAction(false);
      RobbinsReportMissingModelParamDao dao = new RobbinsReportMissingModelParamDao();
      AsyncTaskInstrumentation.execute(new MissingModelDeleteTask(dao, param));
    }
  }

  static void prepareVehicleReminders (VehicleSyncManager manager, RobbinsVehicle vehicle) {
    // Delegates to matchReminderNames, which replaces the vehicle's reminder list.
    matchReminderNames(vehicle);
  }

  static void resendMissingModelReport (VehicleSyncManager manager, RobbinsReportMissingModelParam param, RefreshListener callback, boolean flag) {
    // Marks the report for resend and stores it through ReportMissingParamTask. When flag is true,
    // a MissingModelReportCallback is also registered with OneTimeMessageSync. The caller always
    // gets null data, so the report counts as handled while it is only stored for a later send.
    param.setDoResentAction(true);
    AsyncTaskInstrumentation.execute (new ReportMissingParamTask(), param);
    if (flag)
      OneTimeMessageSync.register(new MissingModelReportCallback(manager), false);
    ListenerTracker.deliverData(callback, null);
  }

  static void createVehicle (VehicleSyncManager manager, RobbinsVehicle vehicle, RefreshListener callback) {
    // Offline fallback for a new vehicle. It sets doCreateAction so that syncAllVehicles later
    // sends the vehicle through uploadVehiclePicture. It then saves the vehicle, registers a
    // ServiceRefreshCallback and hands the vehicle to the callback as if the post had succeeded.
    vehicle.setDoCreateAction(true);
    AsyncTaskInstrumentation.execute(new VehicleIdSaveTask(), vehicle);
    OneTimeMessageSync.register(new ServiceRefreshCallback(manager), false);
    ListenerTracker.deliverData(callback, vehicle);
  }

  static void updateVehicle (VehicleSyncManager manager, RobbinsVehicle vehicle, RefreshListener callback) {
    // A vehicle still waiting for creation keeps only its create flag, and no ProfileSyncCallback
    // is registered for it. In both cases the vehicle is saved and delivered.
    if (vehicle.doCreateAction() == null || !vehicle.doCreateAction()) {
      vehicle.setDoUpdateAction(true);
      OneTimeMessageSync.register(new ProfileSyncCallback(manager), false);
    }
    persistVehicle(vehicle);
    ListenerTracker.deliverData(callback, vehicle);
  }

  // Keeps only reminders that match a template, either by type or through one of the
  // configured external ids, and gives them the template's name.
  private static void matchReminderNames(RobbinsVehicle vehicle) {
    ArrayList<RobbinsReminder> validReminders = new ArrayList<>();
    // Each reminder is checked against the templates in order, and the first match wins. A
    // reminder that matches no template is dropped, and an empty reminder list leaves the vehicle
    // with an empty list.
    for (RobbinsReminder reminder : vehicle.getReminderList()) {
      boolean matchFound = false;
      for (RobbinsReminder template : ReminderManager.getTemplatesForVehicle(vehicle)) {
        if (reminder.getReminderType().equals(template.getReminderType())) {
          reminder.setName(template.getName());
          matchFound = true;
        } else {
          // Indirect match: find the configured reminder type whose id equals the template's type,
          // then look for the reminder's type among that type's external ids. Example: template
          // type 5, a config type 5 with external ids 12 and 13, and reminder type 13 give the
          // reminder the template's name.
          for (ReminderType reminderType : AppConfig.getConfig().getReminderTypes()) {
            if (reminderType.getReminderId().intValue() == template.getReminderType().intValue()) {
              for (ExternalId externalId : reminderType.getExternalIds()) {
                if (externalId.getExternalId() == reminder.getReminderType().intValue()) {
                  reminder.setName(template.getName());
                  matchFound = true;
                  break;
                }
              }
              // Stops scanning config types once a match is found; the break below then stops
              // scanning templates.
              if (matchFound)
                break;
            }
          }
        }
        if (matchFound) {
          validReminders.add(reminder);
          break;
        }
      }
    }
    // The list is replaced, so reminders dropped here are gone from the in-memory vehicle.
    vehicle.setReminderList(validReminders);
  }

  /**
   * Fills in each vehicle's model. A missing-model vehicle gets a Vehicle built at once from its
   * make and model names, with its Robbins id as the id. Other vehicles are fetched by model id
   * through VehicleRepository, and VehicleFetchCallback receives the shared updatedVehicles list.
   * The result is stored in AppConfig and delivered only when updatedVehicles reaches the input's
   * size.
   */
  static void resolveVehicleModels(VehicleSyncManager manager, List<RobbinsVehicle> vehicleList, DataListener<List<RobbinsVehicle>> listener) {
    // Null or empty input still sends the start, result and finish notifications, with a null
    // result.
    if (vehicleList == null || vehicleList.isEmpty()) {
      ListenerTracker.notifyStart(listener);
      ListenerTracker.deliverResult(listener, null);
      ListenerTracker.notifyFinish(listener);
    } else {
      ArrayList<RobbinsVehicle> updatedVehicles = new ArrayList<>();
      for (RobbinsVehicle vehicle : vehicleList) {
        if (vehicle.getMissingVehicleFlag() != null && vehicle.getMissingVehicleFlag()) {
          vehicle.setVehicle(new Vehicle(vehicle.getMakeName(), vehicle.getModelName()));
          vehicle.getVehicle().setId(vehicle.getRobbinsId());
          matchReminderNames(vehicle);
          updatedVehicles.add(vehicle);
          ListenerTracker.notifyStart(listener);
          // Only the add that makes the two counts equal delivers the list. Example: with three
          // vehicles, the first two adds send only start and finish.
          if (updatedVehicles.size() == vehicleList.size()) {
            AppConfig.setVehicles(updatedVehicles);
            ListenerTracker.deliverResult(listener, updatedVehicles);
          }
          ListenerTracker.notifyFinish(listener);
        } else {
          VehicleRepository.getInstance().fetchVehicle(vehicle.getModelId(), new VehicleFetchCallback(manager, listener, vehicle, updatedVehicles, vehicleList, listener));
        }
      }
    }
  }

  /**
   * Uses the same count rule as resolveVehicleModels. list2 holds the collected vehicles and list1
   * the input; equal sizes store the list in AppConfig and deliver it.
   */
  static void finishIfComplete (VehicleSyncManager manager, List<RobbinsVehicle> list1, List<RobbinsVehicle> list2, DataListener<List<RobbinsVehicle>> listener) {
    if (list2.size() == list1.size()) {
      AppConfig.setVehicles(list2);
      ListenerTracker.deliverResult(listener, list2);
    }
  }
}
