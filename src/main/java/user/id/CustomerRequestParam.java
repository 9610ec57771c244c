package user.id;

/**
 * Parameter of a request made on behalf of the signed-in customer; the customer is known from the
 * session, so the base carries nothing itself.
 */
public class CustomerRequestParam {
}
