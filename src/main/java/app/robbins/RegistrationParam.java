package app.robbins;

/**
 * Service parameter that identifies the general user id
 * and the registration type.
 */
public final class RegistrationParam extends UserActivityParam
{
	/**
	 * Sent as its decimal string in the request parameters.
	 */
	private int registrationType;

	public RegistrationParam(String generalUserId, int registrationType)
	{
		super(generalUserId);
		this.registrationType = registrationType;
	}

	public final int getRegistrationType()
	{
		return registrationType;
	}
}
