/*
 * Callbacks a splash view implements: show a dialog, report completion, or show an error.
 */
package com.fenvora.qynovels.ui.main.contract;

public interface SplashContract {

    interface View {
        void showDialog();

        void complete();

        void showError();
    }
}
