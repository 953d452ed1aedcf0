/*
 * LitePal-stored video entry. It is Serializable so a whole entry can travel as an intent extra.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/** url is the video, img its cover. */
public class Videos extends LitePalSupport implements Serializable {
    public String title;
    public String url;
    public String img;
    public String type;
}
