/*
 * Lazily creates one instance on the first getInstance call and returns that same instance
 * afterwards.
 */
package app.robbins;

/**
 * Lazily created singleton holder.
 */
public final class SharedHolder
{

	protected static SharedHolder instance = null;

	protected SharedHolder()
	{
	}

	public static SharedHolder getInstance()
	{
		if (instance == null)
			instance = new SharedHolder();

		return instance;
	}
}
