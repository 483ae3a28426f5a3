package com.fenvora.qynovels.component;

import com.fenvora.qynovels.api.BookApi;

/**
 * What the app hands to its screens; ReaderApplication implements it by hand.
 */
public interface AppComponent {

    BookApi getReaderApi();
}
