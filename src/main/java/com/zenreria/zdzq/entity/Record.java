/*
 * LitePal-stored note with an id, title, type and content text.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

public class Record extends LitePalSupport {
    public long id;
    public String title;
    public String type;
    public String content;
}
