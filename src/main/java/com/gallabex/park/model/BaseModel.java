package com.gallabex.park.model;

import java.io.Serializable;

/**
 * Empty base class; subclasses inherit Java Serializable support through it.
 */
public class BaseModel implements Serializable {
}
