/*
 * Base screen for the advanced add-vehicle flow, where the user picks a make and then a model
 * through subscreens that subclasses open. Subscreen results arrive in onActivityResult. There it
 * stores the make, the vehicle, the missing-model flag and optional year, fuel and engine values,
 * then updates the labels and picks which action button to show. An add or update tap fetches the
 * full vehicle from VehicleRepository. For a vehicle without a model, it instead fills in family
 * and manufacturer locally and calls completeVehicleAdd. Back presses and cancelled subscreens
 * step the user back through make and model selection.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.robbins.sync.VehicleSyncManager;
import vehicle.data.VehicleRepository;

public abstract class VehicleSearchAdvancedSearchActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener
{

	/**
	 * The {@link Vehicle} retrieved by the user
	 */
	protected Vehicle vehicle;
	protected Make make;

	protected FamilyGroup equipmentType;
	protected Family subcategory;
	protected SearchCvpType searchCvpType;
	protected RobbinsVehicle robbinsVehicle;

	/**
	 * Read from the launch extras; when it is non-null, every resume looks that stored vehicle up
	 * again.
	 */
	protected String robbinsVehicleId;

	protected String year;
	protected String fuelType;
	protected String engineSize;
	/**
	 * Boxed, and null until a subscreen result sets it.
	 */
	protected Boolean missingModel;

	protected ViewGroup makeContainer;
	protected MGTextView makeLabel;
	protected MGTextView makeResult;
	protected ViewGroup modelContainer;
	protected MGTextView modelLabel;
	protected MGTextView modelResult;
	protected ViewGroup carInfoContainer;
	protected MGTextView carName;
	protected MGTextView carDetails;

	protected PhoenixTextViewLoading addButton;
	protected PhoenixTextViewLoading findMatchButton;
	protected PhoenixTextViewLoading updateButton;
	protected View loaderContainer;


	@Override
	protected final int getLayoutId ()
	{
		return R.layout.activity_melveto_add_vehicle_advanced_search;
	}


	@Override
	protected final String getNoInternetMessage ()
	{
		return T.melvetoAddVehicle.noInternet;
	}


	@Override
	protected void onCreateInternal ( final Bundle savedInstanceState )
	{
		super.onCreateInternal( savedInstanceState );

		this.makeContainer = (ViewGroup)findViewById( R.id.advanced_search_make_container );
		this.makeLabel = (MGTextView)findViewById( R.id.advanced_search_make );
		this.makeResult = (MGTextView)findViewById( R.id.advanced_search_make_result );
		this.modelContainer = (ViewGroup)findViewById( R.id.advanced_search_model_container );
		this.modelLabel = (MGTextView)findViewById( R.id.advanced_search_model );
		this.modelResult = (MGTextView)findViewById( R.id.advanced_search_model_result );
		this.carInfoContainer = (ViewGroup)findViewById( R.id.car_info_container );
		this.carName = (MGTextView)findViewById( R.id.car_name );
		this.carDetails = (MGTextView)findViewById( R.id.car_details );
		this.updateButton = (PhoenixTextViewLoading)findViewById( R.id.updateMelveToButton );
		this.addButton = (PhoenixTextViewLoading)findViewById( R.id.addToMelveToButton );
		this.findMatchButton = (PhoenixTextViewLoading)findViewById( R.id.findMatchButton );
		this.loaderContainer = findViewById( R.id.loader_view_container );
		this.makeLabel.setText( T.melvetoAddVehicleSearch.makeText );
		this.modelLabel.setText( T.melvetoAddVehicleSearch.modelText );
		// The extras bundle must exist, but the stored-vehicle id may be absent; that leaves
		// robbinsVehicleId null and skips the lookup in resumeActivity.
		this.robbinsVehicleId = getIntent().getExtras().getString( "robbins_vehicle_id_key" );
		this.equipmentType = (FamilyGroup)getIntent().getExtras().get( "EQUIPMENT_TYPE" );
		this.subcategory = (Family)getIntent().getExtras().get( "SUBCATEGORY" );
		// The ordinal must index SearchCvpType.values(); a missing key gives the first value.
		int searchCvpTypeOrdinal = getIntent().getExtras().getInt( "search_cvp_type_key" );
		this.searchCvpType = SearchCvpType.values()[searchCvpTypeOrdinal];
		setScreenTitles( T.melvetoAddVehicle.titleMelvetoAddVehicle,T.melvetoAddVehicle.actionbarSubtitle );
		this.updateButton.setText( T.melvetoAddVehicleSearch.updateButton );
		this.addButton.setText( T.melvetoAddVehicleSearch.addButton );
		this.makeResult.setVisibility( View.GONE );
		this.modelResult.setVisibility( View.GONE );
		this.makeContainer.setOnClickListener( this );
		this.modelContainer.setOnClickListener( this );
		this.updateButton.setOnClickListener( this );
		this.addButton.setOnClickListener( this );

		// The make picker opens automatically only on a fresh start; after recreation, wasKilled
		// is true, so the restored state is kept and the picker does not reopen.
		if( savedInstanceState == null || !savedInstanceState.getBoolean( "wasKilled" ) )
		{
			GAEvent.AdvancedSearchMelveToClickMake.send();
			openMakeSearch();
		}
	}


	@Override
	protected final void resumeActivity ()
	{
		super.resumeActivity();
		// This runs on every resume, so returning from a subscreen repeats the lookup;
		// AdvancedSearchLookupCallback receives the result.
		if( this.robbinsVehicleId != null )
		{
			VehicleSyncManager.getInstance().fetchVehiclesByQuery( new AdvancedSearchLookupCallback( this ),this.robbinsVehicleId );
		}
	}


	/**
	 * Choosing a make clears everything that depends on the model: it hides the model result, the
	 * vehicle card and all three buttons, and puts the make name in both the make row and the card
	 * title.
	 */
	protected final void showMakeSelected ()
	{
		this.modelResult.setVisibility( View.GONE );
		this.carInfoContainer.setVisibility( View.GONE );
		this.addButton.setVisibility( View.GONE );
		this.updateButton.setVisibility( View.GONE );
		this.findMatchButton.setVisibility( View.GONE );
		this.makeResult.setText( this.make.getName() );
		this.makeResult.setVisibility( View.VISIBLE );
		this.carName.setText( this.make.getName() );
	}


	protected abstract void completeVehicleAdd ();


	protected final void showModelSelected ()
	{
		// Shows the model when it is non-empty and the vehicle name otherwise, e.g. model "" and
		// name "X" shows "X".
		this.modelResult.setText( TextUtils.isEmpty( this.vehicle.getModel() ) ? this.vehicle.getName() : this.vehicle.getModel() );
		this.modelResult.setVisibility( View.VISIBLE );
		this.carDetails.setText( this.vehicle.getName() );
		this.carInfoContainer.setVisibility( View.VISIBLE );
		// A loaded stored vehicle (robbinsVehicle set) offers update, otherwise add is offered;
		// find-match is hidden either way.
		if( this.robbinsVehicle != null )
		{
			this.updateButton.setVisibility( View.VISIBLE );
			this.addButton.setVisibility( View.GONE );
			this.findMatchButton.setVisibility( View.GONE );
		}
		else
		{
			this.addButton.setVisibility( View.VISIBLE );
			this.updateButton.setVisibility( View.GONE );
			this.findMatchButton.setVisibility( View.GONE );
		}
	}


	protected final void requestModelSelection ()
	{
		// The analytics event is sent even when no make is chosen and only the toast appears.
		GAEvent.AdvancedSearchMelveToClickModel.send();
		if( this.make != null )
		{
			openModelSearch();
		}
		else
		{
			Toast.makeText( this,T.melvetoAddVehicleSearch.missingMakeAlert,Toast.LENGTH_SHORT ).show();
		}
	}


	protected abstract void returnVehicle ( final Vehicle vehicle );


	@Override
	protected final void onActivityResult ( final int requestCode,final int resultCode,final Intent data )
	{
		super.onActivityResult( requestCode,resultCode,data );
		// Request 36 with extras always marks the model as missing and takes make, vehicle and the
		// optional year, fuel and engine values together.
		if( requestCode == 36 && data != null && data.getExtras() != null )
		{
			this.make = (Make)data.getExtras().get( "MAKE" );
			this.vehicle = (Vehicle)data.getExtras().get( "MODEL" );
			this.missingModel = true;
			this.year = (String)data.getExtras().get( "year_key" );
			this.fuelType = (String)data.getExtras().get( "fuel_type_key" );
			this.engineSize = (String)data.getExtras().get( "engine_size_key" );
			showMakeSelected();
			showModelSelected();
		}
		else if( requestCode == 1 )
		{
			GAEvent.AdvancedSearchMelveToSelectMake.send();
			// For the make picker, result -2 returns make and model at once, RESULT_OK returns
			// only a make and moves on to the model picker, and RESULT_CANCELED closes this screen
			// as cancelled.
			if( resultCode == -2 )
			{
				this.make = (Make)data.getExtras().get( "MAKE" );
				this.vehicle = (Vehicle)data.getExtras().get( "MODEL" );
				this.missingModel = (Boolean)data.getExtras().get( "MISSING_MODEL" );
				this.year = (String)data.getExtras().get( "year_key" );
				this.fuelType = (String)data.getExtras().get( "fuel_type_key" );
				this.engineSize = (String)data.getExtras().get( "engine_size_key" );
				showMakeSelected();
				showModelSelected();
			}
			else if( resultCode == RESULT_OK )
			{
				this.make = (Make)data.getExtras().get( "MAKE" );
				this.missingModel = (Boolean)data.getExtras().get( "MISSING_MODEL" );
				showMakeSelected();
				requestModelSelection();
			}
			else if( resultCode == RESULT_CANCELED )
			{
				setResult( RESULT_CANCELED );
				finish();
			}
		}
		else if( requestCode == 2 )
		{
			GAEvent.AdvancedSearchMelveToSelectModel.send();
			if( resultCode == -2 )
			{
				// A make already chosen is kept; the returned MAKE is used only when none is set.
				if( this.make == null )
				{
					this.make = (Make)data.getExtras().get( "MAKE" );
				}
				this.vehicle = (Vehicle)data.getExtras().get( "MODEL" );
				this.missingModel = (Boolean)data.getExtras().get( "MISSING_MODEL" );
				this.year = (String)data.getExtras().get( "year_key" );
				this.fuelType = (String)data.getExtras().get( "fuel_type_key" );
				this.engineSize = (String)data.getExtras().get( "engine_size_key" );
				showMakeSelected();
				showModelSelected();
			}
			else if( resultCode == RESULT_OK )
			{
				this.vehicle = (Vehicle)data.getExtras().get( "MODEL" );
				this.missingModel = (Boolean)data.getExtras().get( "MISSING_MODEL" );
				showModelSelected();
			}
			else if( resultCode == RESULT_CANCELED )
			{
				// Cancelling the model picker returns to the make picker instead of closing.
				GAEvent.AdvancedSearchMelveToClickMake.send();
				openMakeSearch();
			}
		}
		else if( requestCode == 21 && resultCode == RESULT_OK )
		{
			// set the vehicle result and close the activity
			Intent returnIntent = new Intent();
			// The selected_vehicle extra is passed through unchanged; a cancelled request 21
			// leaves the screen as it is.
			returnIntent.putExtra( "selected_vehicle",data.getSerializableExtra( "selected_vehicle" ) );
			setResult( Activity.RESULT_OK,returnIntent );
			finish();
		}
		else if( requestCode == 21 && resultCode == RESULT_CANCELED )
		{
			// do nothing so we return to the previous step
		}
		else if( resultCode == RESULT_CANCELED )
		{
			// Any other cancelled request reopens the step still open: the make picker when there
			// is no make or the make has no id, otherwise the model picker.
			if( this.make == null || this.make.getId() == null )
			{
				GAEvent.AdvancedSearchMelveToClickMake.send();
				openMakeSearch();
			}
			else
			{
				requestModelSelection();
			}
		}
	}


	protected abstract void openMakeSearch ();


	protected abstract void openModelSearch ();


	@Override
	public final void onBackPressed ()
	{
		hideKeyboard( getCurrentFocus() );
		// With a make id and a vehicle, a missing model asks to discard and otherwise the model
		// picker reopens. With no make, or a make with an id but no vehicle, the default back
		// runs. A make without an id asks to discard.
		if( this.make != null && this.make.getId() != null && this.vehicle != null )
		{
			if( this.missingModel != null && this.missingModel )
			{
				confirmDiscard();
			}
			else
			{
				requestModelSelection();
			}
		}
		else if( this.make == null || this.make.getId() != null )
		{
			super.onBackPressed();
		}
		else
		{
			confirmDiscard();
		}
	}


	protected abstract void confirmDiscard ();


	@Override
	public void onClick ( final View v )
	{
		int viewId = v.getId();
		if( viewId == R.id.advanced_search_make_container )
		{
			GAEvent.AdvancedSearchMelveToClickMake.send();
			openMakeSearch();
		}
		else if( viewId == R.id.advanced_search_model_container )
		{
			requestModelSelection();
		}
		else if( viewId == R.id.updateMelveToButton )
		{
			// Update and add both fetch the full vehicle by id and differ only in the callback
			// that handles it.
			VehicleRepository.getInstance().fetchVehicle( this.vehicle.getId(),new AdvancedVehicleSaveCallback( this ) );
		}
		else if( viewId == R.id.addToMelveToButton )
		{
			GAEvent.AdvancedSearchMelveToAddtoMelveTo.send();
			// missingModel is unboxed here, so a selection result must have set it before add is
			// tapped.
			if( !this.missingModel )
			{
				VehicleRepository.getInstance().fetchVehicle( this.vehicle.getId(),new AdvancedVehicleSelectCallback( this ) );
			}
			else
			{
				// With no model to fetch, family and manufacturer are set on the local vehicle:
				// the subcategory supplies group name and id when present, otherwise the equipment
				// type does, so with no subcategory the group equals the family.
				this.vehicle.setFamily( this.equipmentType.getName() );
				this.vehicle.setFamilyOriginal( this.equipmentType.getId() );
				this.vehicle.setFamilyGroup( this.subcategory != null ? this.subcategory.getName() : this.equipmentType.getName() );
				this.vehicle.setFamilyOriginalGroup( this.subcategory != null ? this.subcategory.getId() : this.equipmentType.getId() );
				this.vehicle.setManufacturer( this.make.getName() );
				this.vehicle.setManufacturerOriginal( this.make.getId() );
				completeVehicleAdd();
			}
		}
	}


	@Override
	protected final void onSaveInstanceState ( final Bundle outState )
	{
		// This flag lets a recreated screen skip the automatic make picker in onCreateInternal.
		outState.putBoolean( "wasKilled",true );
		super.onSaveInstanceState( outState );
	}


}
