/*
 * Runs the driver-type selection screen. loadUserTypes clears the selection and gives the view the
 * configured types, toggleUserType adds or removes entries, and submitSelectedTypes sends
 * analytics and syncs the selection through UserTypeSync. Whether that sync succeeds or fails,
 * proceedWithSetup branches on SSO sign-in. Signed-in users may see a card-holder dialog, after
 * which completeSetup writes the types and email into the SSO account and returns it to the
 * caller; anonymous users get an anonymous user created and the activity closed. toggleUserType
 * expects loadUserTypes to have created the selection list first.
 */
package com.cynovia.common.ui.usertype.presenter;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;
import com.telnono.motoristphoenix.service.sso.SsoPostSetupDriveMelveToService;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import callback.SimpleCallback;

import config.AppConfig;

import error.ServiceError;

import app.robbins.sync.RobbinsUserManager;
import app.robbins.sync.UserTypeSync;

import listener.SyncCallback;

/**
 * Presenter class for user type selection screen.
 */
public final class UserTypePresenter
{
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Properties
	//////////////////////////////////////////////////////////////////////////////////////////////////

	private SyncCallback view;
	private BaseActivity activity;

	/**
	 * Complete sso account if non null
	 */
	private SsoAccount ssoAccount;

	/**
	 * List of user types chosen by the user.
	 */
	private ArrayList< MotoristType > userTypes;


	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Construction
	//////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Construct the object with the activity.
	 *
	 * @param activity The activity that displays the presenter.
	 * @param view     The view related to this presenter.
	 */
	public UserTypePresenter ( final BaseActivity activity,final SyncCallback view )
	{
		this.activity = activity;
		this.view = view;
	}


	/**
	 * The signed-in path needs this constructor: the dialog handlers, applyDriveSettings and
	 * finishWithAccount all dereference ssoAccount, which the two-argument constructor leaves
	 * null.
	 */
	public UserTypePresenter ( final BaseActivity activity,final SyncCallback view,SsoAccount ssoAccount )
	{
		this.activity = activity;
		this.view = view;
		this.ssoAccount = ssoAccount;
	}


	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Behaviour
	//////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Loads the user type list
	 */
	public void loadUserTypes ()
	{
		// Each load starts with an empty selection, so earlier toggles are dropped.
		userTypes = new ArrayList<>();

		// The view receives a new list copied from the configured types, not the configuration's
		// own list.
		view.onTypesLoaded( new ArrayList< MotoristType >( AppConfig.getConfig().getUserTypeList() ) );
	}


	/**
	 * Toggles a {@link MotoristType} on the list
	 *
	 * @param type Type to toggle
	 */
	public void toggleUserType ( final MotoristType type )
	{
		// Uses MotoristType equality, so toggling an equal type a second time removes it and the
		// list holds no duplicates through this method.
		if( userTypes.contains( type ) )
		{
			userTypes.remove( type );
		}
		else
		{
			userTypes.add( type );
		}
	}


	/**
	 * Submits the selected types chosen by the user in the current session
	 */
	public void submitSelectedTypes ()
	{
		// Covers an empty selection and a call made before loadUserTypes: the view is only
		// refreshed, with no sync and no analytics event.
		if( userTypes == null || userTypes.isEmpty() )
		{
			view.onRefresh();
		}
		else
		{
			//User type google analytics tracking
			StringBuilder measureItems = new StringBuilder();
			for( MotoristType type : userTypes )
			{
				// Joins the names with commas and no trailing separator, e.g. names A and B give
				// "A,B".
				if( measureItems.length() > 0 )
				{
					measureItems.append( "," );
				}

				measureItems.append( type.getName() );
			}

			GAEvent.SoldaniaLoginDriverTypeContinue.send( measureItems.toString() );

			// The second event is sent only when the Drive service reports isEnabledInDynamo.
			if( SsoBusiness.getInstance().getService( SsoBusiness.ServiceType.Drive ).isEnabledInDynamo() )
			{
				GAEvent.EnterSetupDriveChooseDriverProfile.send( measureItems.toString() );
			}

			// Success and failure both go on to proceedWithSetup, so a failed sync does not stop
			// setup; onStart signals the view through onComplete.
			UserTypeSync.updateUserTypes( userTypes,new RefreshCallback< List< MotoristType > >()
			{
				@Override
				public void onRefresh ( final List< MotoristType > object )
				{
					proceedWithSetup();
				}


				@Override
				public void onFailure ( final ServiceError error )
				{
					proceedWithSetup();
				}


				@Override
				public void onStart ()
				{
					view.onComplete();
				}

			} );
		}
	}


