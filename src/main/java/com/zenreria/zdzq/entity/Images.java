/*
 * LitePal-stored image entry holding a url and a type string.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

public class Images extends LitePalSupport {
    public String url;
    public String type;
}
