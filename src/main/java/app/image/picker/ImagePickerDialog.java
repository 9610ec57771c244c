/*
 * Dialog fragment that shows a title and a two-item list of camera and gallery labels, all read
 * from its arguments Bundle. Item taps go to the listener given through setClickListener. When the
 * host is an SsoHtmlWidgetActivity, cancelling also tells it to cancel its file chooser.
 */
package app.image.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;

public class ImagePickerDialog extends MGDialogFragment {
	
	private DialogInterface.OnClickListener clickListener;

	protected static final String DIALOG_TITLE_PARAM = "DialogTitleParam";
	protected static final String DIALOG_CAMERA_PARAM = "DialogCameraParam";
	protected static final String DIALOG_GALLERY_PARAM = "DialogGalleryParam";
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		//Tell an SsoHtmlWidgetActivity that the picker was cancelled
		if (getActivity() != null && getActivity() instanceof SsoHtmlWidgetActivity) {
			((SsoHtmlWidgetActivity) getActivity()).cancelFileChooser();
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Get the parameters
		String title = getArguments().getString(DIALOG_TITLE_PARAM);
		String camera = getArguments().getString(DIALOG_CAMERA_PARAM);
		String gallery = getArguments().getString(DIALOG_GALLERY_PARAM);
		
	    // Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    // The array order fixes the indices the listener receives: 0 for camera and 1 for gallery.
	    CharSequence[] items = {camera, gallery};
	    builder.setTitle(title)
	           .setItems(items, clickListener);
	    // Create the AlertDialog object and return it
	    return builder.create();
	}
	
	/**
	 * The listener is kept only in a field, not in the arguments, so it must be set on each new
	 * instance before show.
	 */
	public final void setClickListener(DialogInterface.OnClickListener listener) {
		clickListener = listener;
	}
	
}
