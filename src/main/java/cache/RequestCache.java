package cache;

/**
 * The remote side of the cached requests (the global config gateway) handed to the repositories;
 * they only hold it, so it has no members of its own.
 */
public final class RequestCache {
}
