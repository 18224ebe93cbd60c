/*
 * Callback with a required read hook and an optional, no-op edit hook.
 */
package com.gallabex.park.pages.life;

interface Callback {
    default void edit() {
    }


    void read();
}
