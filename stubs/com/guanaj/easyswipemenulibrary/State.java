// Stands in for EasySwipeMenuLayout's State (com.guanaj.easyswipemenulibrary).
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
