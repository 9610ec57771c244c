package offers;

/**
 * Will update the initial height after the container has been properly rendered
 */
final class HeightUpdater implements Runnable
{
	final PullToActivateTouchListener owner;

	HeightUpdater(PullToActivateTouchListener outer$)
	{
		owner = outer$;
	}

	/**
	 * Runs after layout so the container reports its real height instead of zero.
	 */
	@Override
	public final void run()
	{
		PullToActivateTouchListener.setInitialHeight(owner, PullToActivateTouchListener.getContainer(owner).getHeight());
	}
}
