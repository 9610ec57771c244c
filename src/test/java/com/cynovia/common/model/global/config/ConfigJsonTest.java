/*
 * Checks that Gson fills MotoristType from snake_case keys and that OrderComparator orders by
 * sort_order.
 */
package com.cynovia.common.model.global.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The global config is read from the backend's JSON keys, not from the field names. */
public class ConfigJsonTest {

    @Test
    public void motoristTypesReadTheirKeysAndSortByOrder() {
        // The entries arrive reversed, sort_order 2 then 1, so the sort must swap them; only
        // Private has a localized_name.
        MotoristType[] types = new Gson().fromJson("[{\"id\":2,\"name\":\"Fleet\",\"sort_order\":2,\"type\":1},"
                + "{\"id\":1,\"name\":\"Private\",\"localized_name\":\"Particulier\",\"sort_order\":1,\"type\":0}]",
                MotoristType[].class);
        List<MotoristType> sorted = Arrays.asList(types);
        sorted.sort(new MotoristType.OrderComparator());
        assertEquals("Particulier", sorted.get(0).getLocalizedName());
        assertEquals(MotoristType.B2B_TYPE, sorted.get(1).getType());
        // Fleet has no localized_name, so the test expects getLocalizedName to give back its name.
        assertEquals("Fleet", sorted.get(1).getLocalizedName());
    }
}
