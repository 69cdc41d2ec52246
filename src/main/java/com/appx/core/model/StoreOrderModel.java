package com.appx.core.model;

/** A book-store order that a payment sheet may carry along; the course sheets pass none. */
public class StoreOrderModel {
}
