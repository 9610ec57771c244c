/*
 * Stand-in backend, mobile payment part (the fill-up side): payment methods, fuelling and
 * transactions of the wallet account that is signed in (MppWalletRoutes.account), at
 * /mpp/wallet/{operation}, JSON bodies as MppWalletService posts them. Kept in memory on the
 * account: "paymentMethods" (ids, the default first) and "transactions" (latest first).
 * getSavedPaymentTypes also lists each method's requirements (pinVerification: the account has a PIN).
 * The stand-in takes no money: prepareFuelling checks the request and then declines the payment
 * (wallet error 50001, the payment method could not be charged), unless the test's own call
 * POST /mpp/wallet/test/approvePayments {"email": ..., "approve": true} allowed payments for that
 * account; an approved fuelling is PROCESSING at the first status check and FINISHED at the next,
 * when it becomes a transaction. Refusals answer HTTP 400 {"errorCode": n, "extraInfo": ...}:
 *   1020  no or unknown session          1007  invalid value (extraInfo: the field)
 *   50003 the station or pump is unknown 50001 the payment was declined
 *   1010  no such transaction            50006 a fuelling of the account is still running
 *   9300  the pump is out of order (the station's "pumps_out_of_order" in data/stations.json)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MppPaymentRoutes {

    private static final String BASE = MppWalletRoutes.BASE;
    /** Payment method ids the wallet knows: PayPal, Google Pay, Chase Pay, B2B card. */
    private static final int[] METHODS = {1, 4, 5, 6};
    private static final int PAYPAL = 1;
    private static final int B2B = 6;
    /** The methods' names on the wallet's requirements list, by id. */
    private static final Map<Integer, String> HYBRIS_IDS = Map.of(1, "touchstonepaypal", 4, "androidpay", 5, "chase", 6, "euroShell");
    private static final int MAX_PUMP = 20;

    /** Running fuellings by transaction id. */
    private static final Map<String, JsonObject> FUELLINGS = new ConcurrentHashMap<>();
    /** Accounts (lower-cased e-mail) whose payments a test allowed. */
    private static final Map<String, Boolean> APPROVED = new ConcurrentHashMap<>();

    private MppPaymentRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + BASE + "getSavedPaymentTypes", MppPaymentRoutes::getSavedPaymentTypes);
        b.route("POST " + BASE + "requestPaymentMethod", MppPaymentRoutes::addPaymentMethod);
        b.route("POST " + BASE + "addPaymentMethod", MppPaymentRoutes::addPaymentMethod);
        b.route("POST " + BASE + "updatePaymentMethod", MppPaymentRoutes::addPaymentMethod);
        b.route("POST " + BASE + "setDefaultPaymentMethod", MppPaymentRoutes::setDefaultPaymentMethod);
        b.route("POST " + BASE + "getUserTransactions", MppPaymentRoutes::getUserTransactions);
        b.route("POST " + BASE + "prepareFuelling", MppPaymentRoutes::prepareFuelling);
        b.route("POST " + BASE + "checkFuelingStatus", MppPaymentRoutes::checkFuelingStatus);
        b.route("POST " + BASE + "cancelFuelling", MppPaymentRoutes::cancelFuelling);
        b.route("POST " + BASE + "getTransactionDetails", MppPaymentRoutes::getTransactionDetails);
        b.route("POST " + BASE + "sendReceiptEmail", MppPaymentRoutes::sendReceiptEmail);
        b.route("POST " + BASE + "test/approvePayments", MppPaymentRoutes::approvePayments);
    }

    // ---- payment methods ----

    private static StandInBackend.Reply getSavedPaymentTypes(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject answer = new JsonObject();
        answer.add("savedMethods", methods(account));
        // the account's business cards (data/mpp_wallet.json "paymentCards"), none for others
        answer.add("paymentCards", account.has("paymentCards") ? account.getAsJsonArray("paymentCards") : new JsonArray());
        // What each linked method requires at payment time: an account that holds a PIN confirms
        // every payment with it.
        JsonArray requirements = new JsonArray();
        for (JsonElement id : methods(account)) {
            JsonObject method = new JsonObject();
            method.addProperty("paymentMethodId", HYBRIS_IDS.getOrDefault(id.getAsInt(), String.valueOf(id.getAsInt())));
            JsonObject required = new JsonObject();
            required.addProperty("pinVerification", account.has("pin") && !account.get("pin").isJsonNull());
            method.add("requirements", required);
            requirements.add(method);
        }
        answer.add("paymentMethods", requirements);
        return StandInBackend.Reply.json(answer.toString());
    }

    /** Links a method; the first one linked becomes the default. PayPal needs its nonce. */
    private static StandInBackend.Reply addPaymentMethod(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject body = MppWalletRoutes.body(request);
        Integer id = integer(body, "paymentMethodId");
        if (id == null || !known(id)) {
            return error(1007, "paymentMethodId");
        }
        if (id == PAYPAL && string(body, "nonce") == null && string(body, "token") == null) {
            return error(1007, "nonce");
        }
        synchronized (account) {
            JsonArray methods = methods(account);
            if (!contains(methods, id)) {
                methods.add(id);
            }
        }
        return ok();
    }

    private static StandInBackend.Reply setDefaultPaymentMethod(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        Integer id = integer(MppWalletRoutes.body(request), "paymentMethodId");
        synchronized (account) {
            JsonArray methods = methods(account);
            if (id == null || !contains(methods, id)) {
                return error(1007, "paymentMethodId");
            }
            JsonArray reordered = new JsonArray();
            reordered.add(id);
            for (JsonElement method : methods) {
                if (method.getAsInt() != id) {
                    reordered.add(method);
                }
            }
            account.add("paymentMethods", reordered);
        }
        return ok();
    }

    // ---- fuelling ----

    private static StandInBackend.Reply prepareFuelling(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject body = MppWalletRoutes.body(request);
        Integer method = integer(body, "paymentMethodId");
        if (method == null || !contains(methods(account), method)) {
            return error(1007, "paymentMethodId");
        }
        JsonObject station = mppStation(string(body, "stationId"));
        Integer pump = integer(body, "pumpId");
        if (station == null || pump == null || pump < 1 || pump > MAX_PUMP) {
            return error(50003, station == null ? "stationId" : "pumpId");
        }
        if (station.has("pumps_out_of_order") && contains(station.getAsJsonArray("pumps_out_of_order"), pump)) {
            return error(9300, "pumpId");
        }
        BigDecimal amount = decimal(string(body, "transactionAmount"));
        if (amount == null && method == B2B && account.has("paymentCards") && account.getAsJsonArray("paymentCards").size() > 0) {
            // a business card fills up to the card's own limit (the app sends no amount for it)
            amount = decimal(string(account.getAsJsonArray("paymentCards").get(0).getAsJsonObject(), "max_fueling_value"));
        }
        if (amount == null || amount.signum() <= 0) {
            return error(1007, "transactionAmount");
        }
        if (method == B2B && account.has("paymentCards") && account.getAsJsonArray("paymentCards").size() > 0) {
            // the card's steps: an odometer reading (odometer_flag) and a fleet id (fleetID_flag) come with the fill-up
            JsonObject card = account.getAsJsonArray("paymentCards").get(0).getAsJsonObject();
            for (String[] step : new String[][]{{"odometer_flag", "odometer"}, {"fleetID_flag", "fleetId"}}) {
                if (card.has(step[0]) && card.get(step[0]).getAsBoolean() && string(body, step[1]) == null) {
                    return error(1007, step[1]);
                }
            }
        }
        String email = account.get("email").getAsString().toLowerCase(Locale.ROOT);
        for (JsonObject running : FUELLINGS.values()) {
            if (email.equals(running.get("email").getAsString()) && "PROCESSING".equals(running.get("status").getAsString())) {
                return error(50006, null);
            }
        }
        if (!Boolean.TRUE.equals(APPROVED.get(email))) {
            return error(50001, "declined");
        }
        String id = UUID.randomUUID().toString();
        JsonObject fuelling = new JsonObject();
        fuelling.addProperty("id", id);
        fuelling.addProperty("email", email);
        fuelling.addProperty("status", "PROCESSING");
        fuelling.addProperty("checks", 0);
        fuelling.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        fuelling.addProperty("pump", pump);
        fuelling.add("station", station);
        FUELLINGS.put(id, fuelling);
        JsonObject answer = new JsonObject();
        answer.addProperty("mppTransactionId", id);
        answer.add("allowedProducts", new JsonArray());
        return StandInBackend.Reply.json(answer.toString());
    }

    /** PROCESSING at the first check; FINISHED, and a transaction of the account, afterwards. */
    private static StandInBackend.Reply checkFuelingStatus(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject fuelling = fuelling(account, string(MppWalletRoutes.body(request), "transactionId"));
        if (fuelling == null) {
            return error(1010, "transactionId");
        }
        JsonObject answer = new JsonObject();
        synchronized (fuelling) {
            int checks = fuelling.get("checks").getAsInt() + 1;
            fuelling.addProperty("checks", checks);
            if ("PROCESSING".equals(fuelling.get("status").getAsString()) && checks > 1) {
                fuelling.addProperty("status", "FINISHED");
                JsonObject transaction = transaction(fuelling);
                fuelling.add("transaction", transaction);
                synchronized (account) {
                    JsonArray transactions = transactions(account);
                    JsonArray latestFirst = new JsonArray();
                    latestFirst.add(transaction);
                    latestFirst.addAll(transactions);
                    account.add("transactions", latestFirst);
                }
            }
            answer.addProperty("status", fuelling.get("status").getAsString());
            answer.addProperty("paytransIdInRs", fuelling.get("id").getAsString());
            if (fuelling.has("transaction")) {
                answer.add("transactionDetails", fuelling.get("transaction"));
            }
        }
        return StandInBackend.Reply.json(answer.toString());
    }

    private static StandInBackend.Reply cancelFuelling(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject fuelling = fuelling(account, string(MppWalletRoutes.body(request), "transactionId"));
        if (fuelling == null) {
            return error(1010, "transactionId");
        }
        synchronized (fuelling) {
            if (!"PROCESSING".equals(fuelling.get("status").getAsString())) {
                return error(50004, null);
            }
            fuelling.addProperty("status", "CANCELLED");
        }
        return ok();
    }

    // ---- transactions ----

    private static StandInBackend.Reply getUserTransactions(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        Integer wanted = integer(MppWalletRoutes.body(request), "transactionsWanted");
        JsonArray all = transactions(account);
        JsonArray answer = new JsonArray();
        for (int i = 0; i < all.size() && (wanted == null || i < wanted); i++) {
            answer.add(all.get(i));
        }
        return StandInBackend.Reply.json(answer.toString());
    }

    private static StandInBackend.Reply getTransactionDetails(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject transaction = transaction(account, string(MppWalletRoutes.body(request), "transactionId"));
        return transaction == null ? error(1010, "transactionId") : StandInBackend.Reply.json(transaction.toString());
    }

    /** The receipt goes to the account's e-mail; the stand-in keeps it in the account's outbox. */
    private static StandInBackend.Reply sendReceiptEmail(StandInBackend.Request request) {
        JsonObject account = MppWalletRoutes.account(request);
        if (account == null) {
            return error(1020, null);
        }
        JsonObject transaction = transaction(account, string(MppWalletRoutes.body(request), "transactionId"));
        if (transaction == null) {
            return error(1010, "transactionId");
        }
        synchronized (account) {
            JsonArray receipts = account.has("receipts") ? account.getAsJsonArray("receipts") : new JsonArray();
            receipts.add(transaction.get("transactionId"));
            account.add("receipts", receipts);
        }
        return ok();
    }

    private static StandInBackend.Reply approvePayments(StandInBackend.Request request) {
        JsonObject body = MppWalletRoutes.body(request);
        String email = string(body, "email");
        if (email == null || !MppWalletRoutes.ACCOUNTS.containsKey(email.trim().toLowerCase(Locale.ROOT))) {
            return error(1010, "email");
        }
        boolean approve = body.has("approve") && body.get("approve").getAsBoolean();
        APPROVED.put(email.trim().toLowerCase(Locale.ROOT), approve);
        return ok();
    }

    // ---- helpers ----

    private static JsonObject transaction(JsonObject fuelling) {
        JsonObject station = fuelling.getAsJsonObject("station");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transactionId", fuelling.get("id").getAsString());
        transaction.addProperty("siteName", station.get("name").getAsString());
        transaction.addProperty("siteAddress", station.get("addr").getAsString());
        transaction.addProperty("merchantId", station.get("mpp_station_id").getAsString());
        transaction.addProperty("totalAmount", fuelling.get("amount").getAsString());
        transaction.addProperty("netAmount", fuelling.get("amount").getAsString());
        transaction.addProperty("grossAmount", fuelling.get("amount").getAsString());
        transaction.addProperty("totalDiscount", "0.00");
        transaction.addProperty("currency", "USD");
        transaction.addProperty("transactionType", 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = format.format(new Date());
        transaction.addProperty("timestamp", now);
        transaction.addProperty("sTimestamp", now);
        transaction.addProperty("timeStamp", now);
        return transaction;
    }

    private static JsonObject fuelling(JsonObject account, String id) {
        JsonObject fuelling = id == null ? null : FUELLINGS.get(id);
        if (fuelling == null || !account.get("email").getAsString().equalsIgnoreCase(fuelling.get("email").getAsString())) {
            return null;
        }
        return fuelling;
    }

    private static JsonObject transaction(JsonObject account, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement transaction : transactions(account)) {
            if (id.equals(transaction.getAsJsonObject().get("transactionId").getAsString())) {
                return transaction.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject mppStation(String mppStationId) {
        if (mppStationId == null) {
            return null;
        }
        JsonObject data = JsonParser.parseString(StandInBackend.data("stations.json")).getAsJsonObject();
        for (JsonElement element : data.getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            if (!station.has("mpp_station_id") || station.get("mpp_station_id").isJsonNull()) {
                continue;
            }
            // the app sends a five-character station id without its first character (its site id)
            String id = station.get("mpp_station_id").getAsString();
            if (mppStationId.equals(id) || (id.length() == 5 && mppStationId.equals(id.substring(1)))) {
                return station;
            }
        }
        return null;
    }

    private static JsonArray methods(JsonObject account) {
        if (!account.has("paymentMethods")) {
            account.add("paymentMethods", new JsonArray());
        }
        return account.getAsJsonArray("paymentMethods");
    }

    private static JsonArray transactions(JsonObject account) {
        if (!account.has("transactions")) {
            account.add("transactions", new JsonArray());
        }
        return account.getAsJsonArray("transactions");
    }

    private static boolean known(int id) {
        for (int method : METHODS) {
            if (method == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, int id) {
        for (JsonElement element : array) {
            if (element.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject object, String field) {
        if (object == null || !object.has(field) || object.get(field).isJsonNull()) {
            return null;
        }
        String value = object.get(field).getAsString();
        return value.trim().isEmpty() ? null : value.trim();
    }

    private static Integer integer(JsonObject object, String field) {
        String value = string(object, field);
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal decimal(String value) {
        try {
            return value == null ? null : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static StandInBackend.Reply ok() {
        return StandInBackend.Reply.json("{}");
    }

    private static StandInBackend.Reply error(int code, String extraInfo) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        if (extraInfo != null) {
            error.addProperty("extraInfo", extraInfo);
        }
        return new StandInBackend.Reply(400, "application/json; charset=utf-8", error.toString());
    }
}
