/*
 * MemorialRequest plus a newGrade value, which stays null unless it is set.
 */
package com.gallabex.park.pages.park.model;

public class GradeRequest extends MemorialRequest {
    public Integer newGrade;//给出的新次元
}
