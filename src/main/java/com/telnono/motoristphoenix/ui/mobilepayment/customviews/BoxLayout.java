package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import styleable.BurgerViewStyleables;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Container class that contains a fixed number of boxes as a pin view when the user is playing
 * with it.
 */

public class BoxLayout extends FrameLayout {
	/**
	 * The amount of boxes in relation with the pin length.
	 */
	private int boxCount = 4;
	/**
	 * The default width of the boxes.
	 */
	private int boxWidth = 20;
	/**
	 * The default height of the boxes.
	 */
	private int boxHeight = 20;
	/**
	 * Default background resource to the boxes.
	 */
	private int boxBackgroundRes = R.drawable.pin_drawable_selector;
	/**
	 * Default text style for the boxes.
	 */
	private int boxTextStyleRes = R.style.TextDarkGrey100;
	/**
	 * It defines whether the boxes must be masked or not by the text input type changes.
	 */
	private boolean maskInput = false;
	/**
	 * It defines whether the boxes must be all shown from the start or must be displayed as long as
	 * the PIN is entered.
	 */
	private boolean showAllBoxes = true;
	/**
	 * The box container.
	 */
	private LinearLayout boxContainer;
	/**
	 * The entered text from the keyboard.
	 */
	private String enteredText = "";
	/**
	 * The listener notified when the pin is complete.
	 */
	private OnPinCompleteListener pinListener;

	/**
	 * Interface to expose a callback to know when the pin is completely entered.
	 */
	public interface OnPinCompleteListener {
		/**
		 * The pin has been completely entered.
		 */
		void onPinComplete();
	}

	/**
	 * Constructor.
	 *
	 * @param context
	 * 		The context for the views
	 */
	public BoxLayout(Context context) {
		super(context);
		initView(context, null);
	}

	/**
	 * Constructor.
	 *
	 * @param context
	 * 		The context for the views
	 * @param attrs
	 * 		An interface for allowing accessing initial attributes in a more efficient way that
	 * 		instantiating and parsing an XmlPullParsers manually.
	 */
	public BoxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	/**
	 * Constructor.
	 *
	 * @param context
	 * 		The context for the views
	 * @param attrs
	 * 		An interface for allowing accessing initial attributes in a more efficient way that
	 * 		instantiating and parsing an XmlPullParsers manually.
	 * @param defStyleAttr
	 * 		The desired attributes.
	 */
	public BoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	/**
	 * Sets the listener notified when the pin is completely entered in the boxes.
	 *
	 * @param listener
	 * 		The listener of the boxes.
	 */
	public final void setOnPinCompleteListener(OnPinCompleteListener listener) {
		pinListener = listener;
	}

