package network.request;

/**
 * Empty generic class with no fields or methods; WebServiceRequestHandler holds one as
 * cacheListener.
 */
public final class GenericPlaceholder<T> {
}
