/*
 * A form field that wraps a floating-label edit text inflated from getLayoutRes(), configures it
 * from XML attributes in initViews, and validates it on demand. isValid dispatches on
 * validationMethod to one of the check methods, each of which returns the result and, unless
 * isfloatLabelShown is true, recolors the field through showError or hideError. A click on the
 * view with id second_icon fans out through passwordMaskingControllers, so linked fields mask or
 * unmask together. Text and focus changes go to an optional ColorButtonController and
 * FocusListener, which callers set after construction.
 */
package com.cynovia.common.ui.customviews.sso;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.customviews.PhoenixEditTextCursorDisabled;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import loyalty.lion2.VolleyRequestQueue;

import config.AppConfig;

import scroll.ScrollAmountController;
import com.cynovia.common.ui.customviews.FloatLabel;

import styleable.BurgerViewStyleables;

public class FormInputView extends RelativeLayout implements View.OnClickListener, PasswordMaskingController
{

	/**
	 * Optional +1 prefix then ten digits, matched as a whole after checkTelephone strips spaces:
	 * "+1 234 567 8901" becomes "+12345678901" and passes, while hyphens or brackets make it fail.
	 */
	public static final String TELEPHONE_REGEX = "^(\\+1)?\\d{3}\\d{3}\\d{4}$";

	/**
	 * Exactly five digits, since String.matches needs the whole string to match; "123456" fails.
	 */
	public static final String ZIPCODE_REGEX = "\\d{5}";

	/**
	 * Values of the validationMethod attribute read by isValid; any other value, including the -1
	 * default, accepts every non-empty text.
	 */
	public static final int VALIDATION_METHOD_LENGTH = 0;

	public static final int VALIDATION_METHOD_MATCH = 1;

	public static final int VALIDATION_METHOD_EMAIL = 2;

	public static final int VALIDATION_METHOD_NAME = 3;

	public static final int VALIDATION_METHOD_ZIP_CODE = 4;

	public static final int VALIDATION_METHOD_TELEPHONE = 5;

	private ColorButtonController colorButtonController;

	private FocusListener focusListener;

	protected View bottomLine;

	/**
	 * When true, showErrorText swaps the underline for bottomLine and hideError swaps them back;
	 * both skip the swap when showUnderline is false.
	 */
	protected boolean errorInside;

	protected PhoenixEditTextCursorDisabled editText;

	protected FloatLabel floatLabel;

	protected View eyeIcon;

	/**
	 * Fields whose changePasswordVisibility runs on each eye toggle; null until
	 * setPasswordMaskingController or registerParent creates it.
	 */
	private List<PasswordMaskingController> passwordMaskingControllers;

	protected View underLine;

	private View alertIcon;

	private MGTextView errorText;

	protected boolean showUnderline;

	/**
	 * Defaults to -1, so checkLength accepts any non-empty text unless minLength is set.
	 */
	private int minAllowedCharacters;

	private boolean isMandatory;

	private int validationMethod;

	/**
	 * Expected text for VALIDATION_METHOD_MATCH; the empty default matches only an empty field,
	 * which isValid never passes to compareFields.
	 */
	private String validation = "";

	/**
	 * Characters the input filter strips; null means no filtering.
	 */
	private String notAllowedCharacters;

	private ScrollAmountController scrollAmountController;

	private TextWatcher textChangeListener = new TextWatcher()
	{

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Clears the error as soon as text is present; emptying the field leaves any shown
			// error in place.
			if (!s.toString().equals(""))
			{
				hideError();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void afterTextChanged(Editable editable)
		{
			// Every edit, including deleting all text, reports the send button as enabled.
			if (colorButtonController != null)
			{
				colorButtonController.sendButtonEnabled(true);
			}

		}
	};

	public FormInputView(Context context)
	{
		this(context, null);
	}

	public FormInputView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Field initializers such as textChangeListener and innerFocusListener have run once super
	 * returns, so initViews can attach them.
	 */
	public FormInputView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		LayoutInflater li = LayoutInflater.from(context);
		// Inflated straight into this layout, so every id initViews looks up must exist in the
		// layout a subclass returns.
		View view = li.inflate(getLayoutRes(), this);

		// initViews reads this array and recycles it at its end; an override must read all its
		// attributes first and recycle it too.
		TypedArray a = context.obtainStyledAttributes(attrs, BurgerViewStyleables.FormInputView, 0, 0);

		initViews(view, a);
	}

