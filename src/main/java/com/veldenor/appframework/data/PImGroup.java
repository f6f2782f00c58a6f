/*
 * Holds the messaging room id for one IM group.
 */
package com.veldenor.appframework.data;

public class PImGroup {

    //网易云通信群id
    public String room_id;
}
