package base;

import binders.RewardActionHandler;

/**
 * Base of the Lion presenters whose screens show reward rows: each one handles the rows' action
 * button, so the adapters can hand the presenter to every row they create.
 */
public abstract class BasePresenter implements RewardActionHandler {
}
