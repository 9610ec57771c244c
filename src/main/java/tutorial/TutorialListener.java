package tutorial;

/**
 * Callback for the tutorial component.
 *
 */
public interface TutorialListener {

	/**
	 * Will be called when the secondary button is clicked on the last page.
	 */
	void onFinish();

	/**
	 * Will be fired when the primary button is clicked and the page changes to the next one.
	 */
	void onNext();

	/**
	 * Will be fired when the primary button is clicked in the last page.
	 */
	void onComplete();

	/**
	 * Will be fired when the tutorial is skipped.
	 */
	void onSkip();

	/**
	 * Will be fired when the page index changes
	 * @param index the new index
	 */
	void onPageSelected(int index);

	/**
	 * Will be fired when the user pressed back on the first page.
	 */
	void onBack();

}
