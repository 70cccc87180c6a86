/*
 * Declares the user-list operations that storage backends such as JsonData implement.
 */
package io.tordavik.eptalistmod.storge;

import java.util.List;

public interface Data<T> {
    boolean addUser(T user);

    boolean removeUser(T user);

    boolean is(T user);

    List<T> toList();
}
