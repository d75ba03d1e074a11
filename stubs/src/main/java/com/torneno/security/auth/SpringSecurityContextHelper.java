package com.torneno.security.auth;

import java.util.function.Supplier;

/*
 * Stand-in for the platform's security helper (backend API). The stand-in has a single user with
 * all rights, so running as administrator is running as the caller.
 */
public final class SpringSecurityContextHelper {

    private SpringSecurityContextHelper() {
    }

    public static <T> T runAsAdmin(Supplier<T> action) {
        return action.get();
    }
}