	/**
	 * Handle post setup flows: Create anonymous robbins
	 */
	private void proceedWithSetup ()
	{
		OneTimeMessageBusiness.checkMessage( OneTimeMessageBusiness.MessageId.UserType,null );

		// If signed in, continue with the drive setup
		if( SsoBusiness.getInstance().isSignedIn() )
		{
			boolean isEuroShellDriverType = false;

			// The flag is set by any selected type whose getType equals B2B_TYPE, and the loop
			// stops at the first match.
			if( userTypes != null )
			{
				for( MotoristType userType : userTypes )
				{
					if( MotoristType.B2B_TYPE.equals( userType.getType() ) )
					{
						isEuroShellDriverType = true;
						break;
					}
				}
			}

			if( isEuroShellDriverType )
			{
				// The card question is asked only when configuration enables the selector;
				// otherwise setup completes and the card-holder flag is left unchanged.
				if( AppConfig.getConfig().getShowEuroshellCardSelector() )
				{
					AlertDialogBuilder builder = new AlertDialogBuilder( activity );
					builder.setImage( R.drawable.euroshellcard );
					builder.setMessage( T.ssoDriveDriverType.getDialogEuroshellCardText() );
					builder.setButtons( T.ssoDriveDriverType.getDialogEuroshellCardNo(),T.ssoDriveDriverType.getDialogEuroshellCardYes() );
					// Because the dialog cannot be cancelled, setup continues only through a
					// button: the first (No text) stores false, the second (Yes text) stores true,
					// and each then completes setup.
					builder.setNotCancelable();
					builder.setClickListener( new CustomFragmentClickListener()
					{
						@Override
						public void onFirstButton ()
						{
							ssoAccount.getDrive().setEuroShellCardHolder( false );
							completeSetup();
						}


						@Override
						public void onSecondButton ()
						{
							ssoAccount.getDrive().setEuroShellCardHolder( true );
							completeSetup();
						}
					} );
					builder.show();
				}
				else
				{
					completeSetup();
				}
			}
			else
			{
				completeSetup();
			}
		}
		else
		{
			//Create the anonymous user and then finish the activity closing flow
			RobbinsUserManager.withUser( new SimpleCallback< RobbinsAnonymousUser >()
			{
				@Override
				public void onResult ( final RobbinsAnonymousUser result )
				{
					view.onError();
					activity.finish();
				}


				@Override
				public void onFinish ()
				{
					view.onCancel();
				}
			} );
		}
	}


	/**
	 * Drive settings are applied in both branches; when Drive is activated in SSO,
	 * setupDriveMelveTo runs next and its result callback finishes the activity.
	 */
	private void completeSetup ()
	{
		if( SsoBusiness.getInstance().getService( SsoBusiness.ServiceType.Drive ).isActivatedInSso() )
		{

			applyDriveSettings();
			SsoFlows.setupDriveMelveTo( ssoAccount,new SimpleCallback< SsoPostSetupDriveMelveToService.Response >()
			{
				@Override
				public void onResult ( final SsoPostSetupDriveMelveToService.Response result )
				{
					view.onError();
					finishWithAccount();
				}
			} );
		}
		else
		{
			applyDriveSettings();

			// send intent to parent with sso account
			finishWithAccount();
		}
	}


	/**
	 * Returns the updated account under the "sso_account" extra with RESULT_OK.
	 */
	private void finishWithAccount ()
	{
		Intent intent = new Intent();
		intent.putExtra( "sso_account",ssoAccount );
		activity.setResult( Activity.RESULT_OK,intent );
		activity.finish();
	}


	/**
	 * Each selected type becomes an SsoDriverType built from its id, in selection order, and the
	 * email is copied from the signed-in SSO profile.
	 */
	private void applyDriveSettings ()
	{
		view.onComplete();

		ArrayList< SsoDriverType > driverTypeList = new ArrayList<>();

		for( MotoristType motoristType : userTypes )
		{
			SsoDriverType type = new SsoDriverType( motoristType.getId() );
			driverTypeList.add( type );
		}

		ssoAccount.getDrive().setDriveType( driverTypeList );

		ssoAccount.getDrive().setEmailAddress( SsoBusiness.getInstance().getAccount().getProfile().getEmail() );
	}

}
