/*
 * Base screen that offers the ways to add a vehicle. It binds the search options from a fixed
 * layout and sets their texts. It reads the equipment type, subcategory and search type from the
 * launching intent. Each option's click goes to an abstract open method that a subclass
 * implements. Activity results are forwarded to the subclass through handleActivityResult, and a
 * back press cancels the screen unless back is disabled.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public abstract class VehicleSearchActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener
{

	protected Family subcategory;
	protected View searchContainer;
	protected FamilyGroup equipmentType;
	protected SearchCvpType searchCvpType;

	protected MGTextView addViaSearch;
	protected MGTextView addViaRegistrationNumber;
	protected MGTextView addViaAdvancedSearch;
	protected MGTextView addViaRecentSearch;
	protected MGTextView searchTipText;

	protected ImageView backgroundImage;


	@Override
	protected final void onCreateInternal ( final Bundle savedInstanceState )
	{
		super.onCreateInternal( savedInstanceState );
		this.backgroundImage = (ImageView)findViewById( R.id.blur_background_image );
		this.searchTipText = (MGTextView)findViewById( R.id.search_tip_text );
		this.addViaRegistrationNumber = (MGTextView)findViewById( R.id.add_vehicle_via_registration_number );
		this.addViaAdvancedSearch = (MGTextView)findViewById( R.id.add_vehicle_via_advance_search );
		this.addViaRecentSearch = (MGTextView)findViewById( R.id.add_vehicle_via_recent_search );
		this.addViaSearch = (MGTextView)findViewById( R.id.add_vehicle_via_search );
		this.searchContainer = findViewById( R.id.search_container );

		this.addViaAdvancedSearch.setText( T.melvetoAddVehicle.searchAdvance );
		this.addViaRegistrationNumber.setText( T.melvetoAddVehicle.searchVrn );
		this.addViaRecentSearch.setText( T.lubematchSearch.searchRecentText );
		this.addViaSearch.setText( T.melvetoAddVehicle.searchFieldHint );
		// The launch intent must carry extras with EQUIPMENT_TYPE, whose id is read below whenever
		// VRN search is enabled.
		this.equipmentType = (FamilyGroup)getIntent().getExtras().get( "EQUIPMENT_TYPE" );
		this.subcategory = (Family)getIntent().getExtras().get( "SUBCATEGORY" );
		// The search type arrives as an enum ordinal: a missing key reads as 0, the first
		// SearchCvpType, and an out-of-range value throws.
		int searchCvpTypeOrdinal = getIntent().getExtras().getInt( "search_cvp_type_key" );
		this.searchCvpType = SearchCvpType.values()[searchCvpTypeOrdinal];
		setScreenTitles( T.melvetoAddVehicle.titleMelvetoAddVehicle,T.melvetoAddVehicle.actionbarSubtitle );
		this.backgroundImage.setImageResource( R.drawable.melveto_search_bg );
		this.searchTipText.setText( T.melvetoAddVehicle.searchText );
		// Registration search stays visible only when VrnSearch is on and the equipment id is
		// exactly "cars", "vans" or "motorcycles"; an id such as "trucks" hides it.
		if( AppConfig.isFeatureEnabled( FeatureEnum.VrnSearch ) )
		{
			String equipmentTypeId = this.equipmentType.getId();
			Boolean allowRegistrationSearch = equipmentTypeId.equals( "cars" ) ||
											  equipmentTypeId.equals( "vans" ) ||
											  equipmentTypeId.equals( "motorcycles" );
			if( !allowRegistrationSearch )
			{
				this.addViaRegistrationNumber.setVisibility( View.GONE );
			}
		}
		else
		{
			this.addViaRegistrationNumber.setVisibility( View.GONE );
		}
		// Recent search is hidden in every case here; its listener is still attached, so a
		// subclass can show it again through the protected field.
		this.addViaRecentSearch.setVisibility( View.GONE );
		this.addViaRegistrationNumber.setOnClickListener( this );
		this.addViaAdvancedSearch.setOnClickListener( this );
		this.searchContainer.setOnClickListener( this );
		this.backgroundImage.setOnClickListener( this );
		this.addViaRecentSearch.setOnClickListener( this );
	}


	@Override
	protected final void onActivityResult ( final int requestCode,final int resultCode,final Intent data )
	{
		super.onActivityResult( requestCode,resultCode,data );
		// Subclasses see each result after the base class has handled it.
		handleActivityResult( requestCode,resultCode,data );
	}


	/**
	 * Handle the result of an activity with the given request and result code
	 *
	 * @param requestCode Request code
	 * @param resultCode  Result code
	 */
	protected abstract void handleActivityResult ( final int requestCode,final int resultCode,final Intent data );


	@Override
	public final void onBackPressed ()
	{
		// backPressEnabled comes from the base class; while it is false the press is ignored.
		if( !this.backPressEnabled )
		{
			return;
		}
		super.onBackPressed();
		// Close the activity
		setResult( Activity.RESULT_CANCELED );
		finish();
	}


	@Override
	public void onClick ( final View v )
	{
		int viewId = v.getId();
		if( viewId == R.id.add_vehicle_via_registration_number )
		{
			openRegistrationSearch();
		}
		else if( viewId == R.id.add_vehicle_via_advance_search )
		{
			openAdvancedSearch();
		}
		else if( viewId == R.id.search_container || viewId == R.id.blur_background_image )
		{
			openSearch();
		}
		else if( viewId == R.id.add_vehicle_via_recent_search )
		{
			openRecentSearch();
		}
	}


	/**
	 * Open the search view
	 */
	protected abstract void openSearch ();


	/**
	 * Open the registration search view
	 */
	protected abstract void openRegistrationSearch ();


	/**
	 * Open the advanced search view
	 */
	protected abstract void openAdvancedSearch ();


	/**
	 * Open the recent search view
	 */
	protected abstract void openRecentSearch ();


	@Override
	protected final int getLayoutId ()
	{
		return R.layout.activity_melveto_add_vehicle;
	}


	@Override
	protected final String getNoInternetMessage ()
	{
		return T.melvetoAddVehicle.noInternet;
	}


}
