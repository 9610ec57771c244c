package com.telnono.motoristphoenix.model.mpp;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * User config object to be stored on db.
 *
 */
@DatabaseTable
public class MobilePaymentsUserConfig {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Integer selectedPaymentValue;

}