	/**
	 * Initialize the view for the box container.
	 *
	 * @param context
	 * 		The context for the views
	 * @param attrs
	 * 		An interface for allowing accessing initial attributes in a more efficient way that
	 * 		instantiating and parsing an XmlPullParsers manually.
	 */
	private void initView(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, BurgerViewStyleables.BoxLayout);
			if (attributes != null) {
				boxCount = attributes.getInteger(R.styleable.BoxLayout_boxCount, 4);
				// The fallback 20 is taken as raw pixels, not dp.
				boxWidth = attributes.getDimensionPixelSize(R.styleable.BoxLayout_boxWidth, 20);
				boxHeight = attributes.getDimensionPixelSize(R.styleable.BoxLayout_boxHeight, 20);
				boxBackgroundRes = attributes.getResourceId(R.styleable.BoxLayout_boxBackground, R.drawable.pin_drawable_selector);
				boxTextStyleRes = attributes.getResourceId(R.styleable.BoxLayout_boxTextStyle, R.style.TextDarkGrey100);
				maskInput = attributes.getBoolean(R.styleable.BoxLayout_maskInput, false);
				showAllBoxes = attributes.getBoolean(R.styleable.BoxLayout_showAllBoxes, true);
				attributes.recycle();
			}
		}

		boxContainer = new LinearLayout(getContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		boxContainer.setLayoutParams(layoutParams);
		boxContainer.setGravity(Gravity.CENTER);
		boxContainer.setOrientation(LinearLayout.HORIZONTAL);
		boxContainer.setFocusable(false);
		boxContainer.setFocusableInTouchMode(false);
		// Boxes are built before the container is added, and each setter rebuilds them with
		// removeAllViews, which also loses any entered digits on screen while enteredText is kept.
		rebuildBoxes();
		addView(boxContainer);
	}

	/**
	 * Rebuild the boxes with the current configuration.
	 */
	private void rebuildBoxes() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < boxCount; i++) {
			// Inflating with a null parent ignores the layout's own root params, so the width and
			// height are set explicitly on the next lines.
			View box = inflater.inflate(R.layout.layout_mp_box_item, null);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth, boxHeight);
			box.setLayoutParams(layoutParams);
			box.setBackgroundResource(boxBackgroundRes);
			// With showAllBoxes off only the first box starts visible; later boxes appear as
			// digits are typed in addKey.
			if (!showAllBoxes) {
				if (i == 0) {
					box.setVisibility(VISIBLE);
				} else {
					box.setVisibility(GONE);
				}
			}
			MGTextView text = (MGTextView) box.findViewById(R.id.mp_box_text_item);
			text.setTextAppearance(getContext(), boxTextStyleRes);
			// The tag is the box's index as a string, for example "0" to "3" with four boxes.
			text.setTag(String.valueOf(i));
			if (maskInput) {
				text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
				text.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			boxContainer.addView(box);
		}
	}

	/**
	 * Set the amount of boxes. This method basically rebuilds the entire view. It should only be
	 * used in the initial stage of the view.
	 *
	 * @param boxes
	 * 		The amount of boxes.
	 */
	public final void setBoxCount(int boxes) {
		boxCount = boxes;
		boxContainer.removeAllViews();
		rebuildBoxes();
	}

	/**
	 * Set whether all boxes shall be showed or not.
	 *
	 * @param showAllBoxes
	 * 		{@value True} if all boxes should shown
	 */
	public final void setShowAllBoxes(boolean showAllBoxes) {
		this.showAllBoxes = showAllBoxes;
		boxContainer.removeAllViews();
		rebuildBoxes();
	}

	/**
	 * It clears all boxes.
	 */
	public final void clear() {
		for (int i = 0; i < boxContainer.getChildCount(); i++) {
			View box = boxContainer.getChildAt(i);
			setBoxState(box, true, "");
		}
		enteredText = "";
	}

	/**
	 * Adds keyboard key to the row of boxes.
	 *
	 * @param key
	 * 		The key entered.
	 */
	public final void addKey(KeyboardEnum key) {
		// Keys are ignored once the pin reaches boxCount, so the listener fires at most once until
		// a digit is deleted or clear is called.
		if (!isFull()) {
			enteredText += key.getKeyNumber();
			// The new digit's index is the new length minus one: the third digit goes into child
			// 2.
			View childView = boxContainer.getChildAt(enteredText.length() - 1);
			if (!showAllBoxes) {
				childView.setVisibility(VISIBLE);
			}
			setBoxState(childView, false, key.getKeyNumber());

			// Checked again after appending so the listener fires on the key that completes the
			// pin.
			if (isFull() && pinListener != null) {
				pinListener.onPinComplete();
			}
		}
	}

	/**
	 * Deletes the last entered key if it has any. Clear the possible hidden box state
	 */
	public final void deleteLast() {
		if (!isEmpty()) {
			// Index of the last filled box, taken before the text is shortened.
			View childView = boxContainer.getChildAt(enteredText.length() - 1);
			setBoxState(childView, true, "");
			enteredText = enteredText.substring(0, enteredText.length() - 1);
			// Hides the deleted box when showAllBoxes is off, except the first box, which stays
			// visible.
			if (!showAllBoxes && enteredText.length() >= 1) {
				childView.setVisibility(GONE);
			}
		}
	}

	/**
	 * Sets the box state.
	 *
	 * @param view
	 * 		The box view
	 * @param isEnabled
	 * 		If enabled or not
	 * @param key
	 * 		The text to show in the box
	 */
	private static void setBoxState(View view, boolean isEnabled, String key) {
		// A box without the text view still has its enabled state updated.
		View boxTextView = view.findViewById(R.id.mp_box_text_item);
		if (boxTextView != null) {
			((MGTextView) boxTextView).setText(key);
		}
		// Enabled marks an empty box and disabled a filled one, which the background selector can
		// style.
		view.setEnabled(isEnabled);
	}

	/**
	 * Gets the pin introduced so far by the user.
	 *
	 * @return {@link #enteredText}
	 */
	public final String getEnteredText() {
		return enteredText;
	}

	/**
	 * Checks if the introduced text is empty.
	 *
	 * @return {@value True} if is is empty
	 */
	public final boolean isEmpty() {
		return enteredText.length() == 0;
	}

	/**
	 * Checks if all boxes are filled.
	 *
	 * @return {@value True} if the pin is fully introduced
	 */
	public final boolean isFull() {
		// Compares against boxCount, so lowering the count below the entered length makes the pin
		// never read as full.
		return enteredText.length() == boxCount;
	}

	/**
	 * Set the single box size.
	 *
	 * @param boxSize
	 * 		The size of the box
	 */
	public final void setBoxSize(int boxSize) {
		boxWidth = boxSize;
		boxHeight = boxSize;
		boxContainer.removeAllViews();
		rebuildBoxes();
	}

	/**
	 * Gets the box count
	 *
	 * @return {@link #boxCount}
	 */
	public final int getBoxCount() {
		return boxCount;
	}
}
