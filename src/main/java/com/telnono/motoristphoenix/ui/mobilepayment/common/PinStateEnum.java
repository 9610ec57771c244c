package com.telnono.motoristphoenix.ui.mobilepayment.common;

/**
 * All possible pin states.
 */
public enum PinStateEnum {

	ENABLED("ENABLED"),
	DISABLED("DISABLED"),
	LOCKED("LOCKED"),
	LOCKED_ONLY_FOR_PAY("LOCKED_ONLY_FOR_PAY"),
	/**
	 * The only state whose string is lower case; fromString matches case-sensitively, so
	 * "PIN_STATUS_ERROR" finds nothing.
	 */
	PIN_STATUS_ERROR("pin_status_error"),
	/**
	 * It represents that the pin has to be migrated.
	 */
	TO_MIGRATE("TO_MIGRATE");
	/**
	 * State value.
	 */
	private String state;

	/**
	 * State enum constructor. It'll set the state value.
	 *
	 * @param state
	 * 		The state value.
	 */
	PinStateEnum(String state) {
		this.state = state;
	}

	/**
	 * Gets the state.
	 *
	 * @return {@link #state}.
	 */
	public final String getState() {
		return state;
	}

	/**
	 * Returns the enum value matching the given state.
	 *
	 * @param state
	 * 		The state value.
	 * @return The {@link PinStateEnum}, or null if none matches.
	 */
	public static PinStateEnum fromString(String state) {
		// Returns null for unknown or null input instead of throwing, so callers must check the
		// result.
		for (PinStateEnum error : PinStateEnum.values()) {
			if (error.getState().equals(state)) {
				return error;
			}
		}
		return null;
	}
}
