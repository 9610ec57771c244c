package user.id;

/**
 * Request parameter that carries a user id.
 */

public final class UserIdHolder extends CustomerRequestParam {

    private Long userId;

    /**
     * A null id is stored as given; callers must check getUserId before use.
     */
    public UserIdHolder(Long userId) {
        this.userId = userId;
    }

    public final Long getUserId() {
        return this.userId;
    }

}
