package app.web;

import java.io.Serializable;

/**
 * Base of the request bodies sent to the FRN v2 services: each subclass carries its own fields,
 * serialized to JSON under their SerializedName names.
 */
public class WebParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
