/*
 * Value holding a membership package's id, name, jingle, price and old price. All five are strings
 * set once in the constructor, with no setters. Prices stay as text, so any arithmetic on them
 * needs parsing first.
 */
package com.raltaro.productstudy.vip;

/**
 * A membership package as listed by VIPItemAdapter.
 */
public class VIPType {

    private String id;
    private String name;
    private String jingle;
    private String price;
    private String oldPrice;

    public VIPType(String id, String name, String jingle, String price, String oldPrice) {
        this.id = id;
        this.name = name;
        this.jingle = jingle;
        this.price = price;
        this.oldPrice = oldPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJingle() {
        return jingle;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }
}