	/**
	 * Used to compare fields inside this view
	 * @param isfloatLabelShown - if false the error alert will be shown when fields are not equal
	 * @return boolean - true if the fields are equal & not empty, false else
	 */
	public boolean compareFields(boolean isfloatLabelShown)
	{
		// Exact, case-sensitive comparison with the string passed to setValidation.
		if (getText().equals(validation))
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		} else
		{
			if (!isfloatLabelShown)
			{
				showError();
			}
			return false;
		}
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event)
	{
		// to have correct behaviour on pressing back button
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode())
		{
			// Runs for every key event carrying the back keycode, whatever its action, reporting
			// the edit text as unfocused before the IME handles the key.
			if (focusListener != null)
			{
				focusListener.focusHappened(editText, false);
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

	public void enableTextChangeListener()
	{
		// Telephone fields never get the watcher, so typing neither clears their error nor reports
		// the send button.
		if (validationMethod != VALIDATION_METHOD_TELEPHONE)
		{
			editText.addTextChangedListener(textChangeListener);
		}
	}

	public EditText getEditText()
	{
		return editText;
	}

	/**
	 *
	 * Used to override for different layout implementation
	 *
	 */
	protected int getLayoutRes()
	{
		return R.layout.view_form_input;
	}

	public int getMinAllowedCharacters()
	{
		return minAllowedCharacters;
	}

	public String getText()
	{
		return editText.getText().toString();
	}

	public void hideError()
	{
		alertIcon.setVisibility(View.GONE);

		// Restores the normal color, using the inactive one when the field is empty.
		if (editText.getText().toString().isEmpty())
			TextViewColors.setTextColorRes(editText, R.color.edit_text_non_active);
		else
			TextViewColors.setTextColorRes(editText, R.color.edit_text_active);

		hideErrorText();

		// Reverses the swap showErrorText makes for errorInside fields.
		if (errorInside && showUnderline)
		{
			underLine.setVisibility(View.VISIBLE);
			bottomLine.setVisibility(View.GONE);
		}

		TextViewColors.setTextColorRes(floatLabel.getmLabel(), R.color.edit_text_non_active);

		underLine.setBackgroundResource(R.color.light_grey);
	}

	public void hideErrorText()
	{
		errorText.setVisibility(GONE);
	}

	/**
	 * Change underline color to default grey.
	 */
	public void hideSsoError()
	{
		underLine.setBackgroundResource(R.color.light_grey);
	}

	protected void initViews(View view, TypedArray a)
	{
		floatLabel = (FloatLabel) view.findViewById(R.id.float_label_custom_layout_1);
		editText = (PhoenixEditTextCursorDisabled) floatLabel.getEditText();
		underLine = view.findViewById(R.id.underline);

		bottomLine = view.findViewById(R.id.bottom_line);
		eyeIcon = view.findViewById(R.id.second_icon);
		errorText = (MGTextView) view.findViewById(R.id.form_input_error_text);

		// default business rule -> always show text

		int inputType = a.getInt(R.styleable.FormInputView_android_inputType, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
		editText.setInputType(inputType);
		// The default is already in pixels, so setTextSize uses COMPLEX_UNIT_PX to keep it from
		// being scaled a second time.
		int textSize = a.getDimensionPixelSize(R.styleable.FormInputView_inputTextSize, getResources().getDimensionPixelSize(R.dimen.standard15sp));
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		editText.setCursorDisabled(a.getBoolean(R.styleable.FormInputView_cursorDisabled, false));

		// Defaults to true; when false both lines stay hidden and the error methods leave their
		// visibility alone.
		showUnderline = a.getBoolean(R.styleable.FormInputView_showUnderline, true);

		if (!showUnderline)
		{
			underLine.setVisibility(GONE);
			bottomLine.setVisibility(GONE);
		}

		alertIcon = view.findViewById(R.id.icon);
		int maxAllowedCharacters = a.getInt(R.styleable.FormInputView_android_maxLength, -1);
		// -1 leaves the length unlimited
		if (maxAllowedCharacters != -1)
		{
			// This filter array is replaced when notAllowedCharacters is set further down, and the
			// replacement keeps the length limit.
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxAllowedCharacters) });
		}
		setHint(a.getString(R.styleable.FormInputView_android_hint));

		// default business rule -> Text inputType will be used when password is not set to true
		if (a.getBoolean(R.styleable.FormInputView_password, false))
		{
			// The password variation is combined with TYPE_CLASS_TEXT.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			// Starts masked; togglePasswordVisibility reads this transformation to decide what a
			// tap on the eye icon does.
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		isMandatory = a.getBoolean(R.styleable.FormInputView_mandatory, false);
		// Must be read before controlSendButtonColor runs below, because enableTextChangeListener
		// checks it.
		validationMethod = a.getInt(R.styleable.FormInputView_validationMethod, -1);

		minAllowedCharacters = a.getInt(R.styleable.FormInputView_minLength, -1);

		errorInside = a.getBoolean(R.styleable.FormInputView_errorInside, false);

		notAllowedCharacters = a.getString(R.styleable.FormInputView_notAllowedCharacters);

		InputFilter filter = new InputFilter()
		{

			// Example: with notAllowedCharacters "<>", typing "a<b" builds "ab", whose length 2
			// differs from 3, so "ab" is inserted instead; returning null keeps the typed text
			// unchanged.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
			{
				// This removes each forbidden character from the inserted text.
				if (notAllowedCharacters != null)
				{
					StringBuilder kept = new StringBuilder();
					for (int i = start; i < end; i++)
					{
						if (notAllowedCharacters.indexOf(source.charAt(i)) < 0)
						{
							kept.append(source.charAt(i));
						}
					}
					if (kept.length() != end - start)
					{
						return kept;
					}
				}
				return null;
			}
		};

		if (notAllowedCharacters != null)
		{
			if (maxAllowedCharacters != -1)
			{
				// The character filter comes first, so the length limit counts only the characters
				// that survive it.
				editText.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(maxAllowedCharacters) });
			} else
			{
				editText.setFilters(new InputFilter[] { filter });
			}
		}

		// Defaults to true, which attaches the text watcher (unless the field validates
		// telephones) and send-button reporting.
		boolean shouldRemovedWatcher = a.getBoolean(R.styleable.FormInputView_controlSendButton, true);
		if (shouldRemovedWatcher)
		{
			controlSendButtonColor();
		}

		a.recycle();

		// innerFocusListener masks the password again when focus leaves and forwards every focus
		// change to focusListener.
		editText.setOnFocusChangeListener(innerFocusListener);
	}

	public void init(String hint, int maxLength, boolean isPassword)
	{
		floatLabel.init(hint, maxLength, isPassword);
	}

	public boolean isEmpty()
	{
		return editText.getText().toString().isEmpty();
	}

	public boolean isValid()
	{
		return isValid(false);
	}

	/**
	 * With isfloatLabelShown true, every branch returns its result without recoloring the field.
	 */
	public boolean isValid(boolean isfloatLabelShown)
	{
		// Optional fields pass without any check, whatever their text.
		if (!isMandatory)
		{
			return true;
		} else
		{
			if ((getText() != null) && (getText().length() != 0))
			{
				switch (validationMethod)
				{
				// Example: minLength 8 with text "abc" gives 3 < 8, so checkLength returns false.
				case VALIDATION_METHOD_LENGTH:
					return checkLength(isfloatLabelShown);
				case VALIDATION_METHOD_MATCH:
					return compareFields(isfloatLabelShown);
				case VALIDATION_METHOD_EMAIL:
					return checkEmail(isfloatLabelShown);
				case VALIDATION_METHOD_NAME:
					return checkName(isfloatLabelShown);
				case VALIDATION_METHOD_ZIP_CODE:
					return checkZipCode(isfloatLabelShown);
				case VALIDATION_METHOD_TELEPHONE:
					return checkTelephone(isfloatLabelShown);
				default:
					if(!isfloatLabelShown)
					{
						hideError();
					}
					return true;
				}
			} else
			{
				// An empty mandatory field always fails here, before validationMethod is
				// consulted.
				if (!isfloatLabelShown)
				{
					showError();
				}

				return false;
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.second_icon)
		{
			togglePasswordVisibility(v);
		}
	}

	@Override
	public void registerParent(PasswordMaskingController controller)
	{
		if (passwordMaskingControllers == null)
		{
			passwordMaskingControllers = new ArrayList<PasswordMaskingController>();
		}

		passwordMaskingControllers.add(this);
		passwordMaskingControllers.add(controller);
	}

	/**
	 * Validate field and show color
	 * @param fieldIsValid
	 */
	public boolean setFieldValid(boolean fieldIsValid)
	{
		if (fieldIsValid)
		{
			notifyValidField();
		} else
		{
			notifyNotValidField();
		}

		return fieldIsValid;
	}

	/**
	 * Sets how the text is validated (one of the VALIDATION_METHOD values), as the validationMethod
	 * attribute does.
	 */
	public void setValidationMethod(int validationMethod)
	{
		this.validationMethod = validationMethod;
	}

	/**
	 * Sets whether the field must be filled in and checked, as the mandatory attribute does.
	 */
	public void setMandatory(boolean isMandatory)
	{
		this.isMandatory = isMandatory;
	}

	public void setPasswordMaskingController(PasswordMaskingController... controllers)
	{
		if (passwordMaskingControllers == null)
		{
			passwordMaskingControllers = new ArrayList<PasswordMaskingController>();
		}

		// This view joins its own list once, so its own text follows its own toggle.
		if (!passwordMaskingControllers.contains(this))
		{
			passwordMaskingControllers.add(this);
		}

		for (int i = 0; i < controllers.length; i++)
		{
			passwordMaskingControllers.add(controllers[i]);
			// Links back: if A lists B, A's list becomes [A, B] and B's becomes [B, A], so either
			// eye icon drives both fields.
			controllers[i].registerParent(this);
		}
	}

	/**
	 * Change the password visibility using the following:
	 *
	 * @param isVisible
	 *            - if isVisible is true - masking password is removed
	 */
	public void setPasswordVisibility(boolean isVisible)
	{
		boolean showPassword = isVisible;

		// XOR toggles only when the wanted state differs from the current one: masked text with
		// isVisible true gives true ^ false, so it toggles; text already visible gives true ^
		// true, so nothing happens.
		if (showPassword ^ !(editText.getTransformationMethod() instanceof PasswordTransformationMethod))
			togglePasswordVisibility(eyeIcon);
	}

	public boolean showEmptyError()
	{
		if (isEmpty())
		{
			showError();
		}
		// Returns true when the field is empty, the case in which the error was shown.
		return isEmpty();
	}

	public void showError()
	{
		showError(true);
	}

	/**
	 * Recolors only the text and label; the error text and the lines keep their state.
	 */
	public void showError(boolean showAlertIcon)
	{
		if (showAlertIcon)
		{
			alertIcon.setVisibility(View.VISIBLE);
		}

		int errorColor = ContextCompat.getColor(getContext(), R.color.edit_text_error);
		editText.setTextColor(errorColor);
		floatLabel.getmLabel().setTextColor(errorColor);
	}

	public void showErrorText(String error)
	{
		alertIcon.setVisibility(View.GONE);

		// The error may carry HTML such as links, which are colored red like the text.
		Spanned text = Html.fromHtml(error);
		errorText.setText(text);
		errorText.setTextColor(Color.RED);
		errorText.setLinkTextColor(Color.RED);
		errorText.setVisibility(View.VISIBLE);

		if (showUnderline)
		{

			// errorInside fields show bottomLine in place of the underline; others keep the
			// underline.
			if (errorInside)
			{
				underLine.setVisibility(View.GONE);
				bottomLine.setVisibility(View.VISIBLE);

			} else
			{
				underLine.setVisibility(View.VISIBLE);
				bottomLine.setVisibility(View.GONE);
			}
		}
	}

	public void showPassword(boolean showPassword)
	{
		if (showPassword)
		{
			this.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			editText.setSelection(editText.getText().length());
		} else
		{
			this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			editText.setSelection(editText.getText().length());
		}

		// Keeps the eye icon in step when the change came from another linked field's toggle.
		if (eyeIcon.isSelected() != showPassword)
			eyeIcon.setSelected(showPassword);
	}

	/**
	 * Change underline color to red.
	 */
	public void showSsoError()
	{
		underLine.setBackgroundResource(R.color.red);
	}

	private void toggleUnderLineColor(boolean isSelected)
	{
		
		if (isSelected)
		{
			underLine.setBackgroundResource(R.color.light_grey);
		} 
		else
		{
			underLine.setBackgroundResource(R.color.light_grey);
		}
	}

	public void setScrollAmountController(ScrollAmountController scrollAmountController)
	{
	}

	public void notifyNotValidField()
	{
		showError();
	}

	public void notifyValidField()
	{
		hideError();
	}

	private boolean checkEmail(boolean isfloatLabelShown)
	{
		// Surrounding spaces are trimmed before delegating to VolleyRequestQueue.isValidEmail.
		if (VolleyRequestQueue.isValidEmail(getText().trim()))
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		} else
		{
			if (!isfloatLabelShown)
			{
				showError();
			}
			return false;
		}
	}

	private boolean checkLength(boolean isfloatLabelShown)
	{
		if (getText().length() < minAllowedCharacters)
		{
			if (!isfloatLabelShown)
			{
				showError();
			}
			return false;
		} else
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		}
	}

	private boolean checkName(boolean isfloatLabelShown)
	{
		String text = getText();

		boolean isOnlyText = false;

		// The pattern accepts ASCII letters, spaces, apostrophes, hyphens and the Latin-1 letters
		// from À to ÿ apart from × and ÷; whitespace-only text stays invalid.
		if (text != null && !text.trim().isEmpty())
			isOnlyText = text.matches("^[a-zA-Z \u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff'-]+$");

		Market market = AppConfig.currentMarket;

		if (isOnlyText)
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		} else
		{
			if (!isfloatLabelShown)
			{
				showError();
			}

			return false;
		}
	}

	private boolean checkTelephone(boolean isfloatLabelShown)
	{
		String phone = getText().replace(" ", "");
		if (phone.matches(TELEPHONE_REGEX))
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		} else
		{
			if (!isfloatLabelShown)
			{
				showError();
			}

			return false;
		}
	}

	private boolean checkZipCode(boolean isfloatLabelShown)
	{
		// Spaces are removed first, so "12 345" becomes "12345" and passes.
		String phone = getText().replace(" ", "");
		if (phone.matches(ZIPCODE_REGEX))
		{
			if (!isfloatLabelShown)
			{
				hideError();
			}

			return true;
		} else
		{
			if (!isfloatLabelShown)
			{
				showError();
			}

			return false;
		}
	}

	private void controlSendButtonColor()
	{
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (!(editText.getText().toString()).equals(""))
				{
					toggleUnderLineColor(hasFocus);
				}
				if (colorButtonController != null)
				{
					colorButtonController.sendButtonEnabled(true);
				}
			}
		});
		enableTextChangeListener();
	}

	private OnFocusChangeListener innerFocusListener = new OnFocusChangeListener()
	{
		@Override
		public void onFocusChange(View view, boolean isFocused)
		{
			if (!isFocused)
			{
				setPasswordVisibility(false);
			}

			if (focusListener != null)
			{
				focusListener.focusHappened(view, isFocused);
			}
		}
	};

	/**
	 * After controlSendButtonColor runs, it is notified with true on every edit.
	 */
	public void setColorButtonController(ColorButtonController colorButtonController)
	{
		this.colorButtonController = colorButtonController;
	}

	/**
	 * Change the visibility of the Edit Text content using the following:<br />
	 * <ul>
	 * <li>changing the text transformation method</li>
	 * <li>changing the selected state of any eye icons from the view</li>
	 * </ul>
	 *
	 * @param eyeView
	 */
	protected void togglePasswordVisibility(View eyeView)
	{
		// Text is shown only if the icon is unselected and the text masked; every other
		// combination deselects the icon and leads to masking.
		boolean showPassword = !eyeView.isSelected() && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);

		if (showPassword)
			eyeView.setSelected(true);
		else
			eyeView.setSelected(false);

		// change password visibility
		if (passwordMaskingControllers != null)
		{
			// The text changes only through this list, which holds this view once a field is
			// linked; with no list, only the icon's state flips.
			for (int i = 0; i < passwordMaskingControllers.size(); i++)
			{
				// Each entry receives the icon's new selection, so every linked field ends in the
				// same state.
				passwordMaskingControllers.get(i).changePasswordVisibility(eyeView.isSelected());

			}
		}
	}

	/**
	 * Target text for VALIDATION_METHOD_MATCH, compared by compareFields.
	 */
	public void setValidation(String validationString)
	{
		this.validation = validationString;

	}

	@Override
	public void setEnabled(boolean isEnabled)
	{
		// Only the inner edit text changes; this layout's own enabled state stays as it was.
		this.editText.setEnabled(isEnabled);
	}

	public void setFocusListener(FocusListener focusListener)
	{
		this.focusListener = focusListener;
	}

	public void setText(String string)
	{
		editText.setText(string);
	}

	public void setHint(String hint)
	{
		floatLabel.setLabel(hint);
	}

	public void setInputType(int type)
	{
		editText.setInputType(type);
	}

	public void setMaxAllowedCharacters(int max)
	{
		// Replaces the whole filter array, so the forbidden-character filter from initViews no
		// longer applies.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
	}

	public void setMinAllowedCharacters(int minAllowedCharacters)
	{
		// Read by checkLength; -1 or 0 lets any non-empty text pass.
		this.minAllowedCharacters = minAllowedCharacters;
	}

	@Override
	public void changePasswordVisibility(boolean isVisible)
	{
		// Called by a linked field's toggle; true unmasks the text, false masks it.
		showPassword(isVisible);
	}

	/**
	 * Receives focus gains and losses from innerFocusListener, plus a loss report when the back
	 * key is pressed.
	 */
	public static interface FocusListener
	{
		void focusHappened(View view, boolean isFocused);
	}
}
