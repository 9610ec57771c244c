/*
 * Saves an MppUserTransaction in an ORMLite table as one JSON text column with a generated id.
 */
package com.telnono.motoristphoenix.model.mpp;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * MpUserTransaction class for database.
 */

@Instrumented
@DatabaseTable
public class MpUserTransaction {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String userTransaction;

    /**
     * ORMLite uses this no-argument constructor when it builds objects from rows.
     */
    public MpUserTransaction(){

    }

    /**
     * Converts the transaction to JSON once, here, so later changes to that transaction do not
     * reach the stored text.
     */
    public MpUserTransaction(MppUserTransaction mppUserTransaction) {
        Gson gson = new Gson();
        userTransaction = GsonInstrumentation.toJson(gson, mppUserTransaction);
    }


    public String getJson(){
        return userTransaction;
    }

}
