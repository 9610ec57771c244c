/*
 * Builds the products section for one Application: a header with its display name and a stack of
 * LubeDetailsRow views. There is one row per product, or a single row without PDFs built from the
 * application itself when it has no products. Each row's subtitle combines the product name with
 * the application's lube and capacity note references in parentheses. Capacity details appear only
 * on the first row, formatted by formatCapacity according to market and volume setting.
 * refreshRows later re-applies each row's PDF state.
 */
package app.lube;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynovia.common.T;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.model.vehicle.Application;
import com.cynovia.common.model.vehicle.CapacityOptions;
import com.cynovia.common.model.vehicle.Product;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import config.EnvironmentHolder;
import strings.StringAppender;
import urls.UrlBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * The products section of an application: a header with the application's display name and
 * one lube details row per product (tier names are shown when there is more than one product).
 */
public final class LubeProductSection extends LinearLayout {

    /**
     * Source of the header, the note references, the capacity and the products. It is read only in
     * the constructor.
     */
    private Application application;
    private MGTextView headerView;
    /**
     * Holds the rows in insertion order. refreshRows expects every child to be a LubeDetailsRow.
     */
    private ViewGroup rowsContainer;
    private Activity activity;

    public LubeProductSection(Activity activity, Application application)
    {
        super(activity);
        this.application = application;
        this.activity = activity;

        View container = LayoutInflater.from(activity).inflate(R.layout.layout_lube_product_section, this, true);

        headerView = (MGTextView)container.findViewById(R.id.lube_product_header);
        rowsContainer = (ViewGroup)container.findViewById(R.id.lube_product_rows_container);

        // without products, a single row is built from the application's values
        if(application.getProducts() == null || application.getProducts().isEmpty()){

            // The header uses the display name in both branches.
            headerView.setText(application.getDisplayName());
            LubeDetailsRow row = new LubeDetailsRow(this.activity);

            // Starts empty rather than null. With no note references, setSubtitle therefore gets
            // "" and the subtitle view stays visible with no text, since only null hides it.
            String rowSubtitle = "";
            if(application.getDisplayLubeNotesRef() != null){
                // The lube reference opens the parenthesis. For example, ref 3 alone ends as "(3)"
                // after the closing step below.
                rowSubtitle = "(" + application.getDisplayLubeNotesRef();
            }

            // A capacity reference is joined after ", " when a lube reference already opened the
            // parenthesis. Otherwise it is joined after "(", so the pair stays balanced.
            if(application.getDisplayCapacityNotesRef() != null && application.getDisplayLubeNotesRef() != null){
                rowSubtitle = StringAppender.start(rowSubtitle, ", ").append(application.getDisplayCapacityNotesRef()).toString();
            }else {
                if(application.getDisplayCapacityNotesRef() != null){
                    //In case we dont have lube note ref and we do have capacity note ref we need to add opened parenthesis
                    //before the capacity note ref
                    rowSubtitle = StringAppender.start(rowSubtitle, "(").append(application.getDisplayCapacityNotesRef()).toString();
                }
            }

            // Closes the parenthesis exactly when one of the two references opened it.
            if(application.getDisplayLubeNotesRef() != null || application.getDisplayCapacityNotesRef() != null){
                rowSubtitle = rowSubtitle + ")";
            }

            row.setSubtitle(rowSubtitle);
            // Without a capacity object, setDetails is not called and the details view keeps its
            // inflated state.
            if(application.getCapacityObject() != null){

                String capacityValuesString = "";

                // manipulate capacity
                if(application.getCapacityText() != null){


                    // format capacity
                    capacityValuesString =  formatCapacity(application.getCapacityObject().getOption());
                    // The capacity text only gates this step; the numbers come from the capacity
                    // object's options. When the text is null the details become "", which keeps
                    // the details view visible but empty.
                    capacityValuesString = T.lubematchRecommendations.capacityText + " " + capacityValuesString;
                }

                row.setDetails(capacityValuesString );
            }

            // Null for both paths hides the arrow and the PDF buttons and makes the row ignore
            // taps, so this row never expands. No analytics id is set because no download can
            // start from it.
            row.setPdfPaths(null, null);
            rowsContainer.addView(row);
            return;
        }

        // Always true at this point, because the empty case returned above; this is the products
        // branch.
        if(application.getProducts() != null && !application.getProducts().isEmpty())
        {
            headerView.setText(application.getDisplayName());

            // determine the capacity value to be placed
            boolean first = true;

            // One row per product, added in list order.
            for(Product product : application.getProducts())
            {
                LubeDetailsRow row = new LubeDetailsRow(this.activity);

                // Tier names are shown only when there are several products. A single product gets
                // null, which hides its title view.
                if(application.getProducts().size() > 1){
                    row.setTitle(product.getTierName());
                }
                else{
                    row.setTitle(null);
                }

                // The product name plus a trailing space comes first, followed by the same
                // parenthesised references as in the single-row case.
                String rowSubtitle = product.getName() + " ";

                if(application.getDisplayLubeNotesRef() != null){
                    rowSubtitle = StringAppender.start(rowSubtitle, "(").append(application.getDisplayLubeNotesRef()).toString();
                }

                if(application.getDisplayCapacityNotesRef() != null && application.getDisplayLubeNotesRef() != null){
                    rowSubtitle = StringAppender.start(rowSubtitle, ", ").append(application.getDisplayCapacityNotesRef()).toString();
                }else {
                    if(application.getDisplayCapacityNotesRef() != null){
                        //In case we dont have lube note ref and we do have capacity note ref we need to add opened parenthesis
                        //before the capacity note ref
                        rowSubtitle = StringAppender.start(rowSubtitle, "(").append(application.getDisplayCapacityNotesRef()).toString();
                    }
                }

                if(application.getDisplayLubeNotesRef() != null || application.getDisplayCapacityNotesRef() != null){
                    rowSubtitle = rowSubtitle + ")";
                }

                row.setSubtitle(rowSubtitle);
                // Capacity details go on the first row only, and later rows never get setDetails.
                // The capacity object is the same on every pass, so first is cleared on the first
                // row whenever capacity exists.
                if(application.getCapacityObject() != null){
                    // place capacity only once
                    if(first){
                        String capacityValuesString = "";

                        // manipulate capacity
                        if(application.getCapacityText() != null){

                            // format capacity
                            capacityValuesString =  formatCapacity(application.getCapacityObject().getOption());
                            capacityValuesString = T.lubematchRecommendations.capacityText + " " + capacityValuesString;
                        }

                        row.setDetails(capacityValuesString );
                        first = false;
                    }
                }

                // Each product's own MSDS and TDS URLs drive its two buttons. A null URL hides
                // that button.
                row.setPdfPaths(product.getMsdsPdfUrl(), product.getTdsPdfUrl());
                // The application's display name is the id sent with every download analytics
                // event from this row.
                row.setMelvetoId(application.getDisplayName());
                rowsContainer.addView(row);
            }

            return;
        }
    }

