package base;

import usecase.UseCase;

/**
 * A use case that answers its listener with one result, given through notifyResult from run().
 */
public abstract class TaskWithResult<P, T> extends UseCase<P, T> {
}
