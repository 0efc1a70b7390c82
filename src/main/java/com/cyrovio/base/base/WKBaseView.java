package com.cyrovio.base.base;

/**
 * The view side of a presenter: ends the loading state and shows a failure message.
 */
public interface WKBaseView {
    void showError(String msg);

    void hideLoading();
}