    /**
     * Refreshes displayed lube details rows, known to be: PDF - downloaded vs. is not downloaded yet
     */
    public void refreshRows()
    {
        // Each row re-runs setPdfPaths with its stored URLs, so a button switches to downloaded
        // once its local file exists.
        for(int i = 0; i < rowsContainer.getChildCount(); i++)
        {
            // The constructor adds only LubeDetailsRow views to this container. Any other child
            // would fail this cast with ClassCastException.
            LubeDetailsRow row = (LubeDetailsRow)rowsContainer.getChildAt(i);
            row.refresh();
        }
    }

    /**
     * Joins the raw option values with " / " in list order, with no unit. For example, "4" and "5"
     * give "4 / 5", and an empty list gives "".
     */
    public static String joinCapacities(ArrayList<CapacityOptions> options) {
        String stringValue = "";
        for(CapacityOptions item : options){
            // The first value starts the string with no separator. An empty value keeps the string
            // empty, so the next value is not prefixed either.
            if(stringValue.length() == 0){
                stringValue = item.getValue();
            }
            else{
                stringValue = StringAppender.start(stringValue, " / ").append(item.getValue()).toString();
            }
        }
        return stringValue;
    }

    /**
     * Formats the option values with a unit chosen by market and volume setting. US values are
     * gallons and other markets' values are liters, converted with 0.264172 gallons per liter only
     * when the setting asks for the other system. When a conversion runs, each value must parse as
     * a double, otherwise Double.valueOf throws NumberFormatException.
     */
    public static String formatCapacity(ArrayList<CapacityOptions> options) {

        String capacityValuesString = "";
        // The country code is compared case-insensitively, so "us" also takes the US branch.
        if(AppConfig.currentMarket.getCountryCode().equalsIgnoreCase("US")) {
            // convert gallons to liters if selected - for US
            if(EnvironmentHolder.METRIC.equals(NotificationsBusiness.getVolumeSetting())) {
                StringBuilder stringbuilder = new StringBuilder();
                for (CapacityOptions item : options) {

                    if (capacityValuesString.length() == 0) {
                        // Gallons to liters: divide, then round to two decimals half-even. For
                        // example, "5" gives 18.927..., which becomes 18.93. doubleValue drops
                        // trailing zeros, so 2.50 prints as 2.5.
                        capacityValuesString = String.valueOf((BigDecimal.valueOf(Double.valueOf(item.getValue()) / 0.264172 ).setScale(2, RoundingMode.HALF_EVEN)).doubleValue());
                    }
                    else{
                        // Later values get the same conversion and are appended after " / ".
                        double value = BigDecimal.valueOf(Double.valueOf(item.getValue()) / 0.264172 ).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
                        capacityValuesString = StringAppender.start(capacityValuesString, " / ").append(String.valueOf(value)).toString();
                    }
                }
                // measure
                capacityValuesString = UrlBuilder.appendUnit(stringbuilder, capacityValuesString, " " + "L");
            }else{
                // leave gallons as is
                capacityValuesString = joinCapacities(options);
                // measure
                capacityValuesString = capacityValuesString  + " " + "G";
            }
        }else{
            // for rest of the world
            // convert liters to gallons if selected
            if(EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getVolumeSetting())) {
                StringBuilder stringbuilder = new StringBuilder();

                for(CapacityOptions item: options){
                    if(capacityValuesString.length() == 0){
                        // Liters to gallons: multiply, then round to two decimals half-even. For
                        // example, "10" gives 2.64172, printed as 2.64.
                        capacityValuesString = String.valueOf((BigDecimal.valueOf(Double.valueOf(item.getValue()) * 0.264172).setScale(2, RoundingMode.HALF_EVEN)).doubleValue());
                    }
                    else{
                        double v = BigDecimal.valueOf(Double.valueOf(item.getValue()) * 0.264172).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
                        capacityValuesString = StringAppender.start(capacityValuesString, " / ").append(String.valueOf(v)).toString();
                    }
                }
                // measure
                capacityValuesString = UrlBuilder.appendUnit(stringbuilder, capacityValuesString, " " + "G");
            }else{
                // leave liters
                capacityValuesString =  joinCapacities(options);
                // measure
                capacityValuesString = capacityValuesString + " " + "L";
            }
        }

        // In the unconverted branches, an empty option list yields just the unit suffix, such as "
        // L".
        return capacityValuesString;
    }



}
