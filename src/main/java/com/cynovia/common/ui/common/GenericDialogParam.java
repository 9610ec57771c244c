/*
 * Serializable bundle of the texts and options for a generic dialog: title, body, up to three
 * button labels, text size, cancelability and an int action code. Callers fill it through a
 * constructor or the setters and hand it to dialog code such as DialogUtils.showDefaultDialog.
 */
package com.cynovia.common.ui.common;

import java.io.Serializable;

public class GenericDialogParam implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 3107571060293607698L;
	private String dialogTitle;
	private String dialogText;
	private String dialogPositiveButtonText;
	private String dialogNegativeButtonText;
	private String dialogNeutralButtonText;
	/**
	 * These defaults apply to every constructor: text size 16, cancelable true, action 0.
	 */
	private float dialogTextSize = 16f;
	/**
	 * This is a boxed Boolean, so the constructors and setCancelable can store null, which
	 * IsCancelable then returns as is.
	 */
	private Boolean isCancelable = true;

	private int action;

    /**
     * Leaves every text null and keeps the field defaults. Callers then use the setters, as
     * onActivityResult in BaseActionBarActivity does.
     */
    public GenericDialogParam()
    {

    }

    public GenericDialogParam(String dialogTitle, String dialogText,
                              String dialogPositiveButtonText, String dialogNegativeButtonText,
                              Boolean isCancelable)
    {
        this.dialogTitle = dialogTitle;
        this.dialogText = dialogText;
        this.dialogPositiveButtonText = dialogPositiveButtonText;
        this.dialogNegativeButtonText = dialogNegativeButtonText;
        this.isCancelable = isCancelable;
    }

    public GenericDialogParam(String dialogTitle, String dialogText,
                              String dialogPositiveButtonText, String dialogNegativeButtonText,
                              String dialogNeutralButtonText, Boolean isCancelable)
    {
        // Chains to the five-argument constructor, then adds the neutral label, which that
        // constructor leaves null.
        this(dialogTitle, dialogText, dialogPositiveButtonText, dialogNegativeButtonText, isCancelable);
        this.dialogNeutralButtonText = dialogNeutralButtonText;
    }

    public Boolean IsCancelable() {
		return isCancelable;
	}

	public int getAction()
	{
		return action;
	}

	public String getDialogNegativeButtonText()
	{
		return dialogNegativeButtonText;
	}

	public String getDialogNeutralButtonText()
	{
		return dialogNeutralButtonText;
	}

	public String getDialogPositiveButtonText()
	{
		return dialogPositiveButtonText;
	}

	public String getDialogText()
	{
		return dialogText;
	}

	public float getDialogTextSize()
	{
		return dialogTextSize;
	}

	public String getDialogTitle()
	{
		return dialogTitle;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	public void setCancelable(Boolean isCancelable) {
		this.isCancelable = isCancelable;
	}

	public void setDialogNegativeButtonText(String dialogNegativeButtonText)
	{
		this.dialogNegativeButtonText = dialogNegativeButtonText;
	}

	public void setDialogNeutralButtonText(String dialogNeutralButtonText)
	{
		this.dialogNeutralButtonText = dialogNeutralButtonText;
	}

	public void setDialogPositiveButtonText(String dialogPositiveButtonText)
	{
		this.dialogPositiveButtonText = dialogPositiveButtonText;
	}

	public void setDialogText(String dialogText)
	{
		this.dialogText = dialogText;
	}

	public void setDialogTextSize(float dialogTextSize)
	{
		this.dialogTextSize = dialogTextSize;
	}

	public void setDialogTitle(String dialogTitle)
	{
		this.dialogTitle = dialogTitle;
	}

	@Override
	public String toString()
	{
		// Lists the title, text, positive and negative labels, text size and cancelability; the
		// neutral label and the action are not included.
		String message =   
		"GenericDialogParam [dialogTitle=" + dialogTitle + ", dialogText=" 
		+ dialogText + ", dialogPositiveButtonText="
		+ dialogPositiveButtonText + ", dialogNegativeButtonText=" 
		+ dialogNegativeButtonText + ", dialogTextSize=" 
		+ dialogTextSize + ", isCancelable=" 
		+ isCancelable + "]";
		return message;
	}
}
