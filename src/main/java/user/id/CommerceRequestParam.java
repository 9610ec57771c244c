package user.id;

import java.io.Serializable;

/**
 * Body of a request to the commerce (authentication) service; subclasses add the posted fields.
 */
public class CommerceRequestParam implements Serializable {
}
