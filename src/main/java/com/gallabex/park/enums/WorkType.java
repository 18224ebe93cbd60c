/*
 * Kinds of work, each mapped to a boxed type id from 1 to 9.
 */
package com.gallabex.park.enums;

public enum WorkType{
    BOOK(1),
    POEM(2),
    MUSIC(3),
    SONG(4),
    FILM(5),
    TELEPLAY(6),
    BIOGRAPHY(7),
    LINK(8),
    CHAPTER(9)
    ;

    public Integer typeId;

    WorkType(Integer typeId){
        this.typeId = typeId;
    }
}
