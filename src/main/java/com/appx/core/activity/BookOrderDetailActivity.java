package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The delivery details of an order with a book (extra "fromCart" when it comes from the cart). */
public class BookOrderDetailActivity extends AppCompatActivity {
}
