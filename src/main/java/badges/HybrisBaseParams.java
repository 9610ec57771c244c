package badges;

/**
 * Base of the request bodies of the Hybris wallet web services (service.mpp params classes). The
 * bodies are written to JSON with Gson from the fields each subclass declares; the base adds none.
 */
public abstract class HybrisBaseParams {
}
